/*
 * Dispatches one received envelope under the store's mutex. An envelope starting with the magic
 * prefix goes to the group handler; any other goes to handleEnvelope with true and the viaLan
 * flag.
 */
package unnamed

private class LiveEnvelopeHandler(
    private val store: MessageStore,
    private val envelope: ByteArray,
    private val viaLan: Boolean,
) {
    suspend fun send() {
        // The prefix check runs before the lock is taken, so it never waits on other holders.
        val isGroup = store.hasMagicPrefix(envelope)
        val lock = store.mutex
        // The store's mutex is held across both branches, so group and envelope handling are
        // serialized with other holders of it.
        lock.lock()
        try {
            if (isGroup) {
                // Drops the magic prefix; the group handler receives only the bytes after it.
                val group = envelope.copyOfRange(
                    store.magicPrefix.size,
                    envelope.size,
                )
                store.onGroupMessage(group)
            } else {
                store.handleEnvelope(envelope, true, viaLan)
            }
        } finally {
            // finally releases the lock even when a handler throws, so later senders are not
            // blocked.
            lock.unlock()
        }
    }
}
