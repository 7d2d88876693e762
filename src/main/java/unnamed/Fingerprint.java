/*
 * Wraps the fingerprint string; equals, hashCode and toString all use that string, so two
 * instances with the same digits act as one map key or set member.
 */
package unnamed;

/** An OpenPGP key fingerprint: 40 upper-case hex digits. Equal when the digits are equal. */
public final class Fingerprint {
    public final String value;

    public Fingerprint(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Fingerprint && ((Fingerprint) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
