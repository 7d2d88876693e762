/*
 * Java callback a picker invokes with its result; it hands non-empty uri lists to a
 * PickedAttachmentLoader launched on the given scope and returns at once, before anything is
 * loaded. The state and scope are cast to Compose's MutableState and a CoroutineScope, so the
 * objects passed in must be those.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Takes the Uris a picker returned (kind 0 media, 1 files): loads them on the IO dispatcher within
 * the remaining attachment budget, adds the loaded ones to the picked attachments and shows the
 * too-large toast for the first file that did not fit. An empty pick does nothing.
 */
public final class PickerResultHandler implements Action1 {
    public final TaskScope scope;
    public final Context context;
    public final ObservableState picked;
    public final int kind;

    public PickerResultHandler(TaskScope scope, Context context, ObservableState picked, int kind) {
        this.scope = scope;
        this.context = context;
        this.picked = picked;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        // The result is cast to List, so any other result type throws ClassCastException here.
        List uris = (List) result;
        if (uris == null || uris.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        // PickedAttachmentLoader loads them on IO, then merges and toasts back on the scope's main thread.
        PickedAttachmentLoader updater = new PickedAttachmentLoader(context, (androidx.compose.runtime.MutableState) picked, uris, kind);
        // The two-argument lambda is the coroutine body; passing its continuation to update is how
        // Java calls the suspend function.
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> updater.update(continuation));
        return kotlin.Unit.INSTANCE;
    }
}
