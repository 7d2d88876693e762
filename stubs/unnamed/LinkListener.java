// Stands in for Compose's LinkInteractionListener.
package unnamed;

public interface LinkListener {
    void onClick(LinkAnnotationBase link);
}
