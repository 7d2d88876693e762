// Stands in for Compose's SlotReader under its shortened name (the stand-in composer reads through GroupReader).
package unnamed;

public final class ag2 {
}
