/*
 * Holds one process-wide cached thread pool, plus an executor field that each instance sets for
 * itself.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService SHARED_EXECUTOR = Executors.newCachedThreadPool();
    public ExecutorService executor;
}
