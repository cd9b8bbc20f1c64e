// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft (the client: screen, player, world, settings, integrated server, tick and frame).
package net.minecraft.client;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
	private static Minecraft theMinecraft;
	public final File field_71412_D;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public GameSettings field_71474_y;
	public FontRenderer field_71466_p = new FontRenderer();
	public TextureManager field_71446_o = new TextureManager();
	public EntityRenderer field_71460_t = new EntityRenderer();
	public EffectRenderer field_71452_i;
	public PlayerControllerMP field_71442_b;
	public GuiScreen field_71462_r;
	public EntityClientPlayerMP field_71439_g;
	public WorldClient field_71441_e;
	public EntityLivingBase field_71451_h;
	public MovingObjectPosition field_71476_x;
	private Session field_71449_j;
	private final SoundHandler soundHandler = new SoundHandler();
	private final ItemRenderer itemRenderer = new ItemRenderer(this);
	private final TextureMap textureMap = new TextureMap();
	private MinecraftServer integratedServer;
	/** The connection to a dedicated server, once GuiConnecting has it. */
	public NetworkManager connection;
	private boolean running = true;

	public Minecraft(File gameDir, Session session) {
		theMinecraft = this;
		field_71412_D = gameDir;
		field_71449_j = session;
		field_71474_y = new GameSettings(gameDir);
		RenderManager.field_78727_a.field_78724_e = field_71446_o;
		RenderManager.field_78727_a.field_78721_f = itemRenderer;
		TileEntityRendererDispatcher.field_147556_a.field_147553_e = field_71446_o;
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public static boolean func_71382_s() {
		return !theMinecraft.field_71474_y.field_74319_N;
	}

	public Session func_110432_I() {
		return field_71449_j;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	public Proxy func_110437_J() {
		return Proxy.NO_PROXY;
	}

	public MinecraftServer func_71401_C() {
		return integratedServer;
	}

	/** Quit: the game stops after the current line. */
	public void func_71400_g() {
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	/** Back to the game: the mouse would be grabbed; nothing else to do here. */
	public void func_71381_h() {}

	/** Opens a screen (GuiOpenEvent first; handlers may swap or cancel it); null closes it, or goes to the title screen out of a world. */
	public void func_147108_a(GuiScreen screen) {
		if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
		GuiScreen old = field_71462_r;
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		screen = event.gui;
		if (old != null && screen != old) old.func_146281_b();
		field_71462_r = screen;
		if (screen != null) {
			ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	/** One client tick: ClientTickEvent START, the screen's input and update (or the key bindings), what the dedicated server sent or the integrated server's tick, the world, the particles, ClientTickEvent END. */
	public void runTick() {
		FMLCommonHandler.instance().onPreClientTick();
		if (field_71462_r != null) {
			field_71462_r.func_146269_k();
			if (field_71462_r != null) field_71462_r.func_73876_c();
		} else {
			while (Keyboard.next()) {
				int key = Keyboard.getEventKey();
				KeyBinding.func_74510_a(key, Keyboard.getEventKeyState());
				if (!Keyboard.getEventKeyState()) continue;
				KeyBinding.func_74507_a(key);
				if (key == Keyboard.KEY_ESCAPE && field_71441_e != null) func_147108_a(new GuiIngameMenu());
				if (key == Keyboard.KEY_F5) field_71474_y.field_74320_O = (field_71474_y.field_74320_O + 1) % 3;
				if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9 && field_71439_g != null) selectSlot(key - Keyboard.KEY_1);
			}
			while (Mouse.next()) ;
			while (field_71439_g != null && field_71474_y.field_151445_Q.func_151468_f()) func_147108_a(new GuiInventory(field_71439_g));
		}
		if (connection != null) connection.func_74428_b();
		if (integratedServer != null) {
			integratedServer.tick();
			if (!integratedServer.isRunning()) {
				leaveWorld();
				func_147108_a(null);
			}
		}
		if (field_71441_e != null) {
			field_71441_e.tick();
			field_71452_i.func_78868_a();
		}
		FMLCommonHandler.instance().onPostClientTick();
	}

	/** One frame: RenderTickEvent START, the world's entities and tile entities, particles, RenderWorldLastEvent, the
	 * hand, the overlay's event, the screen, RenderTickEvent END. The font keeps what was written. */
	public void drawFrame(float partialTicks) {
		field_71466_p.beginFrame();
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
		ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
		int mouseX = Mouse.getX() * res.func_78326_a() / field_71443_c;
		int mouseY = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
		if (field_71441_e != null && field_71451_h != null) {
			RenderManager rm = RenderManager.field_78727_a;
			rm.field_78734_h = field_71451_h;
			for (Object o : new ArrayList<Object>(field_71441_e.field_72996_f)) {
				Entity e = (Entity) o;
				if (e != field_71451_h || field_71474_y.field_74320_O != 0) rm.func_147937_a(e, partialTicks);
			}
			for (Object o : field_71441_e.tileEntities()) {
				TileEntity t = (TileEntity) o;
				TileEntityRendererDispatcher.field_147556_a.func_147549_a(t, t.field_145851_c - field_71451_h.field_70165_t, t.field_145848_d - field_71451_h.field_70163_u, t.field_145849_e - field_71451_h.field_70161_v, partialTicks);
			}
			field_71452_i.func_78874_a(field_71451_h, partialTicks);
			MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
			if (field_71474_y.field_74320_O == 0) itemRenderer.func_78440_a(partialTicks);
			if (func_71382_s()) MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
		}
		if (field_71462_r != null) field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
		FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
		field_71466_p.endFrame();
	}

	/** Single player: the integrated server starts in this process and the session's player joins it. */
	public void startIntegratedServer() {
		if (integratedServer != null) return;
		String name = field_71449_j.func_111285_a();
		SimpleNetworkWrapper.localClient = name;
		ServerConfigurationManager.clientJoin = this::joined;
		integratedServer = new MinecraftServer(field_71412_D, false);
		integratedServer.startServer();
		integratedServer.join(name);
		field_71441_e.mirror();
	}

	/** The server made our player: the client's world and player (same entity id) come up, as on the join-game packet. */
	private void joined(EntityPlayerMP player) {
		enterWorld(player.field_70170_p, player.func_145782_y(), player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
	}

	/** The client's world, mirroring the server's world (which may be a flat one of its own), and our player with the server's entity id. */
	public void enterWorld(World server, int id, double x, double y, double z, float yaw, float pitch) {
		field_71441_e = new WorldClient(this, server);
		field_71452_i = new EffectRenderer();
		field_71442_b = new PlayerControllerMP(this);
		field_71439_g = new EntityClientPlayerMP(this, field_71441_e, field_71449_j);
		field_71439_g.func_145769_d(id);
		field_71439_g.func_70012_b(x, y, z, yaw, pitch);
		Side prev = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
		try {
			field_71441_e.func_72838_d(field_71439_g);
			field_71451_h = field_71439_g;
			func_147108_a(null);
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(prev);
		}
	}

	/** Out of the world: the integrated server stops, or the connection closes; no world, no player. */
	public void leaveWorld() {
		MinecraftServer server = integratedServer;
		integratedServer = null;
		if (server != null) server.stop();
		if (connection != null) connection.func_150718_a("Quitting");
		connection = null;
		ServerConfigurationManager.clientJoin = null;
		SimpleNetworkWrapper.localClient = null;
		field_71441_e = null;
		field_71439_g = null;
		field_71451_h = null;
		field_71442_b = null;
	}

	/** Our player right-clicks (on the block X Y Z, or in the air): the client's part, as Minecraft does it before it
	 * sends the click: PlayerInteractEvent (canceled: nothing else, false), the block's activation, else the held
	 * item's use on the block, else its use in the air. True when the click goes on to the server. */
	public boolean clientRightClick(boolean onBlock, int x, int y, int z) {
		EntityClientPlayerMP p = field_71439_g;
		if (p == null) return true;
		ItemStack stack = p.func_70694_bm();
		boolean done = false;
		if (onBlock) {
			if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(p, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, 1, field_71441_e))) return false;
			if (!p.func_70093_af() || stack == null) done = field_71441_e.func_147439_a(x, y, z).func_149727_a(field_71441_e, x, y, z, p, 1, 0.5F, 1.0F, 0.5F);
			if (!done && stack != null) done = stack.tryPlaceItemIntoWorld(p, field_71441_e, x, y, z, 1, 0.5F, 1.0F, 0.5F);
		}
		if (done || stack == null) return true;
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(p, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, field_71441_e))) return onBlock;
		ItemStack result = stack.func_77973_b().func_77659_a(stack, field_71441_e, p);
		p.field_71071_by.field_70462_a[p.field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null : result;
		return true;
	}

	/** Our player right-clicks the entity ID: the client's part, on the client world's copy (EntityInteractEvent, canceled: nothing
	 * else, false; the entity's interaction). True when the click goes on to the server. */
	public boolean clientInteract(int id) {
		Entity e = field_71441_e == null ? null : field_71441_e.func_73045_a(id);
		if (e == null) return true;
		if (MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(field_71439_g, e))) return false;
		e.func_130002_c(field_71439_g);
		return true;
	}

	/** Every item and block names its icons (at start-up, after the mods have registered theirs). */
	public void registerIcons() {
		for (String n : Item.field_150901_e.keys()) ((Item) Item.field_150901_e.func_82594_a(n)).func_94581_a(textureMap);
		for (String n : Block.field_149771_c.keys()) ((Block) Block.field_149771_c.func_82594_a(n)).func_149651_a(textureMap);
	}

	/** The hotbar keys 1-9 choose the held slot, on the client and on the server. */
	private void selectSlot(int slot) {
		field_71439_g.field_71071_by.field_70461_c = slot;
		EntityPlayerMP server = serverPlayer();
		if (server != null) server.field_71071_by.field_70461_c = slot;
	}

	/** Runs server work from the client (a click in a container, closing it) as the server's side. */
	public void onServer(Runnable work) {
		Side prev = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
		try {
			work.run();
		} finally {
			FMLCommonHandler.instance().setEffectiveSide(prev);
		}
	}

	/** Our player on the integrated server, or null. */
	public EntityPlayerMP serverPlayer() {
		return integratedServer == null ? null : integratedServer.func_71203_ab().func_152612_a(field_71449_j.func_111285_a());
	}
}
