// Stands in for foundation's KeyboardOptions under its shortened name: a is the keyboard type (0: unspecified).
package unnamed;

public final class n41 {
    public final int a;

    public n41(int a) {
        this.a = a;
    }
}
