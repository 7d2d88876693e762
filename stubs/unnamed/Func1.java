// Stands in for kotlin's Function1 (see Callback).
package unnamed;

public interface Func1 extends Callback {
}
