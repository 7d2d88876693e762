// Stands in for kotlin.jvm.internal.Lambda (a function object that knows its arity); hands on to the real class.
package unnamed;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
