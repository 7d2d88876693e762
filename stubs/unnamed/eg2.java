// Stands in for the holder SuspendBlock state 18 moves, under its shortened name (what it is is unclear): t its position, c the position of an s5, a moves it by a delta.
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
