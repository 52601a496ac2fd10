package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class L40 {

    // Reads the drift tolerance property; the converted value is not kept
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
    }

    public abstract J40 a();

    public Tw b(Runnable run) {
        return c(run, TimeUnit.NANOSECONDS);
    }

    /**
     * Wraps run in an I40 bound to a fresh worker from a(), schedules it there, and returns it as
     * the handle.
     */
    public Tw c(Runnable run, TimeUnit unit) {
        J40 w = a();
        I40 sr = new I40(run, w);
        w.b(sr, unit);
        return sr;
    }

}
