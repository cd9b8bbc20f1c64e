// Stand-in for Forge's net.minecraftforge.event.ServerChatEvent (a chat line a player sends; cancelable, the line may be changed).
package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IChatComponent;

@Cancelable
public class ServerChatEvent extends Event {
    public final String message, username;
    public final EntityPlayerMP player;
    public IChatComponent component;

    public ServerChatEvent(EntityPlayerMP player, String message, IChatComponent component) {
        this.player = player;
        this.message = message;
        this.username = player.func_146103_bH().getName();
        this.component = component;
    }
}
