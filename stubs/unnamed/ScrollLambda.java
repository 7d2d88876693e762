// Stands in for the merged lambda that sends a scroll event for a scope (kind 1); the stand-in has no accessibility tree.
package unnamed;

public final class ScrollLambda implements Action0 {
    public final int kind;
    public final ScrollScope scope;
    public final AccessibilityHelper helper;

    public ScrollLambda(int kind, ScrollScope scope, AccessibilityHelper helper) {
        this.kind = kind;
        this.scope = scope;
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
