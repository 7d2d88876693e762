/*
 * Value type for curve points with BigInteger coordinates. Equality compares both coordinates, and
 * hashCode combines them as x's hash times 31 plus y's, so equal points always hash alike.
 */
package unnamed;

import java.math.BigInteger;

/** An affine point (x, y) on secp256k1; equal when both coordinates are. */
public final class Secp256k1Point {
    public final BigInteger x;
    public final BigInteger y;

    public Secp256k1Point(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Secp256k1Point && x.equals(((Secp256k1Point) other).x) && y.equals(((Secp256k1Point) other).y);
    }

    @Override
    public int hashCode() {
        return x.hashCode() * 31 + y.hashCode();
    }
}
