// Stands in for the UnifiedPush connector's event of a failed registration.
package unnamed;

public final class RegistrationFailedEvent extends PushEvent {
    public final int reason;

    public RegistrationFailedEvent(int reason) {
        this.reason = reason;
    }
}
