// Stand-in for FML's EventBus: calls each registered @SubscribeEvent method whose parameter accepts the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    /** Each registered object with its handler methods, found once when it registers. */
    private final List<Listener> listeners = new ArrayList<Listener>();

    private static class Listener {
        final Object target;
        final List<Method> handlers = new ArrayList<Method>();

        Listener(Object target) {
            this.target = target;
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
                    handlers.add(method);
                }
            }
        }
    }

    public void register(Object target) {
        for (Listener listener : listeners) {
            if (listener.target == target) {
                return;
            }
        }
        listeners.add(new Listener(target));
    }

    public void unregister(Object target) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).target == target) {
                listeners.remove(i);
                return;
            }
        }
    }

    /** Returns whether the event was canceled. */
    public boolean post(Event event) {
        // Every handler whose parameter accepts the event runs in registration order, even after
        // the event is canceled; FML orders handlers by EventPriority and, once an event is
        // canceled, skips those without receiveCanceled.
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            for (Method method : listener.handlers) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener.target, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
