/*
 * Collects static helpers that each build one exception and throw it, often with a message joined
 * from their arguments, so callers can raise an error in one call. Some checked exceptions from
 * the JDK and Bouncy Castle are declared, as for CryptoException. Others are rethrown through
 * sneakyThrow, so the helper needs no throws clause. The class also implements ErrorPolicy, and
 * isDisabled always returns false.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.cert.CertPath;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.NoSuchElementException;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.jce.exception.ExtCertPathValidatorException;
import org.bouncycastle.jce.provider.AnnotatedException;
import org.bouncycastle.openpgp.PGPException;

public class ThrowHelpers implements ErrorPolicy {
    @Override
    public boolean isDisabled() {
        return false;
    }

    public static void throwCryptoException(String str) throws CryptoException {
        throw new CryptoException(str);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwInvalidParameterSpec(String str) throws InvalidParameterSpecException {
        throw new InvalidParameterSpecException(str);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The index follows the message with no separator: the message "bad " and index 3 give "bad
     * 3".
     */
    public static void throwIoWithIndex(int i, String str) {
        throw sneakyThrow(new IOException(str + i));
    }

    public static void throwUnexpectedPacket(Object obj) {
        // The packet is joined by string concatenation, so a null packet prints as null.
        throw sneakyThrow(new IOException("unexpected packet in stream: " + obj));
    }

    public static void throwFragmentError(Object obj, Object obj2) {
        throw new FragmentException("Fragment " + obj + obj2);
    }

    /**
     * The value comes first and the prefix second, yet the message is the prefix followed by the
     * value.
     */
    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwInvalidAlgorithmParameter(String str) {
        throw sneakyThrow(new InvalidAlgorithmParameterException(str));
    }

    /**
     * Values are appended in order with no separators, so the caller's str must supply any
     * spacing.
     */
    public static void throwIllegalArgumentWithValues(String str, int i, Object obj, int i2) {
        StringBuilder message = new StringBuilder(str);
        message.append(i);
        message.append(obj);
        message.append(i2);
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwPgpException(String str, Exception exc) {
        throw sneakyThrow(new PGPException(str, exc));
    }

    /**
     * Example: prefix "key ", name "iv", expected 16 and actual 12 give "key iv: expected 16
     * bytes, got 12".
     */
    public static void throwExpectedLength(String prefix, Object name, int expected, int actual) {
        throw new IllegalArgumentException(prefix + name + ": expected " + expected + " bytes, got " + actual);
    }

    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2) {
        throw new IllegalStateException(str + obj + obj2);
    }

    public static void throwIllegalStateWithThreeValues(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(str + obj + obj2 + obj3);
    }

    public static void throwIllegalStateWithFourValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwAnnotated(String str, Throwable th) {
        throw sneakyThrow(new AnnotatedException(str, th));
    }

    public static void throwCertPathValidation(String str, Throwable th, CertPath certPath, int i) throws ExtCertPathValidatorException {
        throw new ExtCertPathValidatorException(str, th, certPath, i);
    }

    /**
     * The caller's builder is appended to in place before its text becomes the message.
     */
    public static void throwIndexOutOfBounds(StringBuilder sb, int i) {
        sb.append(i);
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwEmptyIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIncorrectPartner(Object actual, Object expected) throws CryptoException {
        // The message names both parties: actual is the sender seen and expected is the one
        // wanted.
        throw new CryptoException("Received payload from incorrect partner (" + actual + "). Expected to receive payload from " + expected + ".");
    }

    /**
     * A period is appended after the value to end the message.
     */
    public static void throwInvalidKeySpec(Object obj, String str) {
        throw sneakyThrow(new InvalidKeySpecException(new StringBuilder(str).append(obj).append(".").toString()));
    }

    public static void throwInvalidParameter(String str) {
        throw new InvalidParameterException(str);
    }

    public static void throwDefaultException() {
        throw new DefaultCryptoException();
    }

    public static void throwIllegalStateWithPrefix(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwOutputLength(String str) {
        throw new OutputLengthException(str);
    }

    public static void throwIoWithMessage(Object obj, String str) {
        throw sneakyThrow(new IOException(str + obj));
    }

    public static void throwInvalidCipherText(String str) {
        throw sneakyThrow(new InvalidCipherTextException(str));
    }

    public static void throwIllegalArgumentWithMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the original throwable
        // propagates unchanged. The declared RuntimeException return is never produced and only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
