// Stands in for androidx.lifecycle's CallbackInfo: the handler methods of a class by event.
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public final class CallbackInfo {
    public final HashMap<LifecycleEvent, List<Method>> handlers = new HashMap<>();

    /** Calls each handler on target with as many of (source, event) as it takes. */
    public static void invokeHandlers(List<Method> handlers, LifecycleSource source, LifecycleEvent event, Object target) {
        if (handlers == null) {
            return;
        }
        for (Method method : handlers) {
            try {
                Object[] args = {source, event};
                // The exception itself is wrapped, whereas androidx.lifecycle wraps an
                // InvocationTargetException's cause.
                method.invoke(target, java.util.Arrays.copyOf(args, method.getParameterCount()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to call observer method", e);
            }
        }
    }
}
