/*
 * A single click listener whose kind, fixed at construction, picks both the action and how the
 * stored target is cast. Most kinds close or go back from one screen. Other kinds do specific
 * jobs: request permissions, route onward from the permission screen, toggle a details panel,
 * clear or mask an EditText, or dismiss an ad dialog and launch follow-up work. Passing a target
 * that does not match its kind fails with ClassCastException at click time.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LoveEmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesLoadActivity
import com.lanmetor.messages.smstexting.activity.AGMG_PermissionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SetDefaultActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The click only reaches any kind's action if target matches that kind; any kind outside 0
        // to 18 falls through to the ad-dialog branch.
        when (kind) {
            0 -> ((target as PermissionRequester).target as AppDialog).hide()

            1 -> {
                val marker = AGMG_ContactsBackupActivity.initMarker
                (target as AGMG_ContactsBackupActivity).onBackPressed()
            }

            2 -> (target as ChatFragment).requireActivity().onBackPressed()
            3 -> {
                val category = AGMG_EmotionActivity.DEFAULT_CATEGORY
                (target as AGMG_EmotionActivity).onBackPressed()
            }

            4 -> (target as BaseTask).dialog.dismiss()
            5 -> (target as SettingsInputDialog).dismiss()
            6 -> {
                val home = AGMG_HomeActivity.instance
                val activity = target as AGMG_HomeActivity
                val intent = Intent(activity, AGMG_SettingsActivity::class.java)
                activity.startActivity(intent)
            }
            7 -> {
                val marker = AGMG_LoveEmotionActivity.initMarker
                (target as AGMG_LoveEmotionActivity).finish()
            }

            8 -> {
                val marker = AGMG_MessagesBackupActivity.initMarker
                (target as AGMG_MessagesBackupActivity).onBackPressed()
            }

            9 -> {
                val activity = target as AGMG_MessagesLoadActivity
                // The request code 100 is the same one kind 10 uses when permissions are still
                // missing.
                PermissionHelper.requestPermissions(activity, activity.permissions, 100)
            }

            10 -> {
                val helper = AGMG_PermissionActivity.helper
                val activity = target as AGMG_PermissionActivity
                // Trace for kind 10: with permissions granted and the app already the default SMS
                // app, the user goes to the main screen. With permissions granted but not default,
                // the user goes to the set-default screen. Without permissions, a permission
                // request is made and the activity stays open.
                if (activity.hasPermissions()) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                    val bundle = Bundle()
                    bundle.putString("agmg_permission_granted", "agmg_true")
                    firebaseAnalytics.logEvent("agmg_permission_granted", bundle)
                    // The inner hasPermissions call repeats the outer check, so the branch that
                    // opens the messages-load screen runs only if the permission state changed
                    // between the two calls.
                    if (activity.isDefaultSmsApp()) {
                        if (activity.hasPermissions()) {
                            activity.startActivity(
                                Intent(
                                    activity.applicationContext,
                                    AGMG_MainActivity::class.java
                                )
                            )
                            // helper.onExit runs before finish on the routes to the main and
                            // set-default screens, but not on the messages-load route.
                            AGMG_PermissionActivity.helper.onExit()
                            activity.finish()
                        } else {
                            activity.startActivity(
                                Intent(
                                    activity.applicationContext,
                                    AGMG_MessagesLoadActivity::class.java
                                )
                            )
                            activity.finish()
                        }
                    } else {
                        val intent2 = Intent(
                            activity.applicationContext,
                            AGMG_SetDefaultActivity::class.java
                        )
                        // The "From" extra set to true goes to the set-default screen.
                        intent2.putExtra("From", true)
                        activity.startActivity(intent2)
                        AGMG_PermissionActivity.helper.onExit()
                        activity.finish()
                    }
                } else {
                    PermissionHelper.requestPermissions(activity, activity.permissions, 100)
                }
            }

            11 -> {
                val holder = target as TextViewHolder
                // Only VISIBLE counts as shown, so a panel in the INVISIBLE state becomes VISIBLE
                // on the next click.
                if (holder.views.details.visibility == View.VISIBLE) {
                    holder.views.details.visibility = View.GONE
                } else {
                    holder.views.details.visibility = View.VISIBLE
                }
            }

            12 -> {
                val marker = AGMG_SMSScheduleActivity.initMarker
                (target as AGMG_SMSScheduleActivity).onBackPressed()
            }

            13 -> {
                val marker = AGMG_ShareContactsActivity.initMarker
                (target as AGMG_ShareContactsActivity).onBackPressed()
            }

            14 -> {
                val tag = AGMG_ShareMessagesActivity.TAG
                (target as AGMG_ShareMessagesActivity).onBackPressed()
            }

            15 -> {
                val controller = target as ToggleController
                // If editText is null, nothing happens, and that includes no icon refresh.
                controller.editText?.apply {
                    text?.clear()
                    controller.refreshIconState()
                }
            }

            16 -> (target as DropdownController).toggleDropdown()
            17 -> {
                (target as PendingClickHandler).handleClick()
            }
            18 -> {
                val controller = target as PasswordToggleController
                controller.editText?.let {
                    // The cursor position is read before the transformation method is swapped, so
                    // it can be put back afterwards.
                    val selectionEnd = it.selectionEnd
                    // Each click flips between masked and plain text: a password transformation is
                    // removed, and any other state, including none, becomes masked.
                    if (controller.editText?.transformationMethod is PasswordTransformationMethod) {
                        controller.editText?.transformationMethod = null
                    } else {
                        controller.editText?.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }
                    // A negative selectionEnd means there is no selection, so nothing is restored.
                    if (selectionEnd >= 0) {
                        controller.editText?.setSelection(selectionEnd)
                    }
                    controller.refreshIconState()
                }
            }

            else -> {
                // Default branch: the dialog is dismissed first, then AdDialogLaunchBlock runs on
                // the main dispatcher inside the fragment's lifecycleScope, so it is tied to the
                // fragment's lifecycle.
                val before = target as AdDialogFragment
                before.dismissSafely()
                val scope = before.lifecycleScope
                val defaultDispatcher = Dispatchers.Default
                val after = AdDialogLaunchBlock(before, null)
                scope.launch(Dispatchers.Main) { after(this) }
            }
        }
    }
}
