/*
 * Client-to-server reload packet whose single int picks one of three actions on the gun in the
 * sender's equipment slot 0. Type 0 unloads: it saves the round count as prevAmmo, hands back the
 * rounds inside a new ammo item, and picks the first inventory ammo that still has rounds as the
 * next ammoType. Type 1 loads: it marks the gun bolted and adds the rounds of one matching ammo
 * stack. Type 2 only saves prevAmmo. Every type ends by syncing the player's inventory container.
 */
package net.belbemex.mod.utilities.net.gun;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.belbemex.mod.utilities.InventoryHelper;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class MessageReload implements IMessage
{

    public int type = 0; //0 = ammo type, 1 = confirm ammo type, 2 = prev ammo

    public MessageReload() {
        this(0);
    }

    public MessageReload(int type)
    {
        this.type = type;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        type = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(type);
    }

    public static class Handler implements IMessageHandler<MessageReload, IMessage>
    {

        @Override
        public IMessage onMessage(final MessageReload message, final MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

            // Each branch reads and writes the gun stack's NBT tag directly, so that tag must
            // already exist.
            if(message.type == 0){
                ItemStack stack = player.func_71124_b(0);

                if(stack != null && stack.func_77973_b() instanceof ItemGun){
                    ItemGun gun = (ItemGun)stack.func_77973_b();
                    int count = gun.getAmmoCount(stack);
                    stack.field_77990_d.func_74768_a("prevAmmo", count);
                    if(gun.getAmmo(stack) != null){
                        ItemAmmo ammo = gun.getAmmo(stack);
                        ItemStack amStack = new ItemStack(ammo);
                        // An open-bolt gun returns every round, while a closed-bolt gun keeps one
                        // chambered. Example: a count of 30 gives a 29-round item here and the gun
                        // keeps 1 below. With an open bolt it gives 30 and keeps 0, and a count of
                        // 0 gives an empty item either way.
                        ammo.registerCompound(amStack, gun.stats.openBolt ? count : ((count > 0) ? count - 1 : 0));
                        // Creative players get nothing back. Otherwise the item goes to the back
                        // inventory, and it is dropped at the player when that fails.
                        if(!player.field_71075_bZ.field_75098_d && !InventoryHelper.addItemStackToBackInventory(amStack, player.field_71071_by)){
                            player.func_70099_a(amStack, 1.0F);
                        }
                    }
                    gun.setAmmoCount(stack, (!gun.stats.openBolt && count > 0 ? 1 : 0));

                    boolean found = false;

                    // Only a slot holding a compatible ammo item with more than zero rounds sets
                    // ammoType, stored as the index into gun.ammo. If no such slot is found, the
                    // old ammoType stays.
                    for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){

                        ItemStack s = player.field_71071_by.func_70301_a(i);

                        if(s != null && s.func_77973_b() instanceof ItemAmmo){

                            for(int x = 0; x < gun.ammo.length; x++){

                                if(gun.ammo[x] == s.func_77973_b() && ((ItemAmmo)s.func_77973_b()).getAmmo(s) > 0){
                                    stack.field_77990_d.func_74768_a("ammoType", x);
                                    found = true;
                                    break;
                                }
                            }

                        }

                        if(found){
                            break;
                        }
                    }
                }

            }else if(message.type == 1){
                ItemStack stack = player.func_71124_b(0);

                if(stack != null && stack.func_77973_b() instanceof ItemGun){
                    ItemGun gun = (ItemGun)stack.func_77973_b();
                    boolean found = false;

                    // bolted is set even when no matching ammo is found below.
                    stack.field_77990_d.func_74757_a("bolted", true);

                    for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++){

                        ItemStack s = player.field_71071_by.func_70301_a(i);

                        if(s != null && s.func_77973_b() instanceof ItemAmmo){
                            ItemAmmo am = (ItemAmmo)s.func_77973_b();

                            for(int x = 0; x < gun.ammo.length; x++){

                                // Only ammo matching the ammoType index stored on the gun is
                                // accepted. Example: 1 chambered round plus a 29-round item gives
                                // 30, because the whole item's rounds are added at once. One item
                                // is then removed from that slot unless the player is in creative
                                // mode.
                                if(gun.ammo[x] == s.func_77973_b() && x == stack.field_77990_d.func_74762_e("ammoType") && am.getAmmo(s) > 0){
                                    gun.setAmmoCount(stack, gun.getAmmoCount(stack) + am.getAmmo(s));
                                    if(!player.field_71075_bZ.field_75098_d){
                                        player.field_71071_by.func_70298_a(i, 1);
                                    }
                                    found = true;
                                    break;
                                }
                            }

                        }

                        if(found){
                            break;
                        }
                    }
                }
            }else if(message.type == 2){
                ItemStack stack = player.func_71124_b(0);

                if(stack != null && stack.func_77973_b() instanceof ItemGun){
                    stack.field_77990_d.func_74768_a("prevAmmo", ((ItemGun)stack.func_77973_b()).getAmmoCount(stack));
                }
            }
                // Runs for every type, unknown ones included, so the inventory changes made above
                // are pushed to the client.
                player.field_71069_bz.func_75142_b();
            return null;
        }
    }
}
