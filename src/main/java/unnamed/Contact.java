package unnamed;

/** ContactStore's name for a contact record; the record itself is ContactEntry. */
public final class Contact extends ContactEntry {
    public Contact(Fingerprint fingerprint, ArmoredKey publicKey, String name, TrustLevel trust, String nickname, String smsNumber) {
        super(fingerprint, publicKey, name, trust, nickname, smsNumber);
    }
}
