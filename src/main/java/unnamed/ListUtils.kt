/*
 * Two static list helpers, callable from Java through JvmStatic.
 */
package unnamed

/** List helpers: a one-element list, and a merge that keeps the current list and appends new entries. */
object ListUtils {
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = java.util.Collections.singletonList(element)

    /** The existing entries in order, then each update that isn't among them yet. */
    @JvmStatic
    fun merge(existing: List<Any?>, updates: List<Any?>): List<Any?> {
        // Existing duplicates are kept. Each update is checked against the growing list, so an
        // update repeated twice is added once, and the checks cost time linear in the list's size.
        val merged = ArrayList<Any?>(existing)
        for (entry in updates) {
            if (entry !in merged) {
                merged.add(entry)
            }
        }
        return merged
    }
}
