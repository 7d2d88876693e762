// Stands in for the merged lambda ObserverRegistry makes as a renderer: a kind and its target.
package unnamed;

public final class Renderer {
    public final int kind;
    public final Object target;

    public Renderer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
