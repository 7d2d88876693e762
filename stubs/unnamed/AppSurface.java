// Stands in for the surface ComposeContentWrapper (kind 1) puts its content in: the content runs as it is.
package unnamed;

public final class AppSurface {
    public static final CompositionKey localKey = new CompositionKey(null);

    public static void show(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }
}
