package unnamed;

// Stand-in for Compose's Box(modifier) and its measure policy.
public final class BoxLayouts extends Boxes {
    public static BoxPolicy boxPolicy(Alignments alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }
}
