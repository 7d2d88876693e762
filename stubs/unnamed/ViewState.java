// Stands in for two things: Compose's PopupProperties (ViewAttachAction reads no members) and a text field's state as the smart selection reads it (RemoteFetchJob).
package unnamed;

public final class ViewState {
    public Converter converter;
    public Listener listener;
    public Position lastPosition;
    public TextState value;

    public TextState currentValue() {
        return value;
    }

    public static TextState withSelection(AnnotatedString content, long selection) {
        return new TextState(content, selection);
    }

    /** Takes the field's new value. */
    public interface Listener {
        void update(TextState value);
    }
}
