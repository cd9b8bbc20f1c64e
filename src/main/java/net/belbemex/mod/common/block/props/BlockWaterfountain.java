/*
 * Defines a water source block with an EntityWaterfountain tile entity. Using it with an empty
 * hand, or with any item it does not recognise, adds 1 water through CommonPlayerData. Holding
 * Items.field_151069_bo, ItemManager.itemEmptyCan or ItemManager.itemRagDirty instead trades one
 * item of that stack for bottled water, canned water or a rag. Placement stores one of four facing
 * values, and func_149719_a reads that value back to choose a narrower box. func_149734_b
 * occasionally plays a drip sound, on the client only.
 */
package net.belbemex.mod.common.block.props;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.CommonPlayerData;
import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterfountain;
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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockWaterfountain extends BlockContainer {

	public BlockWaterfountain() {
		super(Material.field_151573_f);
		// Sets a box of full width and 1.2 height at construction; func_149719_a replaces it for
		// facing values 2 to 5.
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.2F, 1.0F);
		this.func_149711_c(1.0F);
		// Requires pickaxe level 4.
		this.setHarvestLevel("pickaxe", 4);
		this.func_149663_c("BlockWaterfountain");
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149734_b(World world, int x, int y, int z, Random random) {
		// nextInt(15) == 0 gives a 1 in 15 chance per call.
		if (random.nextInt(15) == 0) {
			world.func_72980_b(x + 0.5F, y + 0.5F, z + 0.5F, "deci:block.waterpump.drip", 0.5F, 1.0F, false);
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ) {
		// Returns true without giving water or trading items while world.field_72995_K is set.
		if (world.field_72995_K) {
			return true;
		}
		ItemStack itemstack = player.field_71071_by.func_70448_g();
		// An empty hand drinks: giveWater(1) and a drink sound, then the method returns true.
		if (itemstack == null) {
			CommonPlayerData.get(player).giveWater(1);
			world.func_72908_a(x, y, z, "random.drink", 0.5F, 1.0F);
			return true;
		}
		// Each trade branch builds a fresh single result item, sends a message and plays a sound,
		// stores the result, and only then takes one item from the held stack.
		if (itemstack.func_77973_b() == Items.field_151069_bo) {
			ItemStack itemstack1 = new ItemStack(ItemManager.itemBottledWater, 1, 0);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to fill an empty Bottle"));
			world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0F, 1.0F);
			// If func_70441_a cannot fit the result, it is dropped as an EntityItem 1.5 above the
			// block. If it fits and the player is an EntityPlayerMP, func_71120_a is called with
			// field_71069_bz.
			if (!player.field_71071_by.func_70441_a(itemstack1)) {
				world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
			} else if (player instanceof EntityPlayerMP) {
				((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
			}
			// Decrements the held stack in place; at 0 or below, the current slot field_70461_c is
			// set to null, so a zero-size stack is not left there.
			--itemstack.field_77994_a;
			if (itemstack.field_77994_a <= 0) {
				player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			}
		} else if (itemstack.func_77973_b() == ItemManager.itemEmptyCan) {
			ItemStack itemstack1 = new ItemStack(ItemManager.itemCannedWater, 1, 0);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterfountain to fill an empty Can"));
			world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0F, 1.0F);
			if (!player.field_71071_by.func_70441_a(itemstack1)) {
				world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
			} else if (player instanceof EntityPlayerMP) {
				((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
			}
			--itemstack.field_77994_a;
			if (itemstack.field_77994_a <= 0) {
				player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			}
		} else if (itemstack.func_77973_b() == ItemManager.itemRagDirty) {
			ItemStack itemstack1 = new ItemStack(ItemManager.itemRag, 1, 0);
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterfountain to clean a Dirty Rag"));
			world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0F, 1.0F);
			if (!player.field_71071_by.func_70441_a(itemstack1)) {
				world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
			} else if (player instanceof EntityPlayerMP) {
				((EntityPlayerMP) player).func_71120_a(player.field_71069_bz);
			}
			--itemstack.field_77994_a;
			if (itemstack.field_77994_a <= 0) {
				player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
			}
		} else {
			CommonPlayerData.get(player).giveWater(1);
			world.func_72908_a(x, y, z, "random.drink", 0.5F, 1.0F);
			return true;
		}
		// Only the three trade branches reach this point and return false.
		return false;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack) {
		// E.g. -90 gives floor(-0.5) = -1, & 3 gives 3, and the stored value is 4.
		int rotation = MathHelper.func_76128_c((entity.field_70177_z * 4F / 360F) + 0.5D) & 3;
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
	public void func_149719_a(IBlockAccess world, int x,	int y, int z) {
		// Each stored facing keeps the 1.2 height and trims one side to 0.7 of a unit; e.g. meta 2
		// gives 0, 0, 0.05, 0.7, 1.2, 0.95. Any other value makes no call, so the box set last
		// stays in place.
		int meta = world.func_72805_g(x, y, z);
		if (meta == 2) {
			this.func_149676_a(0.0F, 0.0F, 0.05F, 0.7F, 1.2F, 0.95F);
		}
		if (meta == 5) {
			this.func_149676_a(0.05F, 0.0F, 0.3F, 0.95F, 1.2F, 1.0F);
		}
		if (meta == 3) {
			this.func_149676_a(0.05F, 0.0F, 0.0F, 0.95F, 1.2F, 0.7F);
		}
		if (meta == 4) {
			this.func_149676_a(0.3F, 0.0F, 0.05F, 1.0F, 1.2F, 0.95F);
		}
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		// Returns a new EntityWaterfountain on each call; metadata is ignored.
		return new EntityWaterfountain();
	}

	public void onBlockActivated() {
	}

	@Override
	public int func_149645_b() {
		return -1;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

}
