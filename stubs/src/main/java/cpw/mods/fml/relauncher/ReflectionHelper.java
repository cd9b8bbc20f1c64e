// Stand-in for Forge Mod Loader's cpw.mods.fml.relauncher.ReflectionHelper (finds a field or method under any of its names, made accessible).
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * FML's getPrivateValue and setPrivateValue helpers are not here; there are only the lookups.
 */
public class ReflectionHelper {
    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(String[] names, Exception e) { super(String.join(",", names), e); }
    }

    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(String[] names, Exception e) { super(String.join(",", names), e); }
    }

    public static Field findField(Class<?> clazz, String... fieldNames) {
        Exception failed = null;
        for (String name : fieldNames) {
            try {
                Field f = clazz.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Exception e) {
                failed = e;
            }
        }
        throw new UnableToFindFieldException(fieldNames, failed);
    }

    public static <E> Method findMethod(Class<? super E> clazz, E instance, String[] methodNames, Class<?>... methodTypes) {
        Exception failed = null;
        for (String name : methodNames) {
            try {
                Method m = clazz.getDeclaredMethod(name, methodTypes);
                m.setAccessible(true);
                return m;
            } catch (Exception e) {
                failed = e;
            }
        }
        throw new UnableToFindMethodException(methodNames, failed);
    }
}
