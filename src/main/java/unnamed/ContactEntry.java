/*
 * A plain immutable record of one contact's fields. The two-argument constructor gives an entry
 * with only a fingerprint and a nickname: the key, name and SMS number are null and trust is
 * UNVERIFIED.
 */
package unnamed;

/**
 * A contact: its key fingerprint and the nickname the user gave it, null when none; as
 * ContactStore keeps it also its public key, name, trust and SMS number.
 */
public class ContactEntry {
    public final Fingerprint fingerprint;
    public final String nickname;
    public final ArmoredKey publicKey;
    public final String name;
    public final TrustLevel trust;
    public final String smsNumber;

    public ContactEntry(Fingerprint fingerprint, String nickname) {
        this(fingerprint, null, null, TrustLevel.UNVERIFIED, nickname, null);
    }

    public ContactEntry(Fingerprint fingerprint, ArmoredKey publicKey, String name, TrustLevel trust, String nickname, String smsNumber) {
        this.fingerprint = fingerprint;
        this.publicKey = publicKey;
        this.name = name;
        this.trust = trust;
        this.nickname = nickname;
        this.smsNumber = smsNumber;
    }

    /** The nickname, or null so the caller falls back to the thread title or fingerprint. */
    public String customName() {
        // Returns only the nickname; name is never used here as a fallback.
        return nickname;
    }
}
