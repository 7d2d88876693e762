// Stands in for Compose's AndroidClipboardManager: the platform clipboard behind ClipboardSource.
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class AndroidClipboard implements ClipboardSource {
    public final ClipboardManager manager;

    public AndroidClipboard(Context context) {
        this.manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
