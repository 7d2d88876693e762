// Stands in for the selection registry's update-end callback.
package unnamed;

public interface UpdateEndHandler {
    void onEnd();
}
