package unnamed;

// Stand-in for Compose's Arrangement.spacedBy: a fixed space between children, on either axis.
public class SpacedBy implements HorizontalArrangement, VerticalArrangement {
    public final float space;
    public final AlignmentLambda alignment;

    public SpacedBy(float space, AlignmentLambda alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
