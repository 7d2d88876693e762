// Stands in for Compose's SaveableStateRegistry under the name ChatUtils and SaveableStateHolder use (see SaverScope).
package unnamed;

public interface StateRegistry extends SaverScope {
}
