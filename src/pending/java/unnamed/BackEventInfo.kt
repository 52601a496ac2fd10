/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, in the
 * constructor, through BackEventReader. Later reads use the stored values instead of the event.
 */
package unnamed

import android.window.BackEvent

class BackEventInfo {
    val touchX: Float

    val touchY: Float

    val progress: Float

    val swipeEdge: Int

    constructor(backEvent: BackEvent) {
        touchX = BackEventReader.touchX(backEvent)
        touchY = BackEventReader.touchY(backEvent)
        progress = BackEventReader.progress(backEvent)
        swipeEdge = BackEventReader.swipeEdge(backEvent)
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
