package unnamed

import kotlin.jvm.internal.Lambda

/**
 * kind 0 and any unknown kind dispatch a back press; kind 1 cancels the back gesture in progress.
 */
class BackCallbackLambda(@JvmField val dispatcher: BackDispatcher, @JvmField val kind: Int) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dispatcher.onBackPressed()
            1 -> {
                // the last enabled callback is the one whose back gesture gets cancelled
                val callback = dispatcher.callbacks.lastOrNull { it.isEnabled }
                dispatcher.inProgressCallback = null
                callback?.handleOnBackCancelled()
            }

            else -> dispatcher.onBackPressed()
        }
    }
}
