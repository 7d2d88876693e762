// Stands in for kotlin's Function2 as a suspend lambda's invoke.
package unnamed;

public interface kt0 extends Function2 {
    Object e(Object first, Object second);
}
