package unnamed

/**
 * Mode 0 treats first and second as list and processor, acting only when flag is set; otherwise as
 * store and group id.
 */
suspend fun conditionalInvoker(flag: Boolean, first: Any?, second: Any?, mode: Int) {
    if (mode == 0) {
        val items = first as List<*>
        val action = second as ItemProcessor
        if (flag) {
            if (items.isNotEmpty()) {
                action.process(items.size - 1)
            }
        }
    } else {
        val target = first as MessageStore
        val groupId = second as String
        if (flag) {
            target.leaveGroup(groupId)
        } else {
            target.rotateGroupKey(groupId)
        }
    }
}
