// Stands in for kotlin.jvm.internal.markers.KMutableMap; hands on to the real one.
package unnamed;

public interface MutableMapMarker extends kotlin.jvm.internal.markers.KMutableMap, MutableMarker {
}
