// Stands in for the position holder a list's entries are read up to: its position, the position of an anchor, and a move by a delta.
package unnamed;

public final class eg2 {
    public int t;

    public int c(s5 target) {
        return t;
    }

    public void a(int delta) {
        t += delta;
    }
}
