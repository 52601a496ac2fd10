package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Placeholder (helper A, onboarding) for the first-commit LinkPreviewHandler.kt (helper C's): only its
 * insets variant, which pads the view by the system bars (and the cutout).
 */
class LinkPreviewHandler(val classId: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val values = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        view.setPadding(values.left, values.top, values.right, values.bottom)
        return insets
    }
}
