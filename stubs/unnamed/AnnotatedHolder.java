// Stands in for the holder of a Compose AnnotatedString with the edits still to apply to it.
package unnamed;

public final class AnnotatedHolder {
    public final CallbackList callbacks = new CallbackList();
    public AnnotatedString at;
}
