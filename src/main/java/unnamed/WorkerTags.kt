/*
 * Holds the WorkManager log tag with its prefix, built for WorkerFactory.
 */
package unnamed

import androidx.work.Logger as fP

@JvmField
public val TAG:String = fP.tagWithPrefix("WorkerFactory")
