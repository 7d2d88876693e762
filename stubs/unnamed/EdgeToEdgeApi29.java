// Stands in for androidx.activity.EdgeToEdgeApi29.
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * API 29: as API 26, and the system adds no contrast scrim of its own over the coloured bars.
 */
public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
