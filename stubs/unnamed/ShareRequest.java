// Stands in for Compose's LinkAnnotation.Url: a link and its URL text.
package unnamed;

public final class ShareRequest {
    public final String text;

    public ShareRequest(String text) {
        this.text = text;
    }
}
