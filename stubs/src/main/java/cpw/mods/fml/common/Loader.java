// Stand-in for Forge Mod Loader's cpw.mods.fml.common.Loader (finds the @Mod classes on the classpath, constructs them, runs their lifecycle).
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    private static final byte[] MARK = "Lcpw/mods/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private final List<ModContainer> mods = new ArrayList<ModContainer>();
    private boolean loaded;
    private ModContainer active;

    public static Loader instance() { return INSTANCE; }

    public List<ModContainer> getActiveModList() { return mods; }

    /** The running mod's id (the only mod's when none runs; "minecraft" without mods). */
    public String activeModId() {
        ModContainer mc = active != null ? active : mods.size() == 1 ? mods.get(0) : null;
        return mc == null ? "minecraft" : mc.getModId();
    }

    /** The id of the mod whose instance this is, else the running mod's. */
    public String modIdFor(Object mod) {
        for (ModContainer mc : mods) if (mc.getMod() == mod) return mc.getModId();
        return activeModId();
    }

    /** Host: sets the side, finds, constructs and initializes the mods (once per process). */
    public void loadMods(Side side, File gameDir) {
        if (loaded) return;
        loaded = true;
        // Log4j's API alone has no provider: its simple logger writes the mods' (and netty's) log lines to the console.
        if (System.getProperty("log4j2.loggerContextFactory") == null)
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        FMLCommonHandler.instance().setSide(side);
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        new File(gameDir, "mods").mkdirs();
        try {
            Set<File> seen = new LinkedHashSet<File>();
            for (String p : System.getProperty("java.class.path").split(File.pathSeparator))
                if (!p.isEmpty()) scan(new File(p).getAbsoluteFile(), seen);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        for (ModContainer mc : mods) construct((FMLModContainer) mc, side);
        for (ModContainer mc : mods) call(mc, new FMLPreInitializationEvent(configDir));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
    }

    /** Host: calls every mod's @Mod.EventHandler methods that take this event. */
    public void fire(Object event) {
        for (ModContainer mc : mods) call(mc, event);
    }

    private void scan(File f, Set<File> seen) throws IOException {
        if (!f.exists() || !seen.add(f)) return;
        if (f.isDirectory()) {
            scanDir(f, f);
            return;
        }
        // The mod's classes are in a directory; a manifest-only jar (test runners) lists the classpath in its manifest.
        try (JarFile jar = new JarFile(f)) {
            String cp = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (cp != null)
                for (String u : cp.trim().split("\\s+"))
                    if (!u.isEmpty()) scan(new File(f.toURI().resolve(u)).getAbsoluteFile(), seen);
        }
    }

    private void scanDir(File root, File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) scanDir(root, f);
            else if (f.getName().endsWith(".class"))
                check(Files.readAllBytes(f.toPath()), root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/'));
        }
    }

    /** A class file naming the @Mod annotation is loaded without initializing and kept if it carries @Mod. */
    private void check(byte[] b, String path) {
        if (!contains(b, MARK)) return;
        String name = path.substring(0, path.length() - 6).replace('/', '.');
        Class<?> c;
        try {
            c = Class.forName(name, false, Loader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        Mod m = c.getAnnotation(Mod.class);
        if (m == null) return;
        Map<String, Object> desc = new HashMap<String, Object>();
        desc.put("modid", m.modid());
        mods.add(new FMLModContainer(name, null, desc));
    }

    private void construct(FMLModContainer mc, Side side) {
        active = mc;
        try {
            Class<?> c = Class.forName(mc.getClassName(), true, Loader.class.getClassLoader());
            mc.mod = c.newInstance();
            for (Field f : c.getDeclaredFields()) {
                SidedProxy sp = f.getAnnotation(SidedProxy.class);
                if (sp != null) {
                    f.setAccessible(true);
                    f.set(null, Class.forName(side.isClient() ? sp.clientSide() : sp.serverSide()).newInstance());
                }
                if (f.isAnnotationPresent(Mod.Instance.class)) {
                    f.setAccessible(true);
                    f.set(mc.mod, mc.mod);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not construct mod " + mc.getModId(), e);
        } finally {
            active = null;
        }
    }

    private void call(ModContainer mc, Object event) {
        for (Method m : mc.getMod().getClass().getDeclaredMethods()) {
            SideOnly so = m.getAnnotation(SideOnly.class);
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterTypes().length != 1
                    || !m.getParameterTypes()[0].isInstance(event) || so != null && so.value() != FMLCommonHandler.instance().getSide())
                continue;
            active = mc;
            try {
                m.setAccessible(true);
                m.invoke(mc.getMod(), event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } finally {
                active = null;
            }
        }
    }

    private static boolean contains(byte[] b, byte[] m) {
        outer:
        for (int i = 0; i + m.length <= b.length; i++) {
            for (int j = 0; j < m.length; j++) if (b[i + j] != m[j]) continue outer;
            return true;
        }
        return false;
    }
}
