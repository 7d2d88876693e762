// Stands in for Compose's DisposableEffectScope (no members are called).
package unnamed;

public final class EffectScope {
}
