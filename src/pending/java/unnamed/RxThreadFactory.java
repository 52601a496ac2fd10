/*
 * Creates daemon threads named prefix-N at a fixed priority. The AtomicLong it extends is the
 * counter, so concurrent calls still get distinct numbers starting at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory
extends AtomicLong
implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean useCustomThreads;

    public RxThreadFactory(String prefix) {
        // Priority 5 is Thread.NORM_PRIORITY, and plain Thread instances are used.
        this(prefix, 5, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean useCustomThreads) {
        this.prefix = prefix;
        this.priority = priority;
        this.useCustomThreads = useCustomThreads;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder stringBuilder = new StringBuilder(this.prefix);
        stringBuilder.append('-');
        // Example: prefix "io" yields "io-1", then "io-2".
        stringBuilder.append(this.incrementAndGet());
        String name = stringBuilder.toString();
        Thread thread;
        if (this.useCustomThreads) {
            thread = new PriorityThread(runnable, name);
        } else {
            thread = new Thread(runnable, name);
        }
        // setPriority throws IllegalArgumentException outside 1 to 10, so a bad priority surfaces
        // only when the first thread is made.
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM alive once the other threads end.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("RxThreadFactory["), this.prefix, "]");
    }
}
