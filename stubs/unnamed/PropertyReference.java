// Stands in for kotlin.jvm.internal.PropertyReference0Impl: a bound property read through its getter.
package unnamed;

import java.lang.reflect.Method;

public class PropertyReference extends kotlin.jvm.internal.PropertyReference0Impl {
    public final Object receiver;
    public final String getterName;

    public PropertyReference(int flags, int unused, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.receiver = receiver;
        // The JVM signature starts with the getter's name, e.g. "getValue()Ljava/lang/Object;".
        this.getterName = signature.substring(0, signature.indexOf('('));
    }

    /** The property's value: the receiver's getter, called. */
    @Override
    public Object get() {
        try {
            // Only a public getter is found here; Kotlin's own get() goes through kotlin-reflect.
            Method getter = receiver.getClass().getMethod(getterName);
            return getter.invoke(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
