package unnamed

import java.io.Closeable

/**
 * A dispatcher that can be closed.
 */
abstract class KeyedResource : ContinuationDispatcher(), Closeable
