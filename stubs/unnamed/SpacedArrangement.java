package unnamed;

// Stand-in for Compose's Arrangement.spacedBy.
public final class SpacedArrangement extends SpacedBy {
    public SpacedArrangement(float space, AlignmentLambda alignment) {
        super(space, alignment);
    }
}
