package unnamed;

/** A contact: its key fingerprint and the nickname the user gave it, null when none. */
public final class ContactEntry {
    public final Fingerprint fingerprint;
    public final String nickname;

    public ContactEntry(Fingerprint fingerprint, String nickname) {
        this.fingerprint = fingerprint;
        this.nickname = nickname;
    }

    /** The nickname, or null so the caller falls back to the thread title or fingerprint. */
    public String customName() {
        return nickname;
    }
}
