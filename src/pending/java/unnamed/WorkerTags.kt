package unnamed

/**
 * The prefixed log tag is built once, when the file's class is initialised.
 */
@JvmField
public val TAG:String = fP.tagWithPrefix("WorkerFactory")
