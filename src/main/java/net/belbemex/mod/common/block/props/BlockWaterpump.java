/*
 * Acts as a water source that players use by right-clicking it. On the server side, an empty hand
 * or any unlisted item adds one unit of water to the player's CommonPlayerData. An empty bottle,
 * empty can, dirty rag or dirty bandage is instead swapped one at a time for its filled or cleaned
 * counterpart. Placement stores the placer's facing in metadata 2 to 5, and each placed block gets
 * a new EntityWaterpump tile entity. On the client, a display tick adds drip sounds and particles.
 */
package net.belbemex.mod.common.block.props;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterpump;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockWaterpump extends BlockContainer {

    public BlockWaterpump() {
        super(Material.field_151573_f);
        // The block is full width but only 0.8 tall, so the selection and collision box stop below
        // a full cube.
        this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.8F, 1.0F);
        this.func_149711_c(1F);
        this.setHarvestLevel("pickaxe", 4);
        this.func_149663_c("BlockWaterpump");
    }

    public void onBlockActivated() {

    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(World world, int x, int y, int z, Random rand) {
        // There is a 1 in 15 chance per display tick, so the drip sound is occasional while the
        // particle below appears on every tick.
        if (rand.nextInt(15) == 0) {
            world.func_72980_b(x + 0.5F, y + 0.5F, z + 0.5F, "deci:block.waterpump.drip", 0.5F, 1.0F, false);

        }
        // The particle starts 1.45 above the block's base, which is above its 0.8 top, and
        // slightly off centre in x and z.
        world.func_72869_a("dripWater", x + 0.6F, y + 1.45F, z + 0.55F, 0D, 5D, 0D);
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ) {
        // On the client the method only reports success. All inventory, water and sound changes
        // happen once, on the server.
        if (world.field_72995_K) {
            return true;
        } else {
            // This is the stack in the player's selected hotbar slot, or null when that slot is
            // empty.
            ItemStack itemstack = player.field_71071_by.func_70448_g();
            if (itemstack == null) {
                // An empty hand drinks directly: one unit of water is added and the drink sound
                // plays at the block.
                CommonPlayerData.get(player).giveWater(1);
                world.func_72908_a(x, y, z, "random.drink", 0.5F, 1.0F);
                return true;
            } else if (itemstack.func_77973_b() == Items.field_151069_bo) {
                ItemStack result = new ItemStack(ItemManager.itemBottledWater, 1, 0);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to fill an empty Bottle"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1F, 1F);
                // When the inventory has no room, the result drops as an item 1.5 above the
                // block's corner-adjusted centre. When it fits and the player is a server-side
                // player, the whole inventory container is resent so the client shows the new
                // item.
                if (!player.field_71071_by.func_70441_a(result)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5, y + 1.5, z + 0.5, result));
                } else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                }
                // The held stack shrinks only after the result is delivered. A stack of 3 bottles
                // becomes 2, with one bottled water added.
                --itemstack.field_77994_a;
                if (itemstack.field_77994_a <= 0) {
                    // A stack that reaches 0 is cleared from the selected slot, so no empty stack
                    // stays in the player's hand.
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
            } else if (itemstack.func_77973_b() == ItemManager.itemEmptyCan) {
                ItemStack result = new ItemStack(ItemManager.itemCannedWater, 1, 0);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to fill an empty Can"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1F, 1F);
                if (!player.field_71071_by.func_70441_a(result)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5, y + 1.5, z + 0.5, result));
                } else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                }
                --itemstack.field_77994_a;
                if (itemstack.field_77994_a <= 0) {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
            } else if (itemstack.func_77973_b() == ItemManager.itemRagDirty) {
                ItemStack result = new ItemStack(ItemManager.itemRag, 1, 0);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to clean a Dirty Rag"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1F, 1F);
                if (!player.field_71071_by.func_70441_a(result)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5, y + 1.5, z + 0.5, result));
                } else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                }
                --itemstack.field_77994_a;
                if (itemstack.field_77994_a <= 0) {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
            } else if (itemstack.func_77973_b() == ItemManager.itemBandageDirty) {
                ItemStack result = new ItemStack(ItemManager.itemBandage, 1, 0);
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to clean a Dirty Bandage"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1F, 1F);
                if (!player.field_71071_by.func_70441_a(result)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5, y + 1.5, z + 0.5, result));
                } else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
                }
                --itemstack.field_77994_a;
                if (itemstack.field_77994_a <= 0) {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
            } else {
                // Any held item not listed above behaves like an empty hand. The item is left
                // untouched and the player drinks.
                CommonPlayerData.get(player).giveWater(1);
                world.func_72908_a(x, y, z, "random.drink", 0.5F, 1.0F);
                return true;
            }

            // Only the four exchange branches reach this point.
            return false;
        }
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack) {
        // The yaw is turned into quarter turns and rounded to the nearest one, and & 3 wraps the
        // result into 0..3. For example, yaw 90 gives floor(1.5) = 1, and yaw -90 gives
        // floor(-0.5) = -1, which & 3 turns into 3.
        int rotation = MathHelper.func_76128_c((entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;

        // The quarter turns 0, 1, 2 and 3 store metadata 5, 2, 3 and 4. Flag 2 sends the change to
        // clients.
        if (rotation == 0) {
            world.func_72921_c(x, y, z, 5, 2);
        }
        if (rotation == 1) {
            world.func_72921_c(x, y, z, 2, 2);
        }
        if (rotation == 2) {
            world.func_72921_c(x, y, z, 3, 2);
        }
        if (rotation == 3) {
            world.func_72921_c(x, y, z, 4, 2);
        }
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new EntityWaterpump();
    }

    @Override
    public int func_149645_b() {
        // A render type of -1 skips the standard block renderer.
        return -1;
    }

    @Override
    public boolean func_149662_c() {
        // Not opaque, so neighbouring faces are still drawn and light is not blocked by a full
        // cube.
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    /**
     * Entities touching the block trigger nothing.
     */
    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {

    }

}
