/*
 * Applies one of three fixed transformations, chosen by kind, to the single argument. The argument
 * must have the type that kind casts to, or the cast throws.
 */
package unnamed;

/**
 * One-argument lambdas: kind 0 keeps span-style ranges (a text's span filter), kind 7 writes a
 * byte as two upper-case hex digits, kind 12 marks a ContactEntry verified.
 */
public final class IndexedLambda implements Func1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 0:
                return Boolean.valueOf(item instanceof SpanStyle);
            case 7:
                // A negative byte prints in two's complement, so -1 gives FF and 10 gives 0A.
                return String.format("%02X", ((Byte) item).byteValue());
            // Every kind except 0 and 7 ends here. The new entry copies each field and sets trust
            // to VERIFIED.
            default: {
                ContactEntry contact = (ContactEntry) item;
                return new ContactEntry(contact.fingerprint, contact.publicKey, contact.name, TrustLevel.VERIFIED,
                        contact.nickname, contact.smsNumber);
            }
        }
    }
}
