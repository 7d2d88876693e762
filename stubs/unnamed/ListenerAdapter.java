// Stands in for androidx.core's adapter from a platform animator listener to an AnimationListener.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ListenerAdapter extends AnimatorListenerAdapter {
    public final AnimationListener listener;
    public final View view;

    public ListenerAdapter(AnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart(view);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel(view);
    }
}
