package unnamed;

import java.math.BigInteger;

/** An affine point (x, y) on secp256k1; equal when both coordinates are. */
public final class ECPoint2 {
    public final BigInteger x;
    public final BigInteger y;

    public ECPoint2(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ECPoint2 && x.equals(((ECPoint2) other).x) && y.equals(((ECPoint2) other).y);
    }

    @Override
    public int hashCode() {
        return x.hashCode() * 31 + y.hashCode();
    }
}
