/*
 * Refreshes a MessageStore: it waits on the retry policy, re-prunes pending entries when the
 * contact count changes, then decodes and opens a batch of stored envelopes under the mutex.
 * Finished envelopes are deleted together, and expired messages are pruned after that. Errors go
 * to errorState, and runRefreshCycle is called last.
 */
package unnamed

import kotlinx.coroutines.yield

class RefreshContinuation {

    suspend fun MessageStore.refresh() {
        // Await the retry policy first
        try { retryPolicy?.await() } catch (e: Exception) { /* Ignore */ }

        // Prune pending entries when the contact count changed
        val currentContacts = contactSource.get()
        // pendingCount is stored before pruning, so a prune that throws is not retried until the
        // size changes again.
        if (currentContacts.size != pendingCount) {
            pendingCount = currentContacts.size
            mutex.lock()
            try { prunePending() } finally { mutex.unlock(null) }
        }

        try {
            // Process open attempts
            val envelopes = store.loadAll()
            val toerase = mutableListOf<String>()
            // Each pass handles at most batchSize envelopes, and the rest wait for a later
            // refresh.
            for (se in envelopes.take(batchSize)) {
                // Decode the payload; undecodable envelopes are erased
                val raw = try {
                    Base64Codec.decode(Base64Codec.DEFAULT, se.payload)
                } catch (e: Exception) {
                    toerase.add(se.id)
                    continue
                }

                // Prefixed payloads go to onGroupMessage with the prefix stripped, and all others
                // go to handleEnvelope.
                val isGroup = hasMagicPrefix(raw)
                mutex.lock()
                val success = try {
                    if (isGroup) {
                        val payload = raw.copyOfRange(magicPrefix.size, raw.size)
                        onGroupMessage(payload)
                    } else {
                        handleEnvelope(raw, false)
                    }
                } finally {
                    mutex.unlock(null)
                }

                if (success) {
                    toerase.add(se.id)
                    failedOpens.remove(se.id)
                } else {
                    // Failed opens are counted per id in failedOpens. The count is cleared on success
                    // or give-up, so an envelope leaves the store after maxAttempts failures.
                    val tries = (failedOpens[se.id] ?: 0) + 1
                    // With maxAttempts 3, the first two failures store 1 and 2, and the third
                    // gives up.
                    if (tries >= maxAttempts) {
                        log(
                            "giving up on envelope ${se.id} after $tries failed opens (held=${!isGroup})",
                            null
                        )
                        // Only non-group envelopes are held, using their original encoded payload.
                        if (!isGroup) {
                            mutex.lock()
                            try {
                                addHeldEnvelope(this@refresh, se.id, se.payload)
                            } finally {
                                mutex.unlock(null)
                            }
                        }
                        toerase.add(se.id)
                        failedOpens.remove(se.id)
                    } else {
                        failedOpens[se.id] = tries
                    }
                }
                // Lets other coroutines run, and cancellation take effect, between envelopes.
                yield()
            }
            // If an exception escapes the loop, nothing collected in toerase is deleted.
            if (toerase.isNotEmpty()) { store.delete(toerase) }

            // Expire messages under the lock
            mutex.lock()
            try { pruneExpiredMessages(this@refresh) } finally { mutex.unlock(null) }
        } catch (ex: Exception) {
            log("refresh failed: ${ex.javaClass.simpleName}: ${ex.message}", ex)
            // Reporting the error instead of rethrowing lets runRefreshCycle still run.
            errorState.value = describeError(ex)
        }
        runRefreshCycle(this@refresh)
    }
}
