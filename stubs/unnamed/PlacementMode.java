package unnamed;

// Stand-in for the alignment lambda inside Compose's Arrangement.spacedBy.
public final class PlacementMode extends AlignmentLambda {
    public PlacementMode(int kind) {
        super(kind);
    }
}
