/*
 * Copy function for ContactEntry that replaces one field with the captured value, leaving
 * fingerprint, key, name, trust and the other field as they were.
 */
package unnamed;

/** A ContactEntry copy with one field set to value: kind 3 the nickname, kind 4 the SMS number. */
public final class CapturingLambda implements Func1 {
    public final String value;
    public final int kind;

    public CapturingLambda(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        ContactEntry contact = (ContactEntry) item;
        // Only kind 3 replaces the nickname; every other kind, not just 4, replaces the SMS
        // number.
        if (kind == 3) {
            return new ContactEntry(contact.fingerprint, contact.publicKey, contact.name, contact.trust, value, contact.smsNumber);
        }
        return new ContactEntry(contact.fingerprint, contact.publicKey, contact.name, contact.trust, contact.nickname, value);
    }
}
