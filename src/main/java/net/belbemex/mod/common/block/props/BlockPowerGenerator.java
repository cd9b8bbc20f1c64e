/*
 * Defines a generator block whose tile entity is EntityPowerGenerator. Placing it stores one of
 * four facing values derived from the placer's field_70177_z. Each func_149734_b call plays an
 * engine sound and emits two smoke particles above the block. func_149727_a lets a player holding
 * ItemManager.itemBattery add charge to it through ItemContainer.conserve. The inventory work in
 * func_149727_a runs only when world.field_72995_K is false.
 */
package net.belbemex.mod.common.block.props;

import java.util.Random;

import net.belbemex.mod.common.ItemManager;
import net.belbemex.mod.common.entity.blockentities.props.EntityPowerGenerator;
import net.belbemex.mod.common.item.itemTemplates.ItemContainer;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPowerGenerator extends BlockContainer {

  public BlockPowerGenerator() {
    super(Material.field_151573_f);
    this.func_149752_b(12F);
    this.func_149711_c(0.6F);
    this.func_149663_c("BlockPowerGenerator");
  }

  @Override
  public void func_149734_b(World world, int x, int y, int z, Random random) {
    world.func_72980_b(x + 0.5F, y + 0.5F, z + 0.5F, "deci:block.powergenerator.engine",
        0.1F, 1.0F, false);
    world.func_72869_a("largesmoke", x + 0.5F, y + 1.02F, z + 0.5F, 0D, 0.05000000074505806D, 0D);
    world.func_72869_a("smoke", x + 0.5F, y + 1.02F, z + 0.5F, 0D, 0.05000000074505806D, 0D);
  }

  @Override
  public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity,
      ItemStack itemStack) {
    // Scales field_70177_z into quarters, adds 0.5 before flooring to round to the nearest
    // quarter, and masks with & 3 so negative values wrap into 0..3; e.g. 100 gives floor(1.61) =
    // 1, and -90 gives floor(-0.5) = -1, which & 3 turns into 3.
    int rotation = MathHelper.func_76128_c((entity.field_70177_z * 4F / 360F) + 0.5D) & 3;
    // Quarters 0, 1, 2, 3 become stored values 5, 2, 3, 4 with flag 2; every placement method in
    // this package uses this same table.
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
  public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side,
      float subX, float subY, float subZ) {
    // Returns true before reading the inventory, so charging and chat messages only run when the
    // flag is false.
    if (world.field_72995_K) {
      return true;
    }
    ItemStack itemstack = player.field_71071_by.func_70448_g();
    // An empty hand only gets a hint message and returns true.
    if (itemstack == null) {
      player.func_146105_b(
          new ChatComponentText(EnumChatFormatting.GRAY + "Maybe you can use something on this..."));
      return true;
    }
    // Identity comparison, so only the exact ItemManager.itemBattery item qualifies; the cast
    // below depends on that item being an ItemContainer.
    if (itemstack.func_77973_b() == ItemManager.itemBattery) {
      ItemContainer theBattery = (ItemContainer) itemstack.func_77973_b();
      int batteryCharge = theBattery.getAmount(itemstack);
      // A battery at or above maxCapacity is refused with a message, and no sound is played and
      // conserve is not called.
      if (batteryCharge >= theBattery.maxCapacity) {
        player.func_146105_b(new ChatComponentText(
            EnumChatFormatting.GRAY + "This battery is already fully charged!"));
        return true;
      }
      world.func_72908_a(x + 0.5D, y, z + 0.5D, "deci:block.powergenerator.charge", 1.0F, 1.0F);
      theBattery.conserve(itemstack);
      // The reported charge is the value read before conserve plus 20, not a fresh read; a battery
      // at 40 is reported as 60.
      player
          .func_146105_b(new ChatComponentText("Battery charged to " + EnumChatFormatting.RED
              + (batteryCharge + 20) + EnumChatFormatting.WHITE + theBattery.type));
      // Returns false after charging and for any other held item, unlike the true returned by the
      // two message-only branches.
      return false;
    }
    return false;
  }

  @Override
  public TileEntity func_149915_a(World world, int metadata) {
    // Builds a new tile entity on every call; metadata is not used.
    return new EntityPowerGenerator();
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
