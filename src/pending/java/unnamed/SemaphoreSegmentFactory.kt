/*
 * Creates new semaphore segments with the given id and predecessor.
 */
package unnamed

val CREATE_SEGMENT = { id: Long, prev: SemaphoreSegment? -> SemaphoreSegment(id, prev, 0) }
