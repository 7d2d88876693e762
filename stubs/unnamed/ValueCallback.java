// Stands in for kotlin's Function1 (see Callback).
package unnamed;

public interface ValueCallback extends Function1 {
}
