// Stand-in for Forge Mod Loader's cpw.mods.fml.common.network.simpleimpl.IMessageHandler (handles a received packet; may return a reply).
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
