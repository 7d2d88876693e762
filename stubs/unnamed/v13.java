// Stands in for kotlinx.coroutines' launch and kotlin's listOf; they are ChatUtils' stateIn and singletonList.
package unnamed;

import java.util.List;

public abstract class v13 extends ChatUtils {
    /** launch(scope, context, start, block); bits of defaults as in stateIn. */
    public static DeferredTask D(c90 scope, TaskContext context, StartMode start, Action2 block, int defaults) {
        return stateIn(scope, context, start, block, defaults);
    }

    /** listOf(element). */
    public static List E(Object element) {
        return singletonList(element);
    }


    /** ChatUtils.loadAttachments under the name SuspendTask calls. */
    public static AttachmentLoadResult readAttachments(android.content.Context context, List uris, long budget) {
        return loadAttachments(context, uris, budget);
    }
}
