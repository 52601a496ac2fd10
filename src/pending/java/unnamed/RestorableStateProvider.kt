package unnamed

import android.os.Bundle
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * [BundleProvider] with two modes selected by [kind]:
 *
 * - [MODE_VALUE]: wraps an activity and returns an empty bundle.
 * - [MODE_LIST]: registers itself with a [StateRegistry] and saves the
 *   collected class names under `classes_to_restore`.
 */
class RestorableStateProvider
private constructor(
    @JvmField val kind: Int,
    @JvmField val source: Any) : BundleProvider {

    constructor(activity: CompatActivity) : this(MODE_VALUE, activity)

    /**
     * @param registry registry this provider registers itself with.
     */
    constructor(registry: StateRegistry) : this(MODE_LIST, LinkedHashSet<String>()) {
        // Registers under the fixed key androidx.savedstate.Restarter.
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getBundle(): Bundle = when (kind) {
        // The activity's delegate is read, but nothing is stored, so the bundle stays empty.
        MODE_VALUE -> Bundle().also {
            (source as CompatActivity).delegate
        }
        else -> Bundle().apply {
            // The LinkedHashSet keeps insertion order in the list; an empty set saves an empty
            // list.
            putStringArrayList("classes_to_restore", ArrayList(source as LinkedHashSet<String>))
        }
    }

    companion object {
        private const val MODE_VALUE = 0
        private const val MODE_LIST = 1
    }
}
