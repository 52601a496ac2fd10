/*
 * An immutable pair of a content Uri and a descendants flag. Equality requires the exact same
 * class and both fields equal, and the hash is 31 times the uri hash plus the flag hash.
 */
package unnamed

import android.net.Uri

class ContentUriTriggerInfo(val uri: Uri, val isTriggerForDescendants: Boolean) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ContentUriTriggerInfo
        return if (uri != that.uri) false else isTriggerForDescendants == that.isTriggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + isTriggerForDescendants.hashCode()
        return result
    }
}
