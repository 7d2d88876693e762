/*
 * Passes the last index of a non-empty list to the processor.
 */
package unnamed

suspend fun scrollToLastItem(list: List<Any?>, listState: ItemProcessor) {
    if (list.isNotEmpty()) {
        listState.process(list.size - 1)
    }
}
