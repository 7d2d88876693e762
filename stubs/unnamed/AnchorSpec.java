package unnamed;

// Stand-in for foundation's selection registrar: f orders selectable ids.
public final class AnchorSpec {
    public final java.util.Comparator<Long> f;

    public AnchorSpec(java.util.Comparator<Long> f) {
        this.f = f;
    }
}
