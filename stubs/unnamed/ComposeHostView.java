package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for Compose's ComposeView: the Android view that holds a composition. It draws
// nothing; its node tree is what the screen shows.
public final class ComposeHostView extends OwnerView {
    public final Composition composition = new Composition();
    public Object parentContext;
    private Function2 content;

    public ComposeHostView(Context context) {
        super(context);
        composition.context = context;
    }

    /**
     * Only stores the parent. Compose makes the content's composition a child of it.
     */
    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    /** Sets the content; it is composed once the view is attached to a window. */
    public void setContent(Function2 content) {
        this.content = content;
        if (isAttachedToWindow()) {
            composition.setContent(content);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null && composition.content != content) {
            composition.setContent(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        composition.dispose();
    }

    /**
     * Places no children, unlike ComposeView, which lays out its child view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** The screen as text: one line a node that shows or does something. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        composition.root.print(out, 0);
        return out.toString();
    }

    /** Finds the view that holds a composition inside the given view. */
    public static ComposeHostView find(View view) {
        if (view instanceof ComposeHostView) return (ComposeHostView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ComposeHostView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
