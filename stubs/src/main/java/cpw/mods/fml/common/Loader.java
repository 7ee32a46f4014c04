// Stand-in for FML's mod loader: finds the @Mod classes of a jar or classes folder and runs their life-cycle.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLEvent;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import JinRyuu.DragonBC.common.Items.ItemsDBC;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class Loader {
    private final List<Object> mods = new ArrayList<Object>();
    private final Side side;

    /** Makes one instance of each @Mod class found in the jar or classes folder, fills its fields. */
    public Loader(File source, ClassLoader classLoader, Side side) throws Exception {
        this.side = side;
        for (String name : classNames(source)) {
            Class<?> type = Class.forName(name, false, classLoader);
            if (type.isAnnotationPresent(Mod.class)) {
                Object mod = type.getDeclaredConstructor().newInstance();
                fillFields(type, mod, classLoader);
                mods.add(mod);
                System.out.println("Loaded mod " + type.getAnnotation(Mod.class).modid() + " (" + name + ")");
            }
        }
    }

    /** The client with its integrated server, as the game starts: the mods load as the client, then the server starts. */
    public static Loader startClient(File source, ClassLoader classLoader) throws Exception {
        new Minecraft();
        Loader loader = new Loader(source, classLoader, Side.CLIENT);
        loader.initialize();
        new MinecraftServer().start(loader);
        return loader;
    }

    public List<Object> getMods() {
        return mods;
    }

    /** Pre-init, init and post-init of every mod; DBC's items are there first, as DBC loads before. */
    public void initialize() {
        ItemsDBC.init();
        dispatch(new FMLPreInitializationEvent());
        dispatch(new FMLInitializationEvent(side));
        dispatch(new FMLPostInitializationEvent());
    }

    public void serverStarting(MinecraftServer server) {
        dispatch(new FMLServerStartingEvent(server));
    }

    private void dispatch(FMLEvent event) {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getDeclaredMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (method.isAnnotationPresent(Mod.EventHandler.class) && parameters.length == 1
                        && FMLEvent.class.isAssignableFrom(parameters[0]) && parameters[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(Modifier.isStatic(method.getModifiers()) ? null : mod, event);
                    } catch (Exception e) {
                        throw new RuntimeException("Mod " + mod.getClass().getName() + " failed in " + method.getName(), e);
                    }
                }
            }
        }
    }

    private void fillFields(Class<?> type, Object mod, ClassLoader classLoader) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            Object target = Modifier.isStatic(field.getModifiers()) ? null : mod;
            // The value of Mod.Instance is ignored here, so the field always gets this mod's own
            // instance; in FML a non-empty value names the mod whose instance fills the field.
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(target, mod);
            }
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                field.set(target, Class.forName(proxyClass, true, classLoader).getDeclaredConstructor().newInstance());
            }
        }
    }

    private static List<String> classNames(File source) throws IOException {
        List<String> names = new ArrayList<String>();
        if (source.isDirectory()) {
            Path root = source.toPath();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class"))
                        .forEach(p -> names.add(toClassName(root.relativize(p).toString().replace(File.separatorChar, '/'))));
            }
        } else {
            try (JarFile jar = new JarFile(source)) {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String entry = entries.nextElement().getName();
                    if (entry.endsWith(".class")) {
                        names.add(toClassName(entry));
                    }
                }
            }
        }
        // Mods are made and called in class-name order, and the dependencies of @Mod are never
        // read, whereas FML sorts mods so that each comes after the mods it depends on.
        Collections.sort(names);
        return names;
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }
}
