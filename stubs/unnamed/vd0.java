// Stands in for Compose's derived State (see ReadableState).
package unnamed;

public interface vd0 extends ReadableState {
}
