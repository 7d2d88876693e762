package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

// Stand-in for Compose's PersistentCompositionLocalMap: an unchanging map from locals to their
// values (or value holders); each change makes a new map.
public final class LocalMap implements CompositionLocalMap, LocalsMap {
    /** The empty map. */
    public static final LocalMap EMPTY = new LocalMap(new HashMap<>());

    private final Map<ProvidableLocal, Object> values;

    private LocalMap(Map<ProvidableLocal, Object> values) {
        this.values = values;
    }

    public boolean containsKey(Object local) {
        return values.containsKey(local);
    }

    /** A copy of this map with the local set to the value. */
    public LocalMap withValue(ProvidableLocal local, Object value) {
        Map<ProvidableLocal, Object> copy = new HashMap<>(values);
        copy.put(local, value);
        return new LocalMap(copy);
    }

    /** A copy of this map with every entry of the other one set. */
    public LocalMap putAll(LocalMap other) {
        if (other.values.isEmpty()) return this;
        Map<ProvidableLocal, Object> copy = new HashMap<>(values);
        copy.putAll(other.values);
        return new LocalMap(copy);
    }

    /** The local's value here, or its default when it is not in the map. */
    public Object read(ProvidableLocal local) {
        if (!values.containsKey(local)) return local.defaultValue();
        Object value = values.get(local);
        return value instanceof ValueHolder ? ((ValueHolder) value).value : value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalMap && values.equals(((LocalMap) other).values);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(values);
    }
}
