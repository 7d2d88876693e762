// Stands in for the Runnable that androidx.activity.EdgeToEdge.enable runs on the decor view.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

/**
 * kind 1: lays the activity's window out edge to edge, reading dark mode from the decor view's
 * resources each run, so a configuration change can run it again.
 */
public final class EdgeToEdgeApplier implements Runnable {
    public final EdgeToEdgeImpl impl;
    public final BarStyle statusBarStyle;
    public final BarStyle navigationBarStyle;
    public final Activity activity;
    public final View view;
    public final int kind;

    public EdgeToEdgeApplier(EdgeToEdgeImpl impl, BarStyle statusBarStyle, BarStyle navigationBarStyle, Activity activity, View view, int kind) {
        this.impl = impl;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Resources resources = view.getResources();
                // Only setUp is called here; androidx's EdgeToEdge.enable also calls
                // adjustLayoutInDisplayCutoutMode on the window after setUp, so here the cutout
                // mode is left as it is.
                impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view,
                        statusBarStyle.isDark(resources), navigationBarStyle.isDark(resources));
                return;
            }
            default:
                throw new IllegalStateException("no edge-to-edge step of kind " + this.kind);
        }
    }
}
