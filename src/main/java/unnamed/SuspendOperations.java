/*
 * Pairs a plain processing call with a Kotlin suspending variant taking a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendOperations {

    Object process(Object arg);

    Object processSuspending(Object receiver, Continuation completion);
}
