// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.simpleimpl.IMessage (a packet that writes and reads its own bytes).
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
    void fromBytes(ByteBuf buf);
    void toBytes(ByteBuf buf);
}
