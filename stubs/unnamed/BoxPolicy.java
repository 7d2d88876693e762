package unnamed;

// Stand-in for Compose's Box measure policy.
public final class BoxPolicy {
    public final Alignments alignment;
    public final boolean propagateMinConstraints;

    public BoxPolicy(Alignments alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public boolean equals(Object other) {
        // Alignments are compared by reference here, while Compose's Box policy compares them with
        // equals.
        return other instanceof BoxPolicy && ((BoxPolicy) other).alignment == alignment
                && ((BoxPolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(alignment) * 2 + (propagateMinConstraints ? 1 : 0);
    }
}
