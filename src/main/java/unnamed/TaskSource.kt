package unnamed

/** Where a DelayedAction comes from (its constructor takes one and keeps only the index). */
interface TaskSource
