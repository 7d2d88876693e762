package unnamed;

// Stand-in for Compose's TransformOrigin: two floats packed in a long.
public final class PackedFloats {
    public final long packed;

    public PackedFloats(long packed) {
        this.packed = packed;
    }
}
