/*
 * Wraps one WorkManager WorkGenerationalId in a single immutable field.
 */
package unnamed

import androidx.work.impl.model.WorkGenerationalId

class IdHolder(@JvmField val id: WorkGenerationalId)
