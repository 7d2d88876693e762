package unnamed;

/**
 * SmsReceiver's envelope handler (kind 29): true when the envelope was taken live. The message
 * store has no live intake yet, so it takes none and SmsReceiver keeps each one in the SMS inbox
 * for the next refresh.
 */
public final class DefaultEnvelopeHandler implements Callback {
    public final int kind;

    public DefaultEnvelopeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object envelope) {
        return Boolean.FALSE;
    }
}
