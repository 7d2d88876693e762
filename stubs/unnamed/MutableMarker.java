// Stands in for kotlin.jvm.internal.markers.KMappedMarker (a Kotlin read-only collection); hands on to the real one.
package unnamed;

public interface MutableMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
