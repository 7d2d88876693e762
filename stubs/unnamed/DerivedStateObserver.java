// Stands in for Compose's DerivedStateObserver.
package unnamed;

public interface DerivedStateObserver {
    void start();

    void done();
}
