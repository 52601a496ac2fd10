package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Future;

/** The still-capture use case: queued capture requests survive a pipeline reset (DispatchRunnable kind 11, variant 0). */
public abstract class CaptureUseCase extends CameraUseCase {
    /** Sends capture requests one at a time; queue holds the waiting ones, current the one in flight. */
    public abstract static class RequestProcessor {
        public final Object lock = new Object();
        public final ArrayDeque<Resultat> queue = new ArrayDeque<>();
        public Resultat current;
        public Future<?> future;

        public abstract void sendRequest(Resultat request);
    }

    public RequestProcessor requestProcessor;
    public Pipeline pipeline;

    public void clearPipeline() {
        pipeline = null;
    }
}
