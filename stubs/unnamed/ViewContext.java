// Stands in for Compose's MeasureScope: the layout direction, and layout(width, height, alignment lines, placement).
package unnamed;

public interface ViewContext {
    Timeline getLayoutDirection();

    Object layout(int width, int height, Object alignmentLines, Callback placementBlock);
}
