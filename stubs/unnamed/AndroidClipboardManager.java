// Stands in for Compose's AndroidClipboardManager: it holds the system clipboard.
package unnamed;

import android.content.ClipboardManager;

public final class AndroidClipboardManager implements ClipboardSource {
    public final ClipboardManager a;

    public AndroidClipboardManager(ClipboardManager clipboard) {
        this.a = clipboard;
    }
}
