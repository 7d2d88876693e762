// Stands in for what an ObserverRegistry's renderer draws into.
package unnamed;

public interface RenderTarget {
}
