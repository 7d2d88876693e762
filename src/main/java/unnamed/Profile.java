/*
 * Account entry subtype holding a fingerprint and display name, passed straight to AccountEntry.
 */
package unnamed;

/** The name the remove-account dialog casts AccountEntry to; every entry is made as a Profile. */
public final class Profile extends AccountEntry {
    public Profile(Fingerprint fingerprint, String displayName) {
        super(fingerprint, displayName);
    }
}
