// Stands in for Compose's LazySaveableStateHolder as a registry (see SaveableState).
package unnamed;

public interface RestorableRegistry extends StateRegistry {
}
