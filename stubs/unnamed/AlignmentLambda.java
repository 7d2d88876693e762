package unnamed;

// Stand-in for the alignment lambda inside Compose's Arrangement.spacedBy.
public class AlignmentLambda {
    public final int kind;

    public AlignmentLambda(int kind) {
        this.kind = kind;
    }
}
