// Stands in for kotlin's Function2 under another name (see Function2): a LaunchedEffect block.
package unnamed;

public interface EffectBlock extends Function2 {
}
