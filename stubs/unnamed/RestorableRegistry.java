// Stands in for Compose's LazySaveableStateHolder as a registry, under the name ChatUtils uses (see SaveableState).
package unnamed;

public interface RestorableRegistry extends StateRegistry {
}
