// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.ByteBufUtils (varints, UTF-8 strings, NBT tags and item stacks in a ByteBuf).
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
    public static void writeVarInt(ByteBuf to, int value) {
        while ((value & ~0x7F) != 0) {
            to.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    /**
     * There is no byte limit here, while FML's version takes a maximum size and throws past it.
     */
    public static int readVarInt(ByteBuf from) {
        int value = 0;
        for (int shift = 0;; shift += 7) {
            byte b = from.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] b = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, b.length);
        to.writeBytes(b);
    }

    public static String readUTF8String(ByteBuf from) {
        int len = readVarInt(from);
        String s = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
        from.readerIndex(from.readerIndex() + len);
        return s;
    }

    /** A tag: one byte 0 for none, else 1 and the tag in Minecraft's binary NBT form. */
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        // FML instead writes a short length, -1 for none, and then compressed NBT.
        to.writeBoolean(tag != null);
        if (tag == null) return;
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        if (!from.readBoolean()) return null;
        try {
            return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        NBTTagCompound tag = null;
        if (stack != null) {
            // FML sends the id, count and damage and then the tag, while here the whole stack is
            // one tag.
            tag = new NBTTagCompound();
            stack.func_77955_b(tag);
        }
        writeTag(to, tag);
    }

    public static ItemStack readItemStack(ByteBuf from) {
        NBTTagCompound tag = readTag(from);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }
}
