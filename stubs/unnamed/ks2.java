// Stands in for a Material3 state with a visible flag (b()) under its shortened name; on(kind 0) hides it.
package unnamed;

public final class ks2 {
    public boolean visible;

    public boolean b() {
        return visible;
    }
}
