// Stands in for Compose's IntMap of provider updates.
package unnamed;

public final class ProviderUpdates {
}
