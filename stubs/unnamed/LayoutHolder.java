// Stands in for Compose's text layout cache: the last layout and the factory that makes one.
package unnamed;

public final class LayoutHolder {
    public Object layout;
    public Factory layoutFactory;

    /** Makes a layout of the text in the direction, for the input. */
    public interface Factory {
        Object create(String text, Object layoutDirection, LayoutInput input);
    }
}
