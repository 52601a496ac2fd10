package unnamed

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentContainerView

/** View binding of activity_camara (ActionRunner kind 0): the root and the screens' container. */
class CameraActivityBinding(@JvmField val root: RelativeLayout, @JvmField val container: FragmentContainerView)
