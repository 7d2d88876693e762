// Stands in for kotlin's Function2 (see Function2); ChatUtils passes suspend blocks as it.
package unnamed;

public interface Action2 extends BiValueCallback {
}
