// Stands in for androidx.activity.EdgeToEdgeImpl.
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Lays a window out behind its system bars, in the way the API level allows.
 */
public interface EdgeToEdgeImpl {
    /** Lets content draw behind the bars and colours them from the styles. */
    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    /** Lets content draw into the display cutout. */
    void adjustCutoutMode(Window window);
}
