/*
 * Sends a subscribe request for a contact, then runs the callbacks; a thrown exception becomes an
 * error message, and the loading flag is cleared either way.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchTask(
    store: MessageStore,
    contact: ContactEntry,
    url: String,
    onSuccess: ContactSource,
    onFinally: ContactSource,
    errMsg: String,
    userState: ReadableState<String>,
    activeState: ReadableState<Boolean>,
    rotateState: ReadableState<Boolean>,
    errTarget: MutableState<String>,
    loadingTarget: MutableState<Boolean>
) {
    try {
        // An empty url is sent as null.
        store.sendSubscribeRequest(contact, userState.value, url.ifEmpty { null }, activeState.value)
        if (rotateState.value) onSuccess.invoke()
        onFinally.invoke()
    } catch (e: Exception) {
        errTarget.value = "$errMsg: ${e.message ?: ""}"
    } finally {
        loadingTarget.value = false
    }
}
