// Stand-in for FML's cpw.mods.fml.common.eventhandler.Cancelable (marks an event that can be canceled).
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable {
}
