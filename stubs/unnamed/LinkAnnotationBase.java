// Stands in for Compose's LinkAnnotation.
package unnamed;

public abstract class LinkAnnotationBase {
    public abstract LinkListener getPlacement();

    public abstract LinkStyles getStyle();
}
