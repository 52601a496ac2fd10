/*
 * Holds a Throwable in finalException as a BaseFailure subtype.
 */
package unnamed

class FinalException(
    val finalException: Throwable
) : BaseFailure()
