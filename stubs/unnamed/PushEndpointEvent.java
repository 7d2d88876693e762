// Stands in for the UnifiedPush connector's event of a new endpoint.
package unnamed;

public final class PushEndpointEvent extends PushEvent {
    public final DistributorEndpoint endpoint;

    public PushEndpointEvent(DistributorEndpoint endpoint) {
        this.endpoint = endpoint;
    }
}
