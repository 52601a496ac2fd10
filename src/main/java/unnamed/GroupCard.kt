package unnamed

import android.view.View

/** Holds the circular-reveal layout that DispatchRunnable kinds 4 and 5 hide once the reveal is over. */
open class GroupCard(@JvmField var revealLayout: View?)
