package unnamed

/**
 * Mode 0 treats a and b as list and processor, acting only when flag is set; otherwise as store
 * and string.
 */
suspend fun conditionalInvoker(flag: Boolean, a: Any?, b: Any?, mode: Int) {
    if (mode == 0) {
        val isReversed = flag
        val listData = a as List<*>
        val action = b as ItemProcessor
        if (isReversed) {
            if (listData.isNotEmpty()) {
                action.process(listData.size - 1)
            }
        }
    } else {
        val target = a as MessageStore
        val singleArg = b as String
        if (flag) {
            target.unsubscribe(singleArg)
        } else {
            target.rotateGroupKey(singleArg)
        }
    }
}
