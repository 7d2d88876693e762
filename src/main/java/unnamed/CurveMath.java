package unnamed;

import java.math.BigInteger;

/** Secp256k1 under the names the Nostr signing uses. */
public abstract class CurveMath extends Secp256k1 {
    public static final BigInteger N = curveOrder;
    public static final ECPoint2 G = generator;

    public static ECPoint2 multiply(ECPoint2 p, BigInteger k) {
        return multiplyPoint(p, k);
    }
}
