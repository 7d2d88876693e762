package unnamed

import android.content.ClipData

class ClipboardCopier(
    private val host: iy,
    private val text: String,
    private val mode: Int,
) {
    suspend fun send() {
        // The cast throws ClassCastException unless host is an s6.
        val activity = host as s6
        val clip = ClipData.newPlainText("WeldeRen", text)
        activity.a.a.setPrimaryClip(clip)
    }
}
