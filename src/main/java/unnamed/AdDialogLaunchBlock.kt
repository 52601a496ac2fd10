/*
 * Holds a fragment and an optional continuation; invoking it with a coroutine scope returns at
 * once, without suspending and without touching either value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block ViewClickListener.kt's AdDialogFragment kind launches on the main dispatcher after the
 * dismiss. The tree holds no body for it, so it does nothing more.
 */
class AdDialogLaunchBlock(val fragment: AdDialogFragment, val completion: Continuation<Unit>?) {
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
