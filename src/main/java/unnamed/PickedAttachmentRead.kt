/*
 * Runs the blocking attachment read as a coroutine block and gives AttachmentLoadResult the
 * destructuring operators PickedAttachmentLoader relies on.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** PickedAttachmentLoader destructures a load result as (loaded attachments, names too large). */
operator fun AttachmentLoadResult.component1(): List<Any?> = loaded

/**
 * Returns a fresh ArrayList copy of tooLarge, so the caller's list is separate from the result's.
 */
operator fun AttachmentLoadResult.component2(): ArrayList<Any?> = ArrayList(tooLarge)

/** The IO part of adding attachments: reads the picked uris within budget (variant 0 media, 1 files). */
class PickedAttachmentRead(
    private val context: Context,
    private val uris: List<Any?>,
    private val budget: Long,
    completion: Continuation<Any?>?,
    variant: Int,
) : suspend (CoroutineScope) -> Any? {
    // Delegates to ChatUtils.loadAttachments with the captured context, uris and budget.
    override suspend fun invoke(scope: CoroutineScope): Any? = ChatUtils.loadAttachments(context, uris, budget)
}
