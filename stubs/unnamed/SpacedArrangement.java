package unnamed;

// Stand-in for Compose's Arrangement.spacedBy under another name.
public final class SpacedArrangement extends SpacedBy {
    public SpacedArrangement(float space, AlignmentLambda alignment) {
        super(space, alignment);
    }
}
