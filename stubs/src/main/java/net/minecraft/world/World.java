// Stand-in for Minecraft 1.7.10's net.minecraft.world.World (sparse blocks over a flat stone ground, tile entities, entities, time, rules, sounds, explosions).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public List field_147482_g = new ArrayList();
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
    private final Map<Integer, Entity> byId = new HashMap<Integer, Entity>();
    private final GameRules gameRules = new GameRules();
    private final WorldChunkManager chunkManager = new WorldChunkManager();
    protected long worldTime;
    public boolean captureBlockSnapshots;
    public final List<Object[]> capturedBlockSnapshots = new ArrayList<Object[]>();

    protected World(boolean remote) {
        field_72995_K = remote;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    // Blocks: unset positions are stone below y 64 (the flat ground) and air above.
    public Block func_147439_a(int x, int y, int z) {
        Block b = blocks.get(key(x, y, z));
        if (b != null) return b;
        return y < 64 && y >= 0 ? Blocks.field_150348_b : Blocks.field_150350_a;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer m = metas.get(key(x, y, z));
        return m == null ? 0 : m;
    }

    // flags: 1 notifies the neighbours
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // Any x and z are accepted, and setting the same block and meta still returns true and
        // notifies, where the game returns false; flag 2, which in the game sends the change to
        // clients, is ignored.
        if (y < 0 || y >= 256) return false;
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (captureBlockSnapshots) capturedBlockSnapshots.add(new Object[] { x, y, z, old, oldMeta });
        long k = key(x, y, z);
        blocks.put(k, block);
        if (meta == 0) metas.remove(k);
        else metas.put(k, meta);
        if (old != block) {
            if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
            func_147475_p(x, y, z);
            if (block.hasTileEntity(meta)) {
                TileEntity te = block.createTileEntity(this, meta);
                if (te != null) func_147455_a(x, y, z, te);
            }
            if (!field_72995_K) block.func_149726_b(this, x, y, z);
        }
        if ((flags & 1) != 0) func_147460_e(x, y, z, block);
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (y < 0 || y >= 256) return false;
        long k = key(x, y, z);
        if (meta == 0) metas.remove(k);
        else metas.put(k, meta);
        if ((flags & 1) != 0) func_147460_e(x, y, z, func_147439_a(x, y, z));
        return true;
    }

    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block b = func_147439_a(x, y, z);
        if (b == Blocks.field_150350_a) return false;
        // No break sound or particles are played, unlike the game.
        if (drop) b.func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
        return func_147468_f(x, y, z);
    }

    public void func_147460_e(int x, int y, int z, Block changed) {
        if (field_72995_K) return;
        int[][] d = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
        for (int[] o : d) func_147439_a(x + o[0], y + o[1], z + o[2]).func_149695_a(this, x + o[0], y + o[1], z + o[2], changed);
    }

    /** Marks a block for update: its tile entity's description packet goes to the players of a server world. */
    public void func_147471_g(int x, int y, int z) {
        // Only the tile entity's packet goes out, to every player; the game resends the block to
        // the players watching its chunk.
        TileEntity te = field_72995_K ? null : func_147438_o(x, y, z);
        Packet packet = te == null ? null : te.func_145844_m();
        if (packet == null) return;
        for (Object p : field_73010_i)
            if (p instanceof EntityPlayerMP) ((EntityPlayerMP) p).field_71135_a.func_147359_a(packet);
    }

    // No lighting: full light everywhere.
    public int func_72849_a(int x, int y, int z, boolean neighbours) {
        return 15;
    }

    public WorldChunkManager func_72959_q() {
        return chunkManager;
    }

    // Tile entities
    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(key(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity te) {
        func_147475_p(x, y, z);
        te.func_145834_a(this);
        te.field_145851_c = x;
        te.field_145848_d = y;
        te.field_145849_e = z;
        te.func_145829_t();
        tiles.put(key(x, y, z), te);
        field_147482_g.add(te);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity te = tiles.remove(key(x, y, z));
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
        }
    }

    // Entities
    public boolean func_72838_d(Entity e) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e))) return false;
        e.field_70170_p = this;
        e.field_70128_L = false;
        if (e instanceof EntityPlayer && !field_73010_i.contains(e)) field_73010_i.add(e);
        if (!field_72996_f.contains(e)) field_72996_f.add(e);
        byId.put(e.func_145782_y(), e);
        if (!field_72995_K)
            System.out.println(String.format("[spawn] %s #%d %.1f %.1f %.1f", e.func_70005_c_(), e.func_145782_y(), e.field_70165_t, e.field_70163_u, e.field_70161_v));
        return true;
    }

    public void func_72900_e(Entity e) {
        if (e.field_70153_n != null) e.field_70153_n.func_70078_a(null);
        if (e.field_70154_o != null) e.func_70078_a(null);
        // Non-players leave the lists at once, while the game only marks them dead and drops them
        // during the next tick.
        e.func_70106_y();
        field_73010_i.remove(e);
        field_72996_f.remove(e);
        if (byId.get(e.func_145782_y()) == e) byId.remove(e.func_145782_y());
    }

    public Entity func_73045_a(int id) {
        return byId.get(id);
    }

    public List func_72872_a(Class type, AxisAlignedBB box) {
        List out = new ArrayList();
        for (Object o : field_72996_f)
            if (type.isInstance(o) && ((Entity) o).field_70121_D.func_72326_a(box)) out.add(o);
        return out;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List out = func_72872_a(Entity.class, box);
        out.remove(except);
        return out;
    }

    public Entity findNearestEntity(Class type, Entity from, double range) {
        Entity best = null;
        double bestDist = range;
        for (Object o : func_72872_a(type, from.field_70121_D.func_72314_b(range, range, range))) {
            Entity e = (Entity) o;
            if (e == from || e.field_70128_L) continue;
            double d = from.func_70032_d(e);
            if (d <= bestDist) {
                best = e;
                bestDist = d;
            }
        }
        return best;
    }

    public EntityPlayer func_72924_a(String name) {
        for (Object o : field_73010_i) if (((EntityPlayer) o).func_70005_c_().equals(name)) return (EntityPlayer) o;
        return null;
    }

    public EntityPlayer func_152378_a(UUID id) {
        for (Object o : field_73010_i) if (((EntityPlayer) o).func_110124_au().equals(id)) return (EntityPlayer) o;
        return null;
    }

    // Sound and particles: the server side prints each sound and sends it to its players' clients.
    public void func_72956_a(Entity e, String name, float volume, float pitch) {
        playSound(name, e.field_70165_t, e.field_70163_u, e.field_70161_v, volume, pitch);
    }

    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
        playSound(name, x, y, z, volume, pitch);
    }

    protected void playSound(String name, double x, double y, double z, float volume, float pitch) {
        if (field_72995_K) return;
        System.out.println("[sound] " + name);
        // Every player gets the sound at any distance, while the game sends it only to players
        // within 16 blocks, or further for loud sounds.
        for (Object p : field_73010_i) if (p instanceof EntityPlayerMP) ((EntityPlayerMP) p).field_71135_a.field_147371_a.send(NetworkManager.SOUND, name, x, y, z, volume, pitch);
    }

    public void func_72980_b(double x, double y, double z, String name, float volume, float pitch, boolean delayed) {
    }

    /**
     * This is empty, where the game passes particles on to its world listeners.
     */
    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
    }

    // Explosions hurt the entities in range; blocks are left alone.
    public void func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean smoke) {
        func_72885_a(exploder, x, y, z, strength, false, smoke);
    }

    public void func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoke) {
        func_72908_a(x, y, z, "random.explode", 4.0F, 1.0F);
        if (field_72995_K) return;
        double r = strength * 2.0D;
        DamageSource source = exploder instanceof EntityLivingBase ? new EntityDamageSource("explosion.player", exploder) : new DamageSource("explosion");
        for (Object o : func_72839_b(exploder, AxisAlignedBB.func_72330_a(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1))) {
            Entity e = (Entity) o;
            double dist = e.func_70011_f(x, y, z);
            if (dist / r > 1.0D) continue;
            // Unlike the game, blocks in between do not shield the entity, and blast protection
            // does not cut the push.
            double impact = 1.0D - dist / r;
            e.func_70097_a(source, (float) ((int) ((impact * impact + impact) / 2.0D * 8.0D * r + 1.0D)));
            if (dist > 0) {
                e.field_70159_w += (e.field_70165_t - x) / dist * impact;
                e.field_70181_x += (e.field_70163_u - y) / dist * impact;
                e.field_70179_y += (e.field_70161_v - z) / dist * impact;
            }
        }
    }

    // Ray trace: steps along the ray and stops at the first block with a collision box.
    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(len / 0.05D));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = from.field_72450_a + dx * t, y = from.field_72448_b + dy * t, z = from.field_72449_c + dz * t;
            int bx = MathHelper.func_76128_c(x), by = MathHelper.func_76128_c(y), bz = MathHelper.func_76128_c(z);
            // Sampling every 0.05 blocks can miss a block that the ray only clips, and the hit
            // point is a sample, not the exact face that the game's trace finds.
            if (func_147439_a(bx, by, bz).func_149668_a(this, bx, by, bz) != null) return new MovingObjectPosition(bx, by, bz, Vec3.func_72443_a(x, y, z));
        }
        return null;
    }

    // Time and rules
    public long func_72820_D() { return worldTime; }
    public void func_72877_b(long time) { worldTime = time; }
    public GameRules func_82736_K() { return gameRules; }

    // One tick: time, tile entities, the non-player entities (players are updated by the server), dead ones removed.
    public void func_72835_b() {
        worldTime++;
        // Tile entities tick before entities here, while the game ticks entities first.
        for (Object o : new ArrayList(field_147482_g)) {
            TileEntity te = (TileEntity) o;
            if (!te.func_145837_r()) te.func_145845_h();
        }
        for (Object o : new ArrayList(field_72996_f)) {
            Entity e = (Entity) o;
            if (e instanceof EntityPlayer || e.field_70128_L) continue;
            if (e.field_70154_o != null) e.func_70098_U();
            else e.func_70071_h_();
            e.func_70043_V();
        }
        for (Object o : new ArrayList(field_72996_f)) {
            Entity e = (Entity) o;
            if (e.field_70128_L && !(e instanceof EntityPlayer)) func_72900_e(e);
        }
    }
}
