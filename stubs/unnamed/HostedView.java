// Stands in for Compose's PopupLayout: the popup view, its window and layout params, and what it shows.
package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class HostedView extends FrameLayout {
    public final WindowManager container;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public ContactSource onDismiss;

    public HostedView(Context context) {
        super(context);
        container = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Keeps the popup's dismiss action and test tag; properties and layout direction change nothing, as the stand-in draws nothing. */
    public void bind(ContactSource onDismiss, ViewState properties, String testTag, Timeline layoutDirection) {
        this.onDismiss = onDismiss;
        setTag(testTag);
    }
}
