// Stands in for androidx.core's ViewPropertyAnimatorListener.
package unnamed;

public interface AnimationListener {
    void onAnimationStart(android.view.View view);

    void onAnimationEnd(android.view.View view);

    void onAnimationCancel(android.view.View view);
}
