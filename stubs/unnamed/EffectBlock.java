// Stands in for kotlin's Function2 (see Function2): a LaunchedEffect block.
package unnamed;

public interface EffectBlock extends Function2 {
}
