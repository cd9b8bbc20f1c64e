// Stand-in for Forge Mod Loader's cpw.mods.fml.common.SidedProxy (a static field the loader fills with the running side's proxy).
package cpw.mods.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    String clientSide() default "";
    String serverSide() default "";
}
