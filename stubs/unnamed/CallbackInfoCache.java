// Stands in for androidx.lifecycle's ClassesInfoCache.
package unnamed;

public final class CallbackInfoCache {
    public static final CallbackInfoCache instance = new CallbackInfoCache();
    public final java.util.HashMap<Class<?>, CallbackInfo> infoByClass = new java.util.HashMap<>();

    /** The stand-in has no handler annotation, so a class gets an info with no handlers. */
    public CallbackInfo createInfo(Class<?> type, java.lang.reflect.Method[] declaredMethods) {
        CallbackInfo info = new CallbackInfo();
        infoByClass.put(type, info);
        return info;
    }
}
