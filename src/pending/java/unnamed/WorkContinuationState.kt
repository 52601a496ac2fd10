/*
 * Keeps the id strings of a list of work items for a work scope. The companion's containsCycle
 * checks these ids against a set passed in by the caller.
 */
package unnamed

import java.util.ArrayList
import java.util.HashSet

class WorkContinuationState(val workManager: WorkerScope, val workSpecs: List<WorkItem>) :
    PreferenceKeys() {
    var hasCycle: Boolean = false
    val allIds: ArrayList<String>
    val ids: ArrayList<String>

    init {
        // Both lists receive each work item's id as a string, in list order. allIds is sized to
        // the item count up front.
        this.allIds = ArrayList(this.workSpecs.size)
        this.ids = ArrayList()

        var i = 0
        while (i < workSpecs.size) {
            val id = workSpecs[i].id.toString()
            this.allIds.add(id)
            this.ids.add(id)
            i++
        }
    }

    companion object {
        @JvmField
        val TAG = WorkLogger.makeTag("WorkContinuationImpl")

        /**
         * Adds every id of wc to the given set. When it returns false, it removes those ids again,
         * so the set no longer holds any of them, even ids that were there before the call.
         */
        @JvmStatic
        fun containsCycle(wc: WorkContinuationState, set: HashSet<String>): Boolean {
            set.addAll(wc.allIds)
            val set2 = newEmptySet(wc)
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                if (set2.contains(iterator.next() as String?)) {
                    return true
                }
            }
            set.removeAll(wc.allIds)
            return false
        }

        @JvmStatic
        fun newEmptySet(wc: WorkContinuationState): HashSet<String> {
            return HashSet()
        }
    }
}
