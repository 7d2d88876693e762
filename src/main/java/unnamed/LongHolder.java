package unnamed;

import java.io.Serializable;

/**
 Mutable holder for a single long value.
 */
public final class LongHolder implements Serializable {
    /**
     * Public and unsynchronized; toString prints the bare number.
     */
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
