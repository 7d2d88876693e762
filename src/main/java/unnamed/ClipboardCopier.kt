package unnamed

import android.content.ClipData

class ClipboardCopier(
    private val host: Clipboard,
    private val text: String,
    private val mode: Int,
) {
    suspend fun send() {
        // The cast throws ClassCastException unless host is an PlatformClipboard.
        val activity = host as PlatformClipboard
        val clip = ClipData.newPlainText("WeldeRen", text)
        activity.a.a.setPrimaryClip(clip)
    }
}
