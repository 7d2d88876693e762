package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.welderen.app.R;

// Stand-in holder of Compose's mutableStateOf and lifecycle's ViewTreeLifecycleOwner lookup.
public final class RuntimeSupport {
    public static MutableState mutableStateOf(Object value) {
        return new MutableState(value);
    }

    /** The lifecycle owner set as a tag on the view or its nearest parent, or null. */
    public static Object findLifecycleOwner(View view) {
        while (view != null) {
            Object owner = view.getTag(R.id.view_tree_lifecycle_owner);
            if (owner != null) return owner;
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
