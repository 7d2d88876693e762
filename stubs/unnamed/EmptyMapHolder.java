// Stands in for kotlin's empty map as the no-alignment-lines argument; hands on to the real one.
package unnamed;

public final class EmptyMapHolder {
    public static final java.util.Map instance = kotlin.collections.MapsKt.emptyMap();
}
