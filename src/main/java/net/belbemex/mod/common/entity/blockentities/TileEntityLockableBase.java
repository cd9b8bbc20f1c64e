package net.belbemex.mod.common.entity.blockentities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Lock of a lockable block. The pattern is the order in which the pins 0 .. lockLength-1 must be
 * pushed: getLockPin(n) is the pin that has to go n-th. Lock state and pattern are saved with the
 * tile; clients are only told whether it is locked.
 */
public class TileEntityLockableBase extends TileEntity
{
    protected int lockLength;
    protected int[] lockPins;
    protected boolean locked = true;

    /**
     * Used when the tile is loaded from a save, which then sets the lock length.
     */
    public TileEntityLockableBase()
    {
        this(4);
    }

    public TileEntityLockableBase(int lockLength)
    {
        this.lockLength = lockLength;
    }

    public int getLockLength()
    {
        return lockLength;
    }

    public boolean isLocked()
    {
        return locked;
    }

    /**
     * The first pattern is made when a pin is first asked for.
     */
    public int getLockPin(int order)
    {
        if (lockPins == null)
        {
            generatePattern(func_145831_w());
        }
        return lockPins[order];
    }

    /**
     * A new random order of the pins, shuffled with the world's random.
     */
    public void generatePattern(World world)
    {
        lockPins = new int[lockLength];
        for (int i = 0; i < lockLength; i++)
        {
            lockPins[i] = i;
        }
        for (int i = lockLength - 1; i > 0; i--)
        {
            int j = world.field_73012_v.nextInt(i + 1);
            int pin = lockPins[i];
            lockPins[i] = lockPins[j];
            lockPins[j] = pin;
        }
        func_70296_d();
    }

    /**
     * Unlocks for good, tells the clients, then activates the block for the player, which now
     * opens as its kind does.
     */
    public void handleOpenLock(EntityPlayer player)
    {
        locked = false;
        func_70296_d();
        World world = func_145831_w();
        world.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        world.func_147439_a(field_145851_c, field_145848_d, field_145849_e).func_149727_a(world, field_145851_c, field_145848_d, field_145849_e, player, 0, 0.0F, 0.0F, 0.0F);
    }

    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        locked = tag.func_74767_n("locked");
        lockLength = tag.func_74762_e("lockLength");
        int pins = tag.func_74762_e("pins");
        lockPins = pins == 0 ? null : new int[pins];
        for (int i = 0; i < pins; i++)
        {
            lockPins[i] = tag.func_74762_e("pin_" + i);
        }
    }

    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74757_a("locked", locked);
        tag.func_74768_a("lockLength", lockLength);
        tag.func_74768_a("pins", lockPins == null ? 0 : lockPins.length);
        for (int i = 0; lockPins != null && i < lockPins.length; i++)
        {
            tag.func_74768_a("pin_" + i, lockPins[i]);
        }
    }

    public Packet func_145844_m()
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74757_a("locked", locked);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet)
    {
        locked = packet.func_148857_g().func_74767_n("locked");
    }
}
