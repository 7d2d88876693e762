// Stands in for Compose's AndroidClipboard: it holds its AndroidClipboardManager.
package unnamed;

public final class PlatformClipboard implements Clipboard {
    public final AndroidClipboardManager a;

    public PlatformClipboard(AndroidClipboardManager manager) {
        this.a = manager;
    }
}
