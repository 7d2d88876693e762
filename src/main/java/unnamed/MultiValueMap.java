/*
 * Treats a ValueStore as a multimap where each entry is either a single value or a ValueList of
 * values. removeLastValue pops from the null key and turns a one-element list back into a plain
 * value. collectValues flattens every occupied slot into one list.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class MultiValueMap {
    public final ValueStore backingMap;

    public MultiValueMap(ValueStore valueStore) {
        this.backingMap = valueStore;
    }

    public static final Object removeLastValue(ValueStore valueStore) {
        // Only the null key is read and changed here; a missing key yields null.
        Object stored = valueStore.get(null);
        if (stored == null) {
            return null;
        }
        if (stored instanceof ValueList) {
            ValueList valueList = (ValueList) stored;
            if (valueList.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Example: the list [a, b] pops b and is left with size 1, so the store then holds
            // plain a instead of the list.
            int size = valueList.size - 1;
            Object last = valueList.get(size);
            valueList.removeAt(size);
            if (valueList.isEmpty()) {
                valueStore.remove(null);
            }
            if (valueList.size == 1) {
                valueStore.put(null, valueList.first());
            }
            return last;
        }
        // A single non-list value is removed whole and returned.
        valueStore.remove(null);
        return stored;
    }

    public static final ValueList collectValues(ValueStore valueStore) {
        if (valueStore.isEmpty()) {
            // An empty store returns the shared EMPTY list rather than a fresh one.
            return EmptyValues.EMPTY;
        }
        ValueList values = new ValueList();
        Object[] slots = valueStore.slots;
        long[] control = valueStore.control;
        int length = control.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = control[i];
                // Skip control groups in which no slot is occupied.
                if ((((~j) << 7) & j & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Groups before the last read 8 slots; at i == length the shift gives 7, and
                    // the loop stops after that group. Example: control.length 3 gives length 1,
                    // so group 0 reads 8 slots and group 1 reads 7.
                    int slotCount = 8 - (~(i - length) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 0x80 marks an occupied slot.
                        if ((255 & j) < 128L) {
                            Object value = slots[(i << 3) + slot];
                            // List entries are flattened, so the result holds values and never
                            // nested lists.
                            if (value instanceof ValueList) {
                                values.addAll((ValueList) value);
                            } else {
                                values.add(value);
                            }
                        }
                        j >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return values;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof MultiValueMap) && this.backingMap.equals(((MultiValueMap) obj).backingMap);
    }

    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    public final String toString() {
        return "MultiValueMap(map=" + this.backingMap + ')';
    }
}
