/*
 * Holds one MainThreadExecutor, read from MainThreadHandlerHolder once when the class initialises.
 */
package unnamed;

public abstract class SchedulerHolder {
    public static final MainThreadExecutor SCHEDULER;

    static {
        MainThreadExecutor mainThreadExecutor;
        try {
            mainThreadExecutor = MainThreadHandlerHolder.mainHandler;
            // A null handler, or any failure while reading it, is wrapped by ExceptionHelper and
            // rethrown, so class initialisation fails.
            if (mainThreadExecutor == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapException(e);
        }
        SCHEDULER = mainThreadExecutor;
    }
}
