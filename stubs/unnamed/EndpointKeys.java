// Stands in for the UnifiedPush connector's PublicKeySet: base64url p256dh and auth.
package unnamed;

public final class EndpointKeys {
    public final String p256dh;
    public final String auth;

    public EndpointKeys(String p256dh, String auth) {
        this.p256dh = p256dh;
        this.auth = auth;
    }
}
