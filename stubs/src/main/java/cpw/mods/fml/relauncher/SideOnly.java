// Stand-in for Forge Mod Loader's cpw.mods.fml.relauncher.SideOnly (marks members present on one side only).
package cpw.mods.fml.relauncher;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface SideOnly {
    Side value();
}
