// Stands in for Compose's SemanticsPropertyReceiver.
package unnamed;

public interface PropertyReceiver {
    /** The stand-in keeps only what a person sees, so other properties are dropped. */
    default void set(PropertyKey key, Object value) {
    }
}
