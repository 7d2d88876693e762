/*
 * Converts P-256 points to and from the 65-byte uncompressed form, recovers y from x, and parses
 * identity JSON. Both encode and decode check the format string and validate the point against the
 * curve, so only on-curve points pass either way. fieldSize and copyPadded fix every coordinate to
 * the field's byte length.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Base64;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes and decodes P-256 points for Web Push, parses sealed identity records, and gives the
 * check-mark icon of the account rows.
 */
public final class EcKeyCodec {
    private EcKeyCodec() {
    }

    /**
     * Reads the identity JSON {fingerprint, secretKeyB64, armoredPublicKey, protected}. Returns
     * null when a field is missing or the fingerprint isn't 40 hex digits.
     */
    public static Identity parseIdentity(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Uppercasing with Locale.ROOT lets lowercase hex pass the pattern.
            String fingerprint = object.getString("fingerprint").toUpperCase(Locale.ROOT);
            // Exactly 40 characters of 0-9 or A-F; 39 digits or a "0x" prefix returns null.
            if (!fingerprint.matches("[0-9A-F]{40}")) {
                return null;
            }
            // The basic Base64 decoder throws IllegalArgumentException on malformed input, which
            // is caught below and turned into null.
            byte[] secretKey = Base64.getDecoder().decode(object.getString("secretKeyB64"));
            String publicKey = object.getString("armoredPublicKey");
            // protected defaults to false when the key is absent.
            return new Identity(new Fingerprint(fingerprint), secretKey, publicKey, object.optBoolean("protected", false));
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The point as 0x04, X, Y, each coordinate padded to the field size. */
    public static byte[] encodePoint(ECParameterSpec curve, String format, ECPoint point) throws GeneralSecurityException {
        checkFormat(format);
        // The point is validated before encoding, so an off-curve point is never serialized.
        EcCurveChecks.checkPointOnCurve(point, curve.getCurve());
        int size = fieldSize(curve.getCurve());
        // For P-256 the size is 32, giving 1 + 2*32 = 65 bytes.
        byte[] encoded = new byte[1 + 2 * size];
        encoded[0] = 4;
        copyPadded(point.getAffineX(), encoded, 1, size);
        copyPadded(point.getAffineY(), encoded, 1 + size, size);
        return encoded;
    }

    /** Reads an uncompressed point and checks that it lies on the curve. */
    public static ECPoint decodePoint(ECParameterSpec curve, String format, byte[] encoded) throws GeneralSecurityException {
        checkFormat(format);
        int size = fieldSize(curve.getCurve());
        // Only the 0x04 uncompressed form of exact length passes.
        if (encoded.length != 1 + 2 * size || encoded[0] != 4) {
            throw new GeneralSecurityException("invalid point encoding");
        }
        // Signum 1 reads the bytes as an unsigned big-endian number, so a high first byte does not
        // make x negative.
        BigInteger x = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1, 1 + size));
        BigInteger y = new BigInteger(1, java.util.Arrays.copyOfRange(encoded, 1 + size, encoded.length));
        ECPoint point = new ECPoint(x, y);
        // Decoded coordinates go through the same range and equation check as encoding.
        EcCurveChecks.checkPointOnCurve(point, curve.getCurve());
        return point;
    }

    /**
     * The y coordinate for x whose lowest bit equals lsb. Throws when x^3 + ax + b has no square
     * root, that is when x is no point's coordinate. The square root uses p = 3 (mod 4).
     */
    public static BigInteger computeY(BigInteger x, boolean lsb, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger p = EcCurveChecks.getModulus(curve);
        // Both low bits set means p ≡ 3 (mod 4); for example p = 7 has bits 111 and passes, while
        // p = 13 (1101) fails.
        if (!p.testBit(0) || !p.testBit(1)) {
            throw new GeneralSecurityException("only primes p = 3 (mod 4) are supported");
        }
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        // For p ≡ 3 (mod 4), rhs^((p+1)/4) is a square root of rhs whenever one exists. For
        // example, with p = 7 and rhs = 2: 2^2 = 4, and 4*4 = 16 ≡ 2.
        BigInteger y = rhs.modPow(p.add(BigInteger.ONE).shiftRight(2), p);
        // Squaring back catches an rhs with no root, where the exponentiation returns a non-root.
        if (!y.multiply(y).mod(p).equals(rhs)) {
            throw new GeneralSecurityException("x is not a valid point coordinate");
        }
        if (y.testBit(0) != lsb) {
            // Since p is odd, p - y has the opposite parity of a nonzero y, which flips the low
            // bit to match lsb.
            y = p.subtract(y).mod(p);
        }
        return y;
    }

    /** The check mark shown on the active account's row. */
    public static ImageVector checkIcon() {
        return CheckIcon.create();
    }

    private static void checkFormat(String format) throws GeneralSecurityException {
        if (!EcConstants.POINT_FORMAT.equals(format)) {
            throw new GeneralSecurityException("unsupported point format: " + format);
        }
    }

    private static int fieldSize(EllipticCurve curve) throws GeneralSecurityException {
        // Bits are rounded up to whole bytes: 256 bits gives (256+7)/8 = 32.
        return (EcCurveChecks.getModulus(curve).bitLength() + 7) / 8;
    }

    private static void copyPadded(BigInteger value, byte[] out, int offset, int size) throws GeneralSecurityException {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a leading 0x00 sign byte when the top bit is set, such as 33 bytes for
        // a 32-byte value; that byte is skipped.
        int start = bytes.length > size && bytes[0] == 0 ? 1 : 0;
        int length = bytes.length - start;
        if (length > size) {
            throw new GeneralSecurityException("coordinate too large");
        }
        // The bytes are right-aligned, so a shorter value keeps zeros in front; a 31-byte x lands
        // at offset + 1 over the zeroed array.
        System.arraycopy(bytes, start, out, offset + size - length, length);
    }
}
