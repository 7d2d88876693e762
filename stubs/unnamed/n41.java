// Stands in for foundation's KeyboardOptions: it holds the keyboard type (0: unspecified).
package unnamed;

public final class n41 {
    public final int a;

    public n41(int type) {
        a = type;
    }
}
