package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job as CoroutineJob

/**
 * Cancellation exception that carries the [job] it was raised for.
 */
class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @Transient
    @JvmField
    val job: CoroutineJob
) : CancellationException(message) {

    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    /**
     * The stack trace is left empty, which keeps creating this exception cheap.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }

    /**
     * The hash uses the same message, job and cause that equals compares; a null message hashes
     * as zero.
     */
    override fun hashCode(): Int =
        ((message?.hashCode() ?: 0) * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = super.toString() + "; job=" + job
}
