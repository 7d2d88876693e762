// Stands in for the DisposableEffectResult a popup returns (kind 3: removes the popup view from its window).
package unnamed;

public final class ViewDisposer {
    public final int kind;
    public final Object target;

    public ViewDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void dispose() {
        switch (kind) {
            case 3:
                HostedView view = (HostedView) target;
                view.container.removeViewImmediate(view);
                break;
            default:
                break;
        }
    }
}
