/*
 * Shows a borderless, undimmed, full-screen dialog whose content is a blank view. The dialog
 * closes on a tap, an outside touch, cancellation, or 2.5 seconds after its view is created.
 * onStart styles the window each time the fragment starts, and the tap and timer paths both go
 * through dismissSafely.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdDialogFragment : DialogFragment() {
    /**
     * Calls dismiss and then dismissAllowingStateLoss; if either throws, one more
     * dismissAllowingStateLoss is tried and any further error is swallowed, so callers never see
     * an exception.
     */
    fun dismissSafely() {
        try {
            dismiss()
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            try {
                dismissAllowingStateLoss()
            } catch (ex: Throwable) { /* ignored */ }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own view is still null here, so the content is a new plain view; a tap on
        // it dismisses the dialog.
        val content = View(inflater.context)
        content.setOnClickListener { dismissSafely() }
        return content
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val window = this.window
            val params = window?.attributes
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            params?.dimAmount = 0f
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
                // Assigning the edited attributes back applies the zero dim amount to the window.
                attributes = params
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        lifecycleScope.launch(Dispatchers.Main) {
            delay(2500)
            dismissSafely()
        }
    }
}
