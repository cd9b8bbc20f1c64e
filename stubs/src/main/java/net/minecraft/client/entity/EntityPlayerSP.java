// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityPlayerSP (the player the client controls).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
	protected Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mc, World world, Session session) {
		super(world, session.func_148256_e());
		field_71159_c = mc;
	}
}
