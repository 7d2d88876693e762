// Stands in for the hidden View androidx.activity.EdgeToEdge adds to the decor view.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * A view nobody sees that runs the edge-to-edge setup again when the configuration changes, for
 * example when dark mode is switched.
 */
public final class EdgeToEdgeView extends View {
    public final EdgeToEdgeApplier applier;

    public EdgeToEdgeView(EdgeToEdgeApplier applier, Context context) {
        super(context);
        this.applier = applier;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applier.run();
    }
}
