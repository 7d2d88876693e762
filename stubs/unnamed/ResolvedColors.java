package unnamed;

// Stand-in for material3's CardColors: container, content, disabled container and disabled content colours.
public final class ResolvedColors {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public ResolvedColors(long container, long content, long disabledContainer, long disabledContent) {
        this.a = container;
        this.b = content;
        this.c = disabledContainer;
        this.d = disabledContent;
    }
}
