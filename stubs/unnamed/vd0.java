// Stands in for Compose's derived State under its shortened name (see ReadableState).
package unnamed;

public interface vd0 extends ReadableState {
}
