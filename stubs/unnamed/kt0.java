// Stands in for kotlin's Function2 under its shortened name; e is invoke.
package unnamed;

public interface kt0 extends Function2 {
    Object e(Object first, Object second);
}
