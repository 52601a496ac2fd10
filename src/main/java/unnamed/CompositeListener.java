/*
 * Combines a coroutine scope with SuspendOperations into one type.
 */
package unnamed;

public interface CompositeListener extends kotlinx.coroutines.CoroutineScope, SuspendOperations {
}
