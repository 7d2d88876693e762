package unnamed;

// Stand-in for foundation's selection registrar: the order of selectable ids.
public final class AnchorSpec {
    public final java.util.Comparator<Long> f;

    public AnchorSpec(java.util.Comparator<Long> order) {
        this.f = order;
    }
}
