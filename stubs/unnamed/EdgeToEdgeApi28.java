// Stands in for androidx.activity.EdgeToEdgeApi28.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * API 28: also draws into a cutout on the short edges of the screen.
 */
public class EdgeToEdgeApi28 extends EdgeToEdgeApi26 {
    @Override
    public void adjustCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
