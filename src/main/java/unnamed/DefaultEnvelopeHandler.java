/*
 * Hands an incoming envelope's bytes to whichever message store is currently published in the
 * static field. It reports acceptance as a Boolean.
 */
package unnamed;

/**
 * SmsReceiver's envelope handler (kind 29): a joined envelope goes to the running app's message
 * store, which files it into its thread. True when it was taken; false when no store is open or
 * the store refused it, and SmsReceiver keeps it in the inbox for the next refresh.
 */
public final class DefaultEnvelopeHandler implements Callback {
    /** The message store of the running app, while one is open. */
    public static volatile MessageStore store;
    public final int kind;

    public DefaultEnvelopeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object envelope) {
        // The volatile field is read once into a local, so the null check and the call use the
        // same store even if the field is cleared meanwhile.
        MessageStore open = store;
        // && short-circuits, so a null store yields false without a call; the payload must be a
        // byte[] or the cast throws.
        return Boolean.valueOf(open != null && open.handleEnvelope((byte[]) envelope, true));
    }
}
