// Stands in for Compose's SlotReader (the stand-in composer reads through GroupReader).
package unnamed;

public final class ag2 {
}
