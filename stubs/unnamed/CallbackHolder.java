// Stands in for a Compose object whose completion callback (a Function0) is set after it is made.
package unnamed;

public final class CallbackHolder {
    public ContactSource onDone;
}
