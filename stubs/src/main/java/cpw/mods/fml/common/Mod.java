// Stand-in for Forge Mod Loader's cpw.mods.fml.common.Mod (marks a mod's main class; nested EventHandler and Instance).
package cpw.mods.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();
    String name() default "";
    String version() default "";

    /** A lifecycle or server event handler of the mod class: one parameter, the event. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {
    }

    /** A field the loader fills with the mod's instance (value: the modid, or empty for this mod). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Instance {
        String value() default "";
    }
}
