package unnamed

import java.util.Collections
import unnamed.MutablePreferences as pT

// Copies the given preferences into a new mutable instance, applies the transform to the copy and returns it
class PreferencesTransformLambda(
private val transform: suspend (pT) -> Unit
) : suspend (pT) -> pT {
    override suspend fun invoke(p1: pT): pT {
        // The input map is only read, so the caller's preferences stay unchanged by the transform.
        val original = Collections.unmodifiableMap(p1.preferencesMap)
        // The false flag is passed along with the copied map to build the copy that the transform
        // edits.
        val copy = pT(original.toMutableMap(), false)
        transform.invoke(copy)
        return copy
    }
}
