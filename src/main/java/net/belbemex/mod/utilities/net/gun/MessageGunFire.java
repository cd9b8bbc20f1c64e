/*
 * Client-to-server packet carrying one boolean, which is its whole wire format. True asks the
 * server to fire the gun in the sender's equipment slot 0, and false clears that player's firing
 * flag in CommonPlayerData.
 */
package net.belbemex.mod.utilities.net.gun;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.item.weapon.ItemGun;
import net.minecraft.entity.player.EntityPlayerMP;

public class MessageGunFire implements IMessage {

    public boolean fire = false;

    /**
     * FML builds incoming messages with this no-argument constructor, and fromBytes then
     * overwrites the flag, so this default true never reaches the handler from the network.
     */
    public MessageGunFire() {
        this(true);
    }

    public MessageGunFire(boolean fire) {
        this.fire = fire;
    }

    @Override
    public void fromBytes(final ByteBuf buf) {
        fire = buf.readBoolean();
    }

    @Override
    public void toBytes(final ByteBuf buf) {
        buf.writeBoolean(fire);
    }

    /**
     * Serverside
     */
    public static class Handler implements IMessageHandler<MessageGunFire, IMessage> {

        @Override
        public IMessage onMessage(final MessageGunFire message, final MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            CommonPlayerData data = CommonPlayerData.get(player);
            // When true, nothing happens unless slot 0 holds an ItemGun. The firing flag is
            // changed only in the false branch.
            if (message.fire) {
                if (player.func_71124_b(0) != null && player.func_71124_b(0).func_77973_b() instanceof ItemGun) {
                    ItemGun gun = ((ItemGun) player.func_71124_b(0).func_77973_b());
                    gun.fireServer(player.func_71124_b(0), player);

                }
            } else {
                data.setFiring(false);
            }

            return null;
        }
    }
}
