// Stands in for Compose's KeyboardType.
package unnamed;

public final class o41 {
    public final int a;

    public o41(int code) {
        a = code;
    }
}
