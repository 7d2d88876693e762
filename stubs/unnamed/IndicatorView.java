// Stands in for material's RippleHostView: a view that draws nothing here.
package unnamed;

public final class IndicatorView extends android.view.View {
    public IndicatorView(android.content.Context context) {
        super(context);
    }
}
