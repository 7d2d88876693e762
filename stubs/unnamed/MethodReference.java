// Stands in for kotlin.jvm.internal.FunctionReferenceImpl: a bound one-argument method reference, called by its name.
package unnamed;

import java.lang.reflect.Method;

public final class MethodReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.kind = kind;
    }

    /** Calls the receiver's one-argument method of that name with the argument. */
    @Override
    public Object invoke(Object argument) {
        try {
            // A compiled Kotlin reference calls exactly the method its signature names; here the
            // first public one-argument method of that name is used.
            for (Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1) {
                    Object result = method.invoke(receiver, argument);
                    return result == null ? Unit.INSTANCE : result;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no method " + name + " on " + owner.getName());
    }
}
