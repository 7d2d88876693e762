// Stands in for Compose's TextForegroundStyle: what the text is drawn with, read as one colour.
package unnamed;

public interface Brush {
    long getColor();
}
