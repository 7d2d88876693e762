package unnamed;

/** Text of the relay-server confirmation; the first run words it for someone choosing a server for the first time. */
public final class DebugLambda implements Function2 {
    public final boolean firstRun;
    public final int kind;

    public DebugLambda(boolean firstRun, int kind) {
        this.firstRun = firstRun;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        ComposeSupport.text((UiComposer) composer, firstRun ? "Your messages will wait on this server until your contacts fetch them." : "New messages will go through this server. Contacts using the old one may miss messages until they switch too.");
        return kotlin.Unit.INSTANCE;
    }
}
