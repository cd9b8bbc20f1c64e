/*
 * Lockable block whose per-block data object is a TileEntityLockableContainer. The container is
 * sized by the constructor's size and takes the key length held by BlockLockableBase. On
 * placement, the placer's yaw becomes one of four metadata values. On removal, each non-empty slot
 * of the container is split into randomly sized item entities inside the block space, and then the
 * parent removal runs.
 */
package net.belbemex.mod.common.block.interactive;

import net.belbemex.mod.common.entity.blockentities.TileEntityLockableContainer;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockLockableContainer extends BlockLockableBase
{
	/**
	 * Slot count handed to each TileEntityLockableContainer this block creates.
	 */
	protected int inventorySize;
	
    public BlockLockableContainer(Material material, int size, int keyLength)
    {
    	super(material, keyLength);
    	
    	inventorySize = size;
    	
    	func_149711_c(150.0F);
		func_149752_b(1500.0F);
    	
    	// Bounds inset 1/16 on x and z, and 0.875 high instead of a full block.
    	func_149676_a(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }
    
    public TileEntity func_149915_a(World world, int meta)
    {
		// Each new container gets this block's inventorySize, the name key container.chest and the
		// inherited lockLength.
		return new TileEntityLockableContainer(inventorySize, "container.chest", lockLength);
    }
    
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
    {
		byte direction = 0;
		// Yaw is scaled to quarter turns, rounded, and masked to 0..3. For example, a yaw of 100
		// gives 100*4/360 + 0.5 = 1.61, which floors to 1, giving direction 5. The & 3 also folds
		// negative yaws into range: -90 gives -0.5, which floors to -1, and -1 & 3 = 3.
		int rotation = MathHelper.func_76128_c((entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        
        // Rotations 0, 1, 2 and 3 map to 2, 5, 3 and 4. Every masked value hits one branch, so the
        // initial 0 is replaced.
        if (rotation == 0)
        {
        	direction = 2;
        }
        if (rotation == 1)
        {
        	direction = 5;
        }
        if (rotation == 2)
        {
        	direction = 3;
        }
        if (rotation == 3)
        {
        	direction = 4;
        }
        
        world.func_72921_c(x, y, z, direction, 3);
    }
    
    public int func_149645_b()
    {
    	return 22;
    }
    
	public boolean func_149662_c()
	{
		return false;
	}
	
	public boolean func_149686_d()
	{
		return false;
	}
	
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        TileEntity tileEntity = getTileEntity(world, x, y, z);

        // Only containers of this type are emptied; any other tile entity produces no drops here.
        if (tileEntity != null && tileEntity instanceof TileEntityLockableContainer)
        {
            for (int slot = 0; slot < ((TileEntityLockableContainer)tileEntity).func_70302_i_(); ++slot)
            {
                ItemStack itemStack = ((TileEntityLockableContainer)tileEntity).func_70301_a(slot);

                if (itemStack != null)
                {
                    // One random offset per slot, each in 0.1..0.9, so all pieces from a slot
                    // start at the same point inside the block.
                    float randomX = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                    float randomY = world.field_73012_v.nextFloat() * 0.8F + 0.1F;
                    float randomZ = world.field_73012_v.nextFloat() * 0.8F + 0.1F;

                    while (itemStack.field_77994_a > 0)
                    {
                        // Pieces are 10 to 30 items, capped at what remains. For example, 64 might
                        // split as 25, then 30, then a capped 9. Each pass removes at least 1, so
                        // the loop ends.
                        int amount = world.field_73012_v.nextInt(21) + 10;

                        if (amount > itemStack.field_77994_a)
                        {
                            amount = itemStack.field_77994_a;
                        }

                        itemStack.field_77994_a -= amount;
                        // Each piece is a new ItemStack with the same item and damage value, while
                        // the original stack's count is drained to 0 in place.
                        EntityItem entityItem = new EntityItem(world, x + randomX, y + randomY, z + randomZ, new ItemStack(itemStack.func_77973_b(), amount, itemStack.func_77952_i()));

                        if (itemStack.func_77942_o())
                        {
                        	// Each piece gets its own result of func_74737_b on the original tag
                        	// rather than the tag object itself.
                        	entityItem.func_92059_d().func_77982_d((NBTTagCompound)itemStack.func_77978_p().func_74737_b());
                        }

                        world.func_72838_d(entityItem);
                    }
                }
            }
        }

        // Parent removal runs only after every slot has been dropped.
        super.func_149749_a(world, x, y, z, block, meta);
    }
}
