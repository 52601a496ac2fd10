/*
 * One click listener serves several lists. `type` picks a branch, `holder` is cast to the object
 * that branch expects, and `position` is the clicked index. Type 0 applies a bubble color and
 * saves it; type 1 moves the highlighted event row and passes the event to the calendar screen;
 * type 2 requests one permission; types 3 and 4 mark one language as chosen; type 5 forwards a
 * backup file item; any other type moves a dots indicator's pager. A holder of the wrong class for
 * its type throws ClassCastException.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.view.View

import android.app.Activity

import com.lanmetor.messages.smstexting.activity.AGMG_DateCalenderActivity
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel
import com.lanmetor.messages.smstexting.model.AGMG_FileItemBackupModel
import com.lanmetor.messages.smstexting.model.AGMG_LanguageModel
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

/**
 * The three values are fixed when the listener is built, so each row needs its own instance
 * carrying its own position.
 */
class ClickHandler(
    val position: Int,
    val type: Int,
    val holder: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val colorAdapter = holder as BubbleColorAdapter
                // The adapter records the pick even when it has no listener, so the choice is kept
                // while nothing else reacts.
                colorAdapter.selectedIndex = position
                val modal = colorAdapter.listener
                if (modal != null) {
                    // Kind 1 means the dialog was opened from the home screen; every other kind is
                    // treated as the settings screen.
                    when (modal.kind) {
                        1 -> {
                            val activity = modal.owner as AGMG_HomeActivity
                            activity.bubbleColorIndex = position
                            // The two colors come from the same index in the start and end arrays,
                            // so position 2 yields start[2] fading to end[2], drawn from top-right
                            // to bottom-left; position must be in range for both arrays.
                            val gradient = GradientDrawable(
                                GradientDrawable.Orientation.TR_BL,
                                intArrayOf(
                                    activity.gradientStartColors[activity.bubbleColorIndex],
                                    activity.gradientEndColors[activity.bubbleColorIndex]
                                )
                            )
                            activity.binding.bubbleColorView.setBackgroundDrawable(gradient)
                            // commit writes synchronously, so the saved index is stored before the
                            // dialog closes.
                            AGMG_MasterClass.editor.putInt("bubbleColor", position)
                            AGMG_MasterClass.editor.commit()
                            (modal.dialog as AppDialog).dismiss()
                        }

                        else -> {
                            // This does the same as the home branch, but paints the settings icon
                            // preview.
                            val activity = modal.owner as AGMG_SettingsActivity
                            activity.bubbleColorIndex = position
                            val gradient = GradientDrawable(
                                GradientDrawable.Orientation.TR_BL,
                                intArrayOf(
                                    activity.gradientStartColors[activity.bubbleColorIndex],
                                    activity.gradientEndColors[activity.bubbleColorIndex]
                                )
                            )
                            activity.binding.iconImage.setBackgroundDrawable(gradient)
                            AGMG_MasterClass.editor.putInt("bubbleColor", position)
                            AGMG_MasterClass.editor.commit()
                            (modal.dialog as AppDialog).dismiss()
                        }
                    }
                }
            }

            1 -> {
                val eventAdapter = holder as EventAdapter2
                // Both the old and the new row are redrawn so the highlight moves: going from 3 to
                // 5 refreshes rows 3 and 5. A previous value of -1 means nothing was selected, so
                // only the new row is refreshed.
                val previousPosition = eventAdapter.selectedPosition
                eventAdapter.selectedPosition = position
                if (previousPosition != -1) {
                    eventAdapter.notifyItemChanged(previousPosition)
                }
                eventAdapter.notifyItemChanged(eventAdapter.selectedPosition)
                // The event is read after the update, so it is the one at the clicked position.
                val model = eventAdapter.events[eventAdapter.selectedPosition] as AGMG_EventHandlerModel
                val adapter = eventAdapter.handler.owner as EventAdapter
                val oldIndex = adapter.offset
                val newIndex = eventAdapter.itemLimit
                // The outer adapter's previous index is redrawn only when it was set and differs.
                // Its new value comes from itemLimit, not from the clicked position.
                if (oldIndex != -1 && oldIndex != newIndex) {
                    adapter.notifyItemChanged(oldIndex)
                }
                adapter.offset = newIndex
                val calenderActivity = adapter.listener.owner as AGMG_DateCalenderActivity
                // The action view is shown whenever the new index is set and hidden when it is -1.
                if (newIndex != -1) {
                    (calenderActivity.binding.selectionActionView as AGMG_CustomTextView).setVisibility(View.VISIBLE)
                } else {
                    (calenderActivity.binding.selectionActionView as AGMG_CustomTextView).setVisibility(View.GONE)
                }
                calenderActivity.selectedEvent = model
            }

            2 -> {
                // A new requester is built on every click, and the permission string is taken from
                // the host's list at the clicked index.
                val requester = PermissionRequester(1, false)
                val permissionHost = holder as PermissionHost
                val permission = permissionHost.list[position] as String
                val listener = permissionHost.listener as PermissionResultListener
                requester.request(permissionHost.activity as Activity, permission, listener)
            }

            3 -> {
                val adapterHost = holder as GroupAdapterHost
                // Only this branch clears the flag; the type 4 branch leaves it unchanged.
                AGMG_SplashActivity.prefsManager.setFlag(false)
                val languageList = adapterHost.items
                val selectedName = (languageList[position] as AGMG_LanguageModel).name
                val selectedCode = (languageList[position] as AGMG_LanguageModel).code
                val modal = adapterHost.callback as SelectionListener
                val activity = modal.owner as AGMG_LanguageActivity
                // The selected flag makes the ad load happen only on the first pick; later picks
                // only change the language. The stored setting is read, with the built-in default
                // used when the key is absent.
                if (!activity.selected) {
                    activity.selected = true
                    val nativeAdData = (AGMG_SplashActivity.prefsManager.preferences as SharedPreferences).getString(
                        "nativeAdsLanguageScreenTwo",
                        "google#ca-app-pub-0000000000000000/0000000000#true#true@google#ca-app-pub-0000000000000000/0000000000#true#true"
                    )
                    activity.loadNativeAd(nativeAdData)
                }
                activity.appLanguage = selectedName
                activity.appLanguageCode = selectedCode
                // Items are matched by code, ignoring case, so "EN" and "en" are both marked and
                // every other item is unmarked; the full redraw after the loop shows the new
                // marks.
                for (itemIndex in languageList.indices) {
                    val model = languageList[itemIndex] as AGMG_LanguageModel
                    model.setTrue(selectedCode.equals(model.code, ignoreCase = true))
                }
                adapterHost.notifyDataSetChanged()
            }

            4 -> {
                val adapterHost = holder as GroupAdapterHost
                val languageList = adapterHost.items
                val selectedName = (languageList[position] as AGMG_LanguageModel).name
                val selectedCode = (languageList[position] as AGMG_LanguageModel).code
                val modal = adapterHost.callback as SelectionListener
                val activity = modal.owner as AGMG_LanguageSelectActivity
                if (!activity.selected) {
                    activity.selected = true
                    val nativeAdData = (AGMG_SplashActivity.prefsManager.preferences as SharedPreferences).getString(
                        "nativeAdsLanguageScreenTwo",
                        "google#ca-app-pub-0000000000000000/0000000000#true#true@google#ca-app-pub-0000000000000000/0000000000#true#true"
                    )
                    activity.loadNativeAd(nativeAdData)
                }
                activity.appLanguage = selectedName
                activity.appLanguageCode = selectedCode
                for (itemIndex in languageList.indices) {
                    val model = languageList[itemIndex] as AGMG_LanguageModel
                    model.setTrue(selectedCode.equals(model.code, ignoreCase = true))
                }
                adapterHost.notifyDataSetChanged()
            }

            5 -> {
                val adapterHost = holder as GroupAdapterHost
                // With no host the click is ignored.
                val modal = adapterHost.host
                if (modal != null) {
                    modal as BackupItemListener
                    modal.onItemClick(adapterHost.items[position] as AGMG_FileItemBackupModel)
                }
            }

            else -> {
                SpringDotsIndicator.Companion
                val dotsIndicator = holder as SpringDotsIndicator
                // Clicks do nothing unless dots are clickable. With no pager the page count is 0,
                // so no position passes. With 4 pages, positions 0 to 3 move the pager and 4 is
                // ignored.
                if (dotsIndicator.dotsClickable) {
                    val pager = dotsIndicator.pager
                    val pageCount = if (pager != null) pager.count else 0
                    if (position < pageCount) {
                        val attachedPager = dotsIndicator.pager!! as BaseDotsIndicator.Pager
                        // The true argument asks for an animated move to the page.
                        attachedPager.setCurrentItem(position, true)
                    }
                }
            }
        }
    }
}
