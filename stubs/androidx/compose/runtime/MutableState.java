// Stands in for Compose's MutableState under its real name, as PickedAttachmentLoader imports it; unnamed.MutableState implements it.
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
