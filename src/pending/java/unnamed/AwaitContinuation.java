/*
 * Continuation tied to a job, whose cancellation cause comes from that job's current state. It
 * prefers the root cause of a finishing state, then the exception of a state that completed
 * exceptionally, and otherwise asks the passed-in registry for its cancellation exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final SelectOnJoinRegistry job;

    public AwaitContinuation(SelectOnJoinRegistry selectOnJoinRegistry, Continuation continuation) {
        super(1, continuation);
        this.job = selectOnJoinRegistry;
    }

    @Override // unnamed.CancellableContinuationBase
    public final Throwable getContinuationCancellationCause(SelectOnJoinRegistry selectOnJoinRegistry) {
        Object state = this.job.currentState();
        if (state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).getRootCause();
            if (rootCause != null) {
                return rootCause;
            }
        }
        if (state instanceof CompletedWithException) {
            return ((CompletedWithException) state).cause;
        }
        return selectOnJoinRegistry.getCancellationException();
    }

    @Override // unnamed.CancellableContinuationBase
    public final String nameString() {
        // Fixed label for this continuation's string form.
        return "AwaitContinuation";
    }
}
