// Stands in for the holder of the base local value Locals reads first.
package unnamed;

public final class LocalValues {
    public static final LocalValue base = new LocalValue();
}
