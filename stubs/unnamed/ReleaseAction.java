// Stands in for an interface with one release() call.
package unnamed;

public interface ReleaseAction {
    void release();
}
