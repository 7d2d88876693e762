// Stands in for Compose's PlatformParagraphStyle; only passed along.
package unnamed;

public final class PlatformStyleSpec {
}
