// Stands in for Compose's Placeable: the measured width and height, and where it was placed.
package unnamed;

public class LazyItemInfo {
    public int width;
    public int height;
    public long position;
    public float zIndex;

    public void placeAt(long position, float zIndex, LayerBlock layerBlock) {
        // layerBlock is ignored; Compose applies it as the item's layer.
        this.position = position;
        this.zIndex = zIndex;
    }
}
