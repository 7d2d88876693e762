/*
 * Choice 0 removes the thread, which must be non-null; others mark it read.
 */
package unnamed

class ActionContinuation {

    suspend fun MessageStore.performAction(choiceId: Int, thread: ThreadRecord?) {
        when (choiceId) {
            0 -> removeThread(thread!!.id)
            else -> thread?.id?.let { markThreadRead(it) }
        }
    }
}
