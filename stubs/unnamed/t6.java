// Stands in for Compose's AndroidClipboardManager: it holds the system clipboard.
package unnamed;

import android.content.ClipboardManager;

public final class t6 implements jy {
    public final ClipboardManager a;

    public t6(ClipboardManager clipboard) {
        this.a = clipboard;
    }
}
