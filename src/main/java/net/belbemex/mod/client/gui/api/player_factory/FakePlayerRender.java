/*
 * Player renderer set up by RenderPlayer's default constructor, adding no behaviour of its own.
 */
package net.belbemex.mod.client.gui.api.player_factory;

import net.minecraft.client.renderer.entity.RenderPlayer;

public class FakePlayerRender extends RenderPlayer {

	public FakePlayerRender() {
		super();
	}

}
