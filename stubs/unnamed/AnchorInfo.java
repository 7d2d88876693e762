package unnamed;

// Stand-in for foundation's selection anchor info: the anchor's selectable id.
public final class AnchorInfo {
    public final long c;

    public AnchorInfo(long selectableId) {
        this.c = selectableId;
    }
}
