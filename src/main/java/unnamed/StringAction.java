/*
 * Action that applies a string edit to one contact, identified by fingerprint, through the owner's
 * contact store. A nickname is stored as given, while an SMS number is trimmed and stored as null
 * when nothing remains.
 */
package unnamed;

public final class StringAction implements Action1 {
    public final int kind;
    public final WeldeRenController owner;
    public final Fingerprint key;

    public StringAction(WeldeRenController owner, Fingerprint key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    /**
     * Kind 0 sets the nickname as given. Every other kind stores the text as the SMS number.
     */
    @Override
    public final Object invoke(Object p0) {
        String text = (String) p0;
        switch (kind) {
            case 0:
                return applyNickname(this.owner, this.key, text);
            default:
                return applySmsNumber(this.owner, this.key, text);
        }
    }

    private final Unit applyNickname(WeldeRenController owner, Fingerprint key, String nickname) {
        owner.contacts.store.setNickname(key, nickname);
        return Unit.INSTANCE;
    }

    private static final Unit applySmsNumber(WeldeRenController owner, Fingerprint fingerprint, String number) {
        ContactStore store = owner.contacts.store;
        // blank or missing input is stored as no value
        String trimmed = null;
        if (number != null) {
            // Example: " 123 " becomes "123", while "   " trims to empty and leaves null.
            String candidate = StringOps.trim(number).toString();
            if (candidate != null && candidate.length() > 0) {
                trimmed = candidate;
            }
        }
        // Unlike the nickname, the number is written through updateContact with a lambda that
        // captures the normalized value.
        store.updateContact(fingerprint, new CapturingLambda(trimmed, 4));
        return Unit.INSTANCE;
    }
}
