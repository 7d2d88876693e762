package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class WidgetUpdater(
    public val context: Context,
    public val stateFlow: MutableState<List<Any?>>,
    public val widgetIds: List<Int>,
    public val variant: Int,
) {
    public suspend fun update() {
        // The budget comes from state before loading, but state is read again afterwards, so
        // changes made meanwhile are merged.
        val i = Coroutines.remainingAttachmentBudget(stateFlow.value)
        val (entries, fit) = kotlinx.coroutines.withContext(
            context = IoDispatcher2.instance,
            block = WidgetLoad(this.context, widgetIds, i, null, variant),
        ) as LoadResult
        stateFlow.value = ListUtils.merge(existing = stateFlow.value, updates = entries)
        Coroutines.showTooLargeToast(this.context, fit)
    }
}
