/*
 * execute just calls update on the object, letting Java callers run an update through a static
 * call.
 */
package unnamed

/** An update scheduled on a handler; DispatchRunnable kind 21 runs it through execute. */
abstract class ScheduledUpdate {
    abstract fun update()

    companion object {
        @JvmStatic
        fun execute(update: ScheduledUpdate) {
            update.update()
        }
    }
}
