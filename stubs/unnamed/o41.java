// Stands in for Compose's KeyboardType under its shortened name.
package unnamed;

public final class o41 {
    public final int a;

    public o41(int a) {
        this.a = a;
    }
}
