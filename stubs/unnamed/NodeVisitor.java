package unnamed;

// Stand-in for foundation's context-menu traversal lambdas (merged): kind 5 collects, kind 0 wraps a collector with a filter.
public final class NodeVisitor {
    public final int kind;
    public final Object target;
    public final Object filter;

    public NodeVisitor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.filter = null;
    }

    public NodeVisitor(Object collect, Object filter) {
        this.kind = 0;
        this.target = collect;
        this.filter = filter;
    }
}
