// Stand-in for Minecraft 1.7.10's net.minecraft.tileentity.TileEntity (data kept at a block position; saved by id, updated each tick).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<Class, String> classToId = new HashMap<Class, String>();

    protected World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;
    protected boolean field_145846_f;

    public static void func_145826_a(Class cls, String id) {
        classToId.put(cls, id);
    }

    public World func_145831_w() { return field_145850_b; }
    public void func_145834_a(World world) { field_145850_b = world; }

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        String id = classToId.get(getClass());
        if (id == null) throw new RuntimeException(getClass() + " is missing a mapping!");
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public Packet func_145844_m() { return null; }
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {}

    public void func_145845_h() {}
    /**
     * Does nothing here. In the game this method flags the chunk as modified so that it gets
     * saved, and lets nearby comparators update.
     */
    public void func_70296_d() {}
    public boolean func_145837_r() { return field_145846_f; }
    public void func_145843_s() { field_145846_f = true; }
    public void func_145829_t() { field_145846_f = false; }
}
