// Stands in for kotlin.jvm.internal.Ref.ObjectRef and Compose's ValueHolder: one value, readable and writable.
package unnamed;

import java.util.Objects;

public class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * Equal values make holders equal here; Kotlin's ObjectRef compares by identity.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ValueHolder && other.getClass() == getClass() && Objects.equals(value, ((ValueHolder) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
