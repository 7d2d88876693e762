// Stands in for kotlin's Function1 under another name (see Callback).
package unnamed;

public interface Func1 extends Callback {
}
