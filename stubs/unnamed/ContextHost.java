// Stands in for the Context that androidx ActivityResultContract.createIntent takes.
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextHost extends ContextWrapper {
    public ContextHost(Context base) {
        super(base);
    }
}
