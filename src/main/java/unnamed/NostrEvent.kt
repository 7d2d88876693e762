/*
 * Defines the event record and three helpers that build the JSON text of an event's parts:
 * quoteJson for one string, tagsJson for the tag array and toHex for bytes.
 */
package unnamed

/** A signed Nostr event (NIP-01) as the pool sends it. */
class NostrEvent(
    val id: String,
    val pubkey: String,
    val createdAt: Long,
    val tags: List<List<String>>,
    val content: String,
    val sig: String,
)

/** NIP-01 string escaping: quote, backslash and control characters only, so ids serialize as relays hash them. */
fun quoteJson(text: String): String {
    val out = StringBuilder("\"")
    for (c in text) {
        when (c) {
            '"' -> out.append("\\\"")
            '\\' -> out.append("\\\\")
            '\n' -> out.append("\\n")
            '\r' -> out.append("\\r")
            '\t' -> out.append("\\t")
            '\b' -> out.append("\\b")
            '\u000c' -> out.append("\\f")
            else -> if (c < ' ') out.append(String.format("\\u%04x", c.code)) else out.append(c)
        }
    }
    return out.append('"').toString()
}

/**
 * Each tag becomes an array of quoted strings, joined without spaces; for example tags p and ab
 * give [["p","ab"]].
 */
fun tagsJson(tags: List<List<String>>): String =
    tags.joinToString(",", "[", "]") { tag -> tag.joinToString(",", "[", "]") { quoteJson(it) } }

/**
 * Formatting a byte with %02x gives two lowercase digits of its unsigned value, so -1 gives ff.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
