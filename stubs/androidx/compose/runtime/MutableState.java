// Stands in for Compose's MutableState in its own package, as PickedAttachmentLoader imports it; unnamed.MutableState implements it.
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
