// Stand-in for FML's cpw.mods.fml.common.eventhandler.EventBus (registers @SubscribeEvent methods, posts events).
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Calls handlers in registration order with no priorities, and skips every handler once the event
 * is canceled. FML's bus orders handlers by EventPriority and lets receiveCanceled handlers still
 * see canceled events.
 */
public class EventBus {
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void register(Object target) {
        for (Object[] h : handlers) if (h[0] == target) return;
        for (Method m : target.getClass().getMethods()) {
            SideOnly only = m.getAnnotation(SideOnly.class);
            if (only != null && only.value() != FMLCommonHandler.instance().getSide()) continue;
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Object[] { target, m });
            }
        }
    }

    public boolean post(Event event) {
        for (Object[] h : new ArrayList<Object[]>(handlers)) {
            Method m = (Method) h[1];
            if (!m.getParameterTypes()[0].isInstance(event) || event.isCancelable() && event.isCanceled()) continue;
            try {
                m.invoke(h[0], event);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
