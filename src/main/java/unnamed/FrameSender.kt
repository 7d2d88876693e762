package unnamed

private class FrameSender(
    private val source: MessageStore,
    private val input: ByteArray,
    private val viaLan: Boolean,
) {
    suspend fun send() {
        val content = input
        val owner = source
        val useSender = owner.hasMagicPrefix(content)
        val lock = owner.mutex
        // The store's mutex is held across both branches, so group and envelope handling are
        // serialized with other holders of it.
        lock.lock()
        try {
            if (useSender) {
                // Drops the magic prefix; the group handler receives only the bytes after it.
                val group = content.copyOfRange(
                    owner.magicPrefix.size,
                    content.size,
                )
                owner.onGroupMessage(group)
            } else {
                owner.handleEnvelope(content, true, viaLan)
            }
        } finally {
            lock.unlock()
        }
    }
}
