// Stand-in for Minecraft 1.7.10's net.minecraft.network.play.server.S35PacketUpdateTileEntity (a tile entity's position and data tag).
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

public class S35PacketUpdateTileEntity extends Packet {
    public final int x, y, z;
    private final NBTTagCompound tag;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.tag = tag;
    }

    public NBTTagCompound func_148857_g() { return tag; }
}
