/*
 * Base class for runtime components with a one-time init. The constructor increments the runtime's
 * componentCount. initialize runs performInit and marks the component initialized, also
 * incrementing initializedCount, only when performInit returns false.
 */
package unnamed;

public abstract class InitializableComponent extends ChainedFilter {
    public boolean initialized;

    public InitializableComponent(MeasurementRuntime runtime) {
        super(runtime);
        ((MeasurementRuntime) this.runtime).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean performInit();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result skips marking, so initialized stays false and initialize may be called
        // again.
        if (performInit()) {
            return;
        }
        ((MeasurementRuntime) this.runtime).initializedCount.incrementAndGet();
        this.initialized = true;
    }
}
