package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher as ContinuationDispatcher

/**
 * A dispatcher that can be closed.
 */
abstract class KeyedResource : ContinuationDispatcher(), Closeable
