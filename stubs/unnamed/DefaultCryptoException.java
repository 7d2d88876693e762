// Stands in for kotlin.NoWhenBranchMatchedException; hands on to it.
package unnamed;

public final class DefaultCryptoException extends kotlin.NoWhenBranchMatchedException {
}
