// Stands in for the UnifiedPush connector's PushEndpoint: the url and its Web Push keys.
package unnamed;

public final class DistributorEndpoint {
    public final String url;
    public final EndpointKeys keys;

    public DistributorEndpoint(String url, EndpointKeys keys) {
        this.url = url;
        this.keys = keys;
    }
}
