package unnamed;

// Stand-in for one child entry of a vector group.
public final class LayerEntry {
    /** Something drawn in a layer. */
    public interface Layer {
        void draw(DrawCanvas canvas, DrawTarget target, float alpha, TintFilter filter, Object blend, DrawOrigin origin);

        float height();
    }

    public final Layer layer;

    public LayerEntry(Layer layer) {
        this.layer = layer;
    }
}
