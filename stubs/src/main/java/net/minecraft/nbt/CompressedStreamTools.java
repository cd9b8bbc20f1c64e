// Stand-in for Minecraft 1.7.10's net.minecraft.nbt.CompressedStreamTools (NBT to and from the binary tag format).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class CompressedStreamTools {
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        write(tag, out);
    }

    /**
     * Minecraft's reader limits nesting to a depth of 512 and tracks the bytes it reads. This stub
     * checks neither.
     */
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (NBTTagCompound) read(10, in);
    }

    /**
     * Only these tag types are known. Minecraft's format also has byte-array (7) and int-array
     * (11) tags, which this stub rejects when writing and reading.
     */
    private static int type(Object o) {
        if (o instanceof Byte) return 1;
        if (o instanceof Short) return 2;
        if (o instanceof Integer) return 3;
        if (o instanceof Long) return 4;
        if (o instanceof Float) return 5;
        if (o instanceof Double) return 6;
        if (o instanceof String) return 8;
        if (o instanceof NBTTagList) return 9;
        if (o instanceof NBTTagCompound) return 10;
        throw new IllegalArgumentException("Unknown tag value " + o);
    }

    private static void write(Object o, DataOutput out) throws IOException {
        switch (type(o)) {
        case 1: out.writeByte((Byte) o); break;
        case 2: out.writeShort((Short) o); break;
        case 3: out.writeInt((Integer) o); break;
        case 4: out.writeLong((Long) o); break;
        case 5: out.writeFloat((Float) o); break;
        case 6: out.writeDouble((Double) o); break;
        case 8: out.writeUTF((String) o); break;
        case 9:
            NBTTagList l = (NBTTagList) o;
            out.writeByte(l.list.isEmpty() ? 0 : type(l.list.get(0)));
            out.writeInt(l.list.size());
            for (NBTBase b : l.list) write(b, out);
            break;
        default:
            for (Map.Entry<String, Object> e : ((NBTTagCompound) o).map.entrySet()) {
                out.writeByte(type(e.getValue()));
                out.writeUTF(e.getKey());
                write(e.getValue(), out);
            }
            out.writeByte(0);
        }
    }

    private static Object read(int type, DataInput in) throws IOException {
        switch (type) {
        case 1: return in.readByte();
        case 2: return in.readShort();
        case 3: return in.readInt();
        case 4: return in.readLong();
        case 5: return in.readFloat();
        case 6: return in.readDouble();
        case 8: return in.readUTF();
        case 9:
            NBTTagList l = new NBTTagList();
            int t = in.readByte(), n = in.readInt();
            for (int i = 0; i < n; i++) l.list.add((NBTBase) read(t, in));
            return l;
        case 10:
            NBTTagCompound c = new NBTTagCompound();
            for (int t2; (t2 = in.readByte()) != 0;) {
                String key = in.readUTF();
                c.map.put(key, read(t2, in));
            }
            return c;
        default:
            throw new IOException("Unknown tag type " + type);
        }
    }
}
