// Stands in for androidx.collection's empty ObjectIntMap.
package unnamed;

public final class ln1 {
    public static final mj1 a = new mj1(0);

    private ln1() {
    }
}
