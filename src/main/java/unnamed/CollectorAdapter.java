package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each emitted value into the owner's channel. The owner must be a ProducerScope, or emit
 * throws ClassCastException.
 */
public final class CollectorAdapter implements FlowCollector {
    public final CompositeListener owner;

    public CollectorAdapter(CompositeListener owner) {
        this.owner = owner;

    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = ((ProducerScope) this.owner).getChannel().send(value, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends until send resumes it. Any
        // other result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
