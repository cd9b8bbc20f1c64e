// Stand-in for Forge's net.minecraftforge.client.event.RenderPlayerEvent (around a player's drawing; Pre may cancel it).
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Unlike Forge's event, this carries no partial render tick for the frame.
 */
public class RenderPlayerEvent extends PlayerEvent {
	public final RenderPlayer renderer;

	public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer) {
		super(player);
		this.renderer = renderer;
	}

	@Cancelable
	public static class Pre extends RenderPlayerEvent {
		public Pre(EntityPlayer player, RenderPlayer renderer) {
			super(player, renderer);
		}
	}

	public static class Post extends RenderPlayerEvent {
		public Post(EntityPlayer player, RenderPlayer renderer) {
			super(player, renderer);
		}
	}
}
