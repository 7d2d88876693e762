// Stands in for the UnifiedPush connector's event of an unregistration.
package unnamed;

public final class UnregisteredEvent extends PushEvent {
}
