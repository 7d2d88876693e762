package unnamed;

// Stand-in for foundation's selection anchor info: c is the anchor's selectable id.
public final class AnchorInfo {
    public final long c;

    public AnchorInfo(long c) {
        this.c = c;
    }
}
