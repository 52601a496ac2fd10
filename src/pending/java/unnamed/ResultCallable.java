/*
 * Deferred query that initializes the measurement engine and then returns its bundle results for
 * the stored arguments and app header. Both mode branches make the same call, so the mode value
 * does not change the result.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int mode;
    public final AppHeader callback;
    public final Bundle args;
    public final MeasurementServiceBinder owner;

    public ResultCallable(MeasurementServiceBinder scheduler, AppHeader header, Bundle params, int i) {
        this.mode = i;
        this.callback = header;
        this.args = params;
        owner = scheduler;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                {
                    MeasurementServiceBinder scheduler = owner;
                    // Initialization runs on every call, so the query works even if the engine was
                    // not started before.
                    scheduler.engine.ensureInitialized();
                    MeasurementEngine connector = scheduler.engine;
                    return connector.getBundleResults(args, callback);
                }
            default:
                {
                    MeasurementServiceBinder scheduler = owner;
                    scheduler.engine.ensureInitialized();
                    MeasurementEngine connector = scheduler.engine;
                    return connector.getBundleResults(args, callback);
                }
        }
    }
}
