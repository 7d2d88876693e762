package unnamed;

import java.math.BigInteger;

/** Secp256k1 under the names the Nostr signing uses. */
public abstract class CurveMath extends Secp256k1 {
    public static final BigInteger N = curveOrder;
    public static final Secp256k1Point G = generator;

    public static Secp256k1Point multiply(Secp256k1Point p, BigInteger k) {
        return multiplyPoint(p, k);
    }
}
