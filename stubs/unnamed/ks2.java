// Stands in for a Material3 state with a visible flag; kind 0 of on hides it.
package unnamed;

public final class ks2 {
    public boolean visible;

    public boolean b() {
        return visible;
    }
}
