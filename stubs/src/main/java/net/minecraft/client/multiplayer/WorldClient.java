// Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.WorldClient (the client's world, mirroring the integrated server's).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** Blocks, tile entities and time are the integrated server's; each server entity has a client copy (same id), which
 * follows it every tick (equipment copied when it changes) and goes when it goes. */
public class WorldClient extends World {
	private final Minecraft mc;
	private final World server;
	/** Per copied entity: the stacks last sent to it (inventory or equipment slots). */
	private final Map<Integer, NBTTagCompound[]> sent = new HashMap<Integer, NBTTagCompound[]>();

	public WorldClient(Minecraft mc, World server) {
		super(true);
		this.mc = mc;
		this.server = server;
	}

	public Block func_147439_a(int x, int y, int z) {
		return server.func_147439_a(x, y, z);
	}

	public int func_72805_g(int x, int y, int z) {
		return server.func_72805_g(x, y, z);
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		return server.func_147438_o(x, y, z);
	}

	public long func_72820_D() {
		return server.func_72820_D();
	}

	/** The server world's tile entities, which the client draws. */
	public Iterable<?> tileEntities() {
		return new ArrayList<Object>(server.field_147482_g);
	}

	protected void playSound(String name, double x, double y, double z, float volume, float pitch) {
		mc.func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(name), volume, pitch, (float) x, (float) y, (float) z));
	}

	/** One client tick: the copies follow the server, then the client's players tick between their PlayerTickEvents, and the copy our player rides ticks. */
	public void tick() {
		mirror();
		FMLCommonHandler fml = FMLCommonHandler.instance();
		for (Object o : new ArrayList<Object>(field_72996_f)) {
			Entity e = (Entity) o;
			if (e instanceof EntityPlayer) {
				fml.onPlayerPreTick((EntityPlayer) e);
				e.func_70071_h_();
				fml.onPlayerPostTick((EntityPlayer) e);
			} else if (!sent.containsKey(e.func_145782_y()) || e == mc.field_71439_g.field_70154_o) e.func_70071_h_();
			if (e.field_70128_L && !sent.containsKey(e.func_145782_y())) func_72900_e(e);
		}
	}

	/** Each server entity gets a client copy, which takes its place; copies whose entity is gone are removed. */
	public void mirror() {
		for (Object o : new ArrayList<Object>(server.field_72996_f)) {
			Entity s = (Entity) o;
			if (s.field_70128_L) continue;
			Entity c = func_73045_a(s.func_145782_y());
			if (c == null && (c = copyOf(s)) == null) continue;
			follow(c, s);
		}
		for (Object o : new ArrayList<Object>(field_72996_f)) {
			Entity c = (Entity) o;
			Entity s = server.func_73045_a(c.func_145782_y());
			if (sent.containsKey(c.func_145782_y()) && (s == null || s.field_70128_L)) {
				func_72900_e(c);
				sent.remove(c.func_145782_y());
			}
		}
	}

	private Entity copyOf(Entity s) {
		Entity c;
		try {
			c = s instanceof EntityPlayer ? new EntityOtherPlayerMP(this, ((EntityPlayer) s).func_146103_bH()) : s.getClass().getConstructor(World.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			return null;
		}
		c.func_145769_d(s.func_145782_y());
		c.func_70012_b(s.field_70165_t, s.field_70163_u, s.field_70161_v, s.field_70177_z, s.field_70125_A);
		if (!func_72838_d(c)) return null;
		return c;
	}

	private void follow(Entity c, Entity s) {
		c.field_70169_q = c.field_70165_t;
		c.field_70167_r = c.field_70163_u;
		c.field_70166_s = c.field_70161_v;
		c.field_70126_B = c.field_70177_z;
		c.func_70012_b(s.field_70165_t, s.field_70163_u, s.field_70161_v, s.field_70177_z, s.field_70125_A);
		c.field_70159_w = s.field_70159_w;
		c.field_70181_x = s.field_70181_x;
		c.field_70179_y = s.field_70179_y;
		c.field_70122_E = s.field_70122_E;
		c.field_70128_L = false;
		c.field_70173_aa = s.field_70173_aa;
		c.func_70095_a(s.func_70093_af());
		c.field_70180_af.copyFrom(s.field_70180_af);
		// What it rides follows the server (Minecraft's attach-entity packet).
		Entity mount = s.field_70154_o == null ? null : func_73045_a(s.field_70154_o.func_145782_y());
		if (c.field_70154_o != mount) c.func_70078_a(mount);
		if (!(c instanceof EntityLivingBase)) {
			sent.put(c.func_145782_y(), null);
			return;
		}
		EntityLivingBase lc = (EntityLivingBase) c, ls = (EntityLivingBase) s;
		lc.func_70606_j(ls.func_110143_aJ());
		lc.field_70759_as = ls.field_70759_as;
		lc.field_70761_aq = ls.field_70761_aq;
		lc.field_70725_aQ = ls.field_70725_aQ;
		if (c instanceof EntityPlayer) {
			EntityPlayer pc = (EntityPlayer) c, ps = (EntityPlayer) s;
			pc.field_71071_by.field_70461_c = ps.field_71071_by.field_70461_c;
			pc.field_71075_bZ.field_75098_d = ps.field_71075_bZ.field_75098_d;
			pc.field_71075_bZ.field_75099_e = ps.field_71075_bZ.field_75099_e;
		}
		int n = c instanceof EntityPlayer ? ((EntityPlayer) c).field_71071_by.func_70302_i_() : 5;
		NBTTagCompound[] last = sent.get(c.func_145782_y());
		if (last == null) sent.put(c.func_145782_y(), last = new NBTTagCompound[n]);
		for (int i = 0; i < n; i++) {
			ItemStack stack = c instanceof EntityPlayer ? ((EntityPlayer) s).field_71071_by.func_70301_a(i) : ls.func_71124_b(i);
			// A copy: the written tag holds the stack's own tag, which the server may change in place later.
			NBTTagCompound tag = stack == null ? null : (NBTTagCompound) stack.func_77955_b(new NBTTagCompound()).func_74737_b();
			if (tag == null ? last[i] == null : tag.equals(last[i])) continue;
			last[i] = tag;
			ItemStack copy = stack == null ? null : stack.func_77946_l();
			if (c instanceof EntityPlayer) ((EntityPlayer) c).field_71071_by.func_70299_a(i, copy);
			else lc.func_70062_b(i, copy);
		}
	}
}
