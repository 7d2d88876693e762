/*
 * Validates elliptic-curve points against curve parameters. getModulus is the shared gate that
 * rejects non-prime fields and supplies p for the range check and the curve equation.
 * checkPointOnCurve throws a GeneralSecurityException on the first failed check, in order:
 * infinity, range, equation.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/** Checks on prime-field elliptic curves. */
public final class EcCurveChecks {
    private EcCurveChecks() {
    }

    /** The field prime p of the curve; only prime fields are supported. */
    public static BigInteger getModulus(EllipticCurve curve) throws GeneralSecurityException {
        // Curves over binary fields fail here, before any arithmetic.
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new GeneralSecurityException("only curves over prime fields are supported");
        }
        return ((ECFieldFp) curve.getField()).getP();
    }

    /** Throws unless the point lies on the curve: y^2 = x^3 + ax + b (mod p). */
    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger p = getModulus(curve);
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        // A point at infinity has no affine coordinates, so null x or y is rejected.
        if (x == null || y == null) {
            throw new GeneralSecurityException("point is at infinity");
        }
        // Each coordinate must lie in [0, p); a value equal to p or larger is refused, not
        // reduced.
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point coordinate out of range");
        }
        BigInteger left = y.multiply(y).mod(p);
        // Computed as (x*x + a)*x + b, which equals x^3 + ax + b.
        BigInteger right = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!left.equals(right)) {
            throw new GeneralSecurityException("point is not on the curve");
        }
    }
}
