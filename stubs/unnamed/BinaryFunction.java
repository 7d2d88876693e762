// Stands in for kotlin's Function2 (see Function2); apply calls invoke.
package unnamed;

public interface BinaryFunction extends Function2 {
    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
