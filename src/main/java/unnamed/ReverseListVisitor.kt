package unnamed

suspend fun reverseListVisitor(list: List<Any?>, block: ItemProcessor) {
    // Only the last index is processed; an empty list does nothing.
    if (list.isNotEmpty()) {
        block.process(list.size - 1)
    }
}
