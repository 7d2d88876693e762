// Stands in for Compose's graphics-layer block (a Function1 on the layer scope; see Callback).
package unnamed;

public interface LayerBlock extends Callback {
}
