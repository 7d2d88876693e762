/*
 * Adds picked uris to the attachment state: update reads the remaining budget, loads on the IO
 * dispatcher through PickedAttachmentRead, merges the results into the state and shows the
 * too-large toast. It must run in a coroutine; PickerResultHandler launches it.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class PickedAttachmentLoader(
    public val context: Context,
    public val picked: MutableState<List<Any?>>,
    public val uris: List<Any?>,
    public val variant: Int,
) {
    public suspend fun update() {
        // The budget comes from state before loading, but state is read again afterwards, so
        // changes made meanwhile are merged.
        val budget = ChatUtils.remainingAttachmentBudget(picked.value)
        // The destructuring uses component1 and component2 from PickedAttachmentRead.kt; the cast
        // throws if the block returns anything else.
        val (entries, tooLarge) = kotlinx.coroutines.withContext(
            context = IoDispatcher2.instance,
            block = PickedAttachmentRead(this.context, uris, budget, null, variant),
        ) as AttachmentLoadResult
        picked.value = ListUtils.merge(existing = picked.value, updates = entries)
        ChatUtils.showTooLargeToast(this.context, tooLarge)
    }
}
