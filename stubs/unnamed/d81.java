// Stands in for Compose's LazyLayoutIntervalContent under its shortened name: a is its interval list.
package unnamed;

public final class d81 {
    public final q9 a;

    public d81(q9 intervals) {
        this.a = intervals;
    }
}
