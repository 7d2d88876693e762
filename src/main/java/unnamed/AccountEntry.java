/*
 * Value type pairing a fingerprint with an optional display name; equality and hash use both
 * fields, and the name may be null.
 */
package unnamed;

/** A row of the accounts page: a stored identity's fingerprint and its name, null when unnamed. */
public class AccountEntry {
    public final Fingerprint fingerprint;
    public final String displayName;

    AccountEntry(Fingerprint fingerprint, String displayName) {
        this.fingerprint = fingerprint;
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccountEntry)) {
            return false;
        }
        AccountEntry entry = (AccountEntry) other;
        // Objects.equals lets two unnamed entries (both names null) compare equal; the fingerprint
        // must be non-null on both sides.
        return entry.fingerprint.equals(fingerprint) && java.util.Objects.equals(entry.displayName, displayName);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null name, so an unnamed entry hashes to
        // fingerprint.hashCode() * 31.
        return fingerprint.hashCode() * 31 + java.util.Objects.hashCode(displayName);
    }
}
