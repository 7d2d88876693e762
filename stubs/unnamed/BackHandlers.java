package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// Stand-in for activity-compose's BackHandler and the OnBackPressedDispatcher it registers with: a
// back press goes to a shown dialog first, then to the innermost (last registered) enabled handler.
public final class BackHandlers {
    /** One registered handler: remembered by the composition, removed when it leaves. */
    static final class Handler extends BackCallback implements RememberObserver {
        kotlin.jvm.functions.Function0<?> onBack;

        Handler() {
            super(true);
        }

        @Override
        public void handleOnBackPressed() {
            onBack.invoke();
        }

        @Override
        public void onRemembered() {
            synchronized (handlers) {
                handlers.add(this);
            }
        }

        @Override
        public void onForgotten() {
            synchronized (handlers) {
                handlers.remove(this);
            }
        }

        @Override
        public void onAbandoned() {
        }
    }

    /**
     * One list for the whole process, whereas OnBackPressedDispatcher keeps callbacks per
     * activity.
     */
    private static final List<Handler> handlers = new ArrayList<>();

    /** BackHandler(enabled, onBack); defaults bit 1 means enabled was left at its default, true. */
    public static void handle(boolean enabled, kotlin.jvm.functions.Function0<?> onBack, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-361453782);
        Object kept = composer.rememberedValue();
        if (kept == SlotMarkers.EMPTY) {
            kept = new Handler();
            composer.updateRememberedValue(kept);
        }
        Handler handler = (Handler) kept;
        // Lifecycle is ignored here, while the real BackHandler adds its callback through the
        // lifecycle owner and takes presses only while started.
        handler.enabled = (defaults & 1) != 0 || enabled;
        handler.onBack = onBack;
        composer.endReplaceGroup();
    }

    /** Handles a back press in the activity's composition; false when nothing took it. */
    public static boolean dispatch(Activity activity) {
        ComposeHostView host = ComposeHostView.find(activity.getWindow().getDecorView());
        if (host != null) {
            TreeNode dialog = lastDismissable(host.composition.root);
            if (dialog != null) {
                dialog.onDismiss.invoke();
                return true;
            }
        }
        Handler innermost = null;
        synchronized (handlers) {
            for (int i = handlers.size() - 1; i >= 0; i--) {
                if (handlers.get(i).enabled && handlers.get(i).onBack != null) {
                    innermost = handlers.get(i);
                    break;
                }
            }
        }
        if (innermost == null) return false;
        innermost.handleOnBackPressed();
        return true;
    }

    /** The last shown node, depth first, that a back press dismisses. */
    private static TreeNode lastDismissable(TreeNode node) {
        for (int i = node.children.size() - 1; i >= 0; i--) {
            TreeNode found = lastDismissable(node.children.get(i));
            if (found != null) return found;
        }
        return node.onDismiss != null ? node : null;
    }
}
