/*
 * For kind 0, attach builds a new EncodingTask from the owner, the given render task and the
 * pending recording. It publishes that task, together with the owner's serial executor, into the
 * owner's encoder state and then returns the label videoEncodingFuture.
 */
package unnamed;

public final class EncodingFutureResolver implements ResultCallback4 {
    public final int kind;
    public final VideoRecorder owner;
    public final PendingRecording source;

    public EncodingFutureResolver(final VideoRecorder owner, final PendingRecording source, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object attach(final RenderTask renderTask) {
        switch (kind) {
            default: {
                final VideoRecorder recorder = owner;
                recorder.getClass();
                final RegistrationCallback callback = new RegistrationCallback(2, recorder, renderTask);
                new CallbackTask(8, recorder, callback);
                //noinspection ConstantConditions
                throw null;
            }
            case 0:
            {
                final EncoderState state = owner.state;
                final EncodingTask task2 = new EncodingTask(owner, renderTask, source, 12, false);
                SerialExecutor serialExecutor = owner.executor;
                // Both fields change under state.lock, so code that takes the same lock sees the
                // new task and executor as a pair, never one without the other.
                synchronized (state.lock) {
                    state.task = task2;
                    state.executor = serialExecutor;
                }
                return "videoEncodingFuture";
            }
        }
    }
}
