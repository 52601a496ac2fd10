package unnamed

/** A request error with a code, as a cancelled request reports it (DispatchRunnable's last kind). */
class OkHttpCapability(@JvmField val code: Int, message: String?, cause: Throwable?) : Exception(message, cause)
