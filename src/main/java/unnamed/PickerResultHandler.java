package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the Uris a picker returned (kind 0 media, 1 files): loads them on the IO dispatcher within
 * the remaining attachment budget, adds the loaded ones to the picked attachments and shows the
 * too-large toast for the first file that did not fit. An empty pick does nothing.
 */
public final class PickerResultHandler implements Action1 {
    public final TaskScope scope;
    public final Context context;
    public final MutableValue picked;
    public final int kind;

    public PickerResultHandler(TaskScope scope, Context context, MutableValue picked, int kind) {
        this.scope = scope;
        this.context = context;
        this.picked = picked;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        List uris = (List) result;
        if (uris == null || uris.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        long budget = ChatUtils.remainingAttachmentBudget((List) picked.getValue());
        SettingsBody.launch(scope, () -> {
            AttachmentLoadResult loaded = ChatUtils.loadAttachments(context, uris, budget);
            new Handler(Looper.getMainLooper()).post(() -> {
                // The picked list is read again here, so picks made meanwhile are kept.
                ArrayList merged = new ArrayList((List) picked.getValue());
                merged.addAll(loaded.loaded);
                picked.setValue(merged);
                ChatUtils.showTooLargeToast(context, new ArrayList(loaded.tooLarge));
            });
        });
        return kotlin.Unit.INSTANCE;
    }
}
