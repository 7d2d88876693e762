// Stands in for Compose's DpSize/Offset as the magnifier reports it: two floats packed in a long.
package unnamed;

public final class PositionHolder {
    public final long offset;

    public PositionHolder(long offset) {
        this.offset = offset;
    }

    public static float xOf(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float yOf(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
