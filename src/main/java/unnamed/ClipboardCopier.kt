package unnamed

import android.content.ClipData

class ClipboardCopier(
    private val host: Clipboard,
    private val text: String,
    private val mode: Int,
) {
    suspend fun send() {
        // The cast throws ClassCastException unless host is a PlatformClipboard.
        val platform = host as PlatformClipboard
        val clip = ClipData.newPlainText("WeldeRen", text)
        platform.a.a.setPrimaryClip(clip)
    }
}
