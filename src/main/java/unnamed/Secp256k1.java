/*
 * Implements secp256k1 point addition and doubling, scalar multiplication by double-and-add over
 * addPoints, fixed-width 32-byte encoding of integers, and a tagged SHA-256 hash. The static block
 * fills in the curve constants when the class initializes, before any method can run. Every
 * arithmetic step reduces modulo fieldPrime.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Affine point arithmetic on secp256k1 over fieldPrime. A null Secp256k1Point stands for the point at
 * infinity, the identity for addition.
 */
public abstract class Secp256k1 {
    public static final BigInteger fieldPrime;
    public static final BigInteger curveOrder;
    public static final Secp256k1Point generator;
    public static final BigInteger three;

    public static Secp256k1Point addPoints(Secp256k1Point p, Secp256k1Point q) {
        if (p == null) {
            return q;
        }
        BigInteger y1 = p.y;
        BigInteger x1 = p.x;
        if (q == null) {
            return p;
        }
        BigInteger y2 = q.y;
        BigInteger x2 = q.x;

        // Equal x with different y means q is the negation of p, so the sum is the point at
        // infinity, null.
        if (x1.equals(x2) && !y1.equals(y2)){
            return null;
        }
        BigInteger lambda;
        if (p.equals(q)){
            // tangent slope when doubling: 3 * x1^2 / (2 * y1)
            lambda = three.multiply(x1).multiply(x1).multiply(BigInteger.TWO.multiply(y1).modInverse(fieldPrime)).mod(fieldPrime);
        }
        else{
            // Chord slope is (y2 - y1) / (x2 - x1). The denominator is reduced before modInverse
            // so that a negative difference is handled.
            lambda = y2.subtract(y1).multiply(x2.subtract(x1).mod(fieldPrime).modInverse(fieldPrime)).mod(fieldPrime);
        }
        // x3 = lambda^2 - x1 - x2 and y3 = lambda * (x1 - x3) - y1, each reduced into [0,
        // fieldPrime) by mod.
        BigInteger x3 = lambda.multiply(lambda).subtract(x1).subtract(x2).mod(fieldPrime);
        BigInteger y3 = lambda.multiply(x1.subtract(x3)).subtract(y1).mod(fieldPrime);
        return new Secp256k1Point(x3, y3);
    }

    public static byte[] toBytes32(BigInteger value){
        final byte[] output = value.toByteArray();
        byte[] bytes32 = new byte[32];
        // toByteArray is big-endian and may carry an extra leading sign byte, so only the last 32
        // bytes are kept. Shorter results are right-aligned after zero padding; for example, 255
        // gives [0x00, 0xFF], which lands in bytes 30 and 31.
        if(output.length > 32){
            byte[] newOutput = ByteArrays.copyOfRange(output, (output.length - 32), output.length);
            System.arraycopy(newOutput, 0, bytes32, 32-newOutput.length, newOutput.length);
        }
        else{
            System.arraycopy(output, 0, bytes32, 32-output.length, output.length);
        }
        return bytes32;
    }

    /**
     * Scans k from its lowest bit. For k = 5 (binary 101) it adds P, doubles to 2P, skips bit 1,
     * doubles to 4P and adds that, giving 5P. A k of zero or below returns null, the point at
     * infinity.
     */
    public static Secp256k1Point multiplyPoint(Secp256k1Point p, BigInteger k){
        Secp256k1Point result = null;
        Secp256k1Point addend = p;
        while(k.signum() > 0){
            if(k.testBit(0)){
                result = addPoints(result, addend); // add addend when current bit is 1: result + addend
            }
            addend = addPoints(addend, addend); // double addend at each bit: (2*addend)
            k = k.shiftRight(1); // shift to next bit
        }
        return result;
    }

    public static byte[] taggedHash(String tag, byte[] msg) throws NoSuchAlgorithmException{
        byte[] bytes = tag.getBytes(TextCharsets.DEFAULT);
        MessageDigest tagDigest = MessageDigest.getInstance("SHA-256");
        tagDigest.update(bytes);
        byte[] tagHash = tagDigest.digest();
        // The tag's SHA-256 digest is written twice, at offsets 0 and 32, then msg from offset 64,
        // and the whole buffer is hashed once more.
        byte[] concatenatedBytes = new byte[64+msg.length];
        System.arraycopy(tagHash, 0, concatenatedBytes, 0, 32);
        System.arraycopy(tagHash, 0, concatenatedBytes, 32, 32);
        System.arraycopy(msg, 0, concatenatedBytes, 64, msg.length);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(concatenatedBytes);
        return digest.digest();
        
    }

    static{
        fieldPrime = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F", 16);
        curveOrder = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141", 16);
        BigInteger gx = new BigInteger("79BE667EF9DCBBAC55A06295CE870B07029BFCDB2DCE28D959F2815B16F81798", 16);
        BigInteger gy = new BigInteger("483ADA7726A3C4655DA4FBFC0E1108A8FD17B448A68554199C47D08FFB10D4B8", 16);
        generator = new Secp256k1Point(gx, gy);
        three = BigInteger.valueOf(3L);
    }
}
