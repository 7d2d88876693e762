// Stands in for androidx.activity.EdgeToEdgeBase.
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Below API 26: the window stays as it is.
 */
public class EdgeToEdgeBase implements EdgeToEdgeImpl {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
    }

    @Override
    public void adjustCutoutMode(Window window) {
    }
}
