// Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityClientPlayerMP (the client's own player, linked to its server player).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Session;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer {
	private final Minecraft mc;
	private final StatFileWriter stats = new StatFileWriter();

	public EntityClientPlayerMP(Minecraft mc, World world, Session session) {
		super(world, session.func_148256_e());
		this.mc = mc;
	}

	public void func_145747_a(IChatComponent message) {
		System.out.println("[" + func_70005_c_() + "] " + EnumChatFormatting.func_110646_a(message.getText()));
	}

	public StatFileWriter func_146107_m() {
		return stats;
	}

	/** The forward key gives our player's forward input; while it rides, the input goes to its player on the server
	 * (Minecraft's input packet), which steers the mount. */
	public void func_70636_d() {
		field_70701_bs = mc.field_71474_y.field_74351_w.func_151470_d() ? 1.0F : 0.0F;
		super.func_70636_d();
		EntityPlayerMP server = mc.serverPlayer();
		if (server != null && field_70154_o != null) server.field_70701_bs = field_70701_bs;
		// The sneak key, held, makes our player sneak, also on the server (Minecraft's entity action packet).
		func_70095_a(mc.field_71474_y.field_74311_E.func_151470_d());
		if (server != null && server.func_70093_af() != func_70093_af()) mc.onServer(() -> server.func_70095_a(func_70093_af()));
	}

	/** Closes the open screen: the server player's container is closed, then the client's. */
	public void func_71053_j() {
		EntityPlayerMP server = mc.serverPlayer();
		if (server != null) mc.onServer(server::closeScreen);
		field_71071_by.func_70437_b(null);
		mc.func_147108_a(null);
		field_71070_bA = field_71069_bz;
	}
}
