// Stands in for kotlin's Function2 as a suspend lambda's invoke.
package unnamed;

public interface SuspendFunction2 extends Function2 {
    Object e(Object first, Object second);
}
