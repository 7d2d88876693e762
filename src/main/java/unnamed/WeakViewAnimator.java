/*
 * Forwards animation calls to a View's animator through a weak reference, so keeping this wrapper
 * does not keep the View alive. Every call does nothing once the View has been garbage-collected,
 * without any error.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {

    public final WeakReference<View> viewRef;

    public WeakViewAnimator(View target) {
        this.viewRef = new WeakReference<View>(target);
    }

    public final void setAlpha(float alpha) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        final View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    /**
     * A non-null listener is wrapped in a ListenerAdapter together with the view. Null clears
     * whatever listener the view's animator currently has.
     */
    public final void setListener(final AnimationListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                view.animate().setListener(new ListenerAdapter(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
