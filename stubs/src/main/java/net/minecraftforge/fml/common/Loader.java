// Stand-in for Forge 1.12.2's mod loader (stubs/): makes a @Mod class, injects it into its @Mod.Instance
// field and fires the lifecycle at its @Mod.EventHandler methods, up to the server starting.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class Loader {
    public static Object loadMod(String className, MinecraftServer server) throws ReflectiveOperationException {
        Class<?> type = Class.forName(className);
        if (!type.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(className + " is not a @Mod class");
        }
        Object mod = type.newInstance();
        for (Field field : type.getDeclaredFields()) {
            // Any @Mod.Instance field gets this mod here; Forge injects the mod its value names.
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            }
        }
        // Server starting follows post-init here; Forge fires it when a server starts.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent(),
                new FMLServerStartingEvent(server)}) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
        return mod;
    }
}
