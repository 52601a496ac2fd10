/*
 * Holds the locals and position of a suspended `SuspendingTask.run` call so it can continue after
 * resuming.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending {@link SuspendingTask#run} call.
 */
public final class SuspendingTaskContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final SuspendingTask this$0;

    public SuspendingTaskContinuation(SuspendingTask task, ContinuationImpl completion) {
        super(completion);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The resumed result is stored, then `run` re-enters with this continuation.
        return this$0.run(this);
    }
}
