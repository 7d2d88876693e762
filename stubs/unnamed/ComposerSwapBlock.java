// Stands in for the block Compose runs inside a composer swap.
package unnamed;

public interface ComposerSwapBlock {
}
