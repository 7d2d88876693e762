// Stands in for Compose's SaveableStateRegistry (see SaverScope).
package unnamed;

public interface StateRegistry extends SaverScope {
}
