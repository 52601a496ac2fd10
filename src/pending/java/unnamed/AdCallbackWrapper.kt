/*
 * Routes many unrelated callback interfaces through one object: each constructor stores a target
 * object and a numeric type, and each method casts target to the class it expects. A method called
 * on a wrapper whose target is of another class fails with a ClassCastException, so the
 * constructor used decides which methods are usable. The largest path serves the schedule screen's
 * menu. It copies a scheduled text, deletes it together with its pending alarm, or sends it at
 * once through SmsSender, and then updates the local database, the widget, the event bus and the
 * visible list. Other methods forward ad results, finish render tasks, run an image-capture queue
 * under its lock, supply chip-layout measurements and configuration, steer camera zoom and focus,
 * and copy values into a map. A companion singleton built from the application context wraps a
 * PreferenceStore.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase

import com.lanmetor.messages.smstexting.R
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_HomeActivity
import com.lanmetor.messages.smstexting.activity.AGMG_LoveEmotionActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity
import com.lanmetor.messages.smstexting.chipslayoutmanager.AGMG_ChipsLayoutManager
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomViewPager
import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel
import com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.CircularRevealRelativeLayout

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Shared implementation of several callbacks; [type] selects which behaviour applies.
 */
class AdCallbackWrapper(target: Any?, @JvmField val type: Int) : InstanceFactory,
    AdShowCallback, ContentInfoAccessor, ChildViewHelper, LoadStateCallback,
    MenuCallback, CameraGestureListener, InstanceProvider, FontFileOpener,
    MessageLogger, FutureResultCallback, StatusListener, LoaderFactory, AdLoadCallback
{

    // The object every method casts and acts on. The primary constructor sets it, and several
    // secondary constructors pass null and then replace it with the object they build or receive.
    @JvmField
    var target: Any? = target

    // Type 14: the delegate goes through Checks.checkNotNull before it replaces the null target,
    // so the check runs before anything is stored.
    constructor(delegate: Delegate?) : this(null, 14) {
        Checks.checkNotNull(delegate)
        target = delegate
    }

    // Type 0: the target is the shared PreferenceStore for this context, and ensureLoaded runs
    // before cleanUp before any other method can reach the store. getInstance builds the singleton
    // through this constructor.
    constructor(context: Context) : this(null, 0) {
        val store = PreferenceStore.getInstance(context)
        target = store
        store.ensureLoaded()
        store.cleanUp()
    }

    // Type 21: only the view pager is kept as target; the layout argument is dropped.
    constructor(layout: CircularRevealRelativeLayout?, viewPager: AGMG_CustomViewPager?) : this(viewPager, 21)

    // Type 23, with the WorkDatabase as target.
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 23)

    // Any type code with a null target, except 18, which gets an empty insertion-ordered map for
    // sanitizeValues to fill.
    constructor(type: Int) : this(null, type) {
        when (type) {
            18 -> target = LinkedHashMap<String, Any?>()
        }
    }

    // Type 17: the ContentInfo becomes the target for source2, flags2, contentInfo, getClip2 and
    // toString.
    constructor(info: ContentInfo) : this(info, 17)

    override fun onAdClosed() {
    }

    // Types 3 and 4, and any type other than 5, hide the ad layout of the stored activity, so
    // target must be that activity. Type 5 logs the error and asks the splash screen's shared
    // loader for a fresh ad, with the target cast to AGMG_MessagesBackupActivity. This path passes
    // a CompositeHandler(21), where onStop passes an AdResultHandler(21).
    override fun onAdFailedToShow(error: String) {
        when (type) {
            3 -> (target as AGMG_HomeActivity).binding.adLayout.visibility = 8
            4 -> ((target as AGMG_LoveEmotionActivity).binding.adLayout as CircularRevealLinearLayout).visibility = 8
            5 -> {
                Log.e("ContentValues", "onAdFailedToShow: " + error)
                val loader = AGMG_SplashActivity.adLoader
                val adUnitId = AGMG_SplashActivity.adConfig.getAdUnitId()
                val handler = CompositeHandler(21)
                loader.loadAd(target as AGMG_MessagesBackupActivity, adUnitId, handler)
            }
            else -> ((target as AGMG_ShareMessagesActivity).binding.adLayout as CircularRevealLinearLayout).visibility = 8
        }
    }

    override fun onAdOpened() {
    }

    // The log text marks this as the ad-shown point. It clears the splash screen's showing flag,
    // sets its shared counter back to 0 and preloads the next ad for the backup activity, so
    // target must be an AGMG_MessagesBackupActivity.
    override fun onStop() {
        Log.e("ContentValues", "onAdShowed: ")
        AGMG_SplashActivity.isShowingAd = false
        AGMG_SplashActivity.adCounter = 0
        val loader = AGMG_SplashActivity.adLoader
        val adUnitId = AGMG_SplashActivity.adConfig.getAdUnitId()
        val handler = AdResultHandler(21)
        loader.loadAd(target as AGMG_MessagesBackupActivity, adUnitId, handler)
    }

    // Type 22 completes the RenderTask with the result and turns any throwable from complete into
    // fail. Every other type treats target as a CaptureRequestProcessor and runs its current
    // request once.
    override fun onSuccess(o: Any?) {
        when (type) {
            22 -> {
                val t = target as RenderTask
                try {
                    t.complete(o)
                } catch (ex: Throwable) {
                    t.fail(ex)
                }
            }
            else -> {
                // State is read and the busy flag set under the processor's lock, but the pipeline
                // itself runs outside the lock. The request, callback and bundle are copied into
                // locals first, so this run uses the values seen at that moment even if the fields
                // change during processing.
                val lock = (target as CaptureRequestProcessor).lock
                val processor: CaptureRequestProcessor
                val request: CaptureRequest
                val callback: CaptureCallbackHolder?
                val bundle: CaptureBundle?
                synchronized(lock) {
                    processor = target as CaptureRequestProcessor
                    // A closed processor drops the result at once, without setting isProcessing
                    // and without calling processNext.
                    if (processor.isClosed) {
                        return
                    }
                    processor.isProcessing = true
                    request = processor.currentRequest
                    callback = processor.pendingCallback
                    bundle = processor.pendingRequest
                }
                // If process throws an Exception, the current request is marked failed under the
                // lock. Only when both a pending callback and a pending bundle were captured does
                // the listener receive error code 2 with the exception's message and cause.
                try {
                    processor.pipeline.process(request)
                } catch (e: Exception) {
                    synchronized((target as CaptureRequestProcessor).lock) {
                        (target as CaptureRequestProcessor).currentRequest.markFailed()
                        if (callback != null && bundle != null) {
                            val message = e.message
                            val cause = e.cause
                            CameraLog.warn("ImageCapture", "Processing image failed! " + message)
                            (callback.listener as CaptureErrorListener).onError(2, message, cause)
                        }
                    }
                }
                // This step runs after both success and a caught Exception. The busy flag is
                // cleared under the lock, and processNext is called after the lock is released.
                val finished: CaptureRequestProcessor
                synchronized((target as CaptureRequestProcessor).lock) {
                    finished = target as CaptureRequestProcessor
                    finished.isProcessing = false
                }
                finished.processNext()
            }
        }
    }

    // Returns true whenever the holder's callback is a ScheduleMenuListener, whatever item was
    // chosen, and false when that callback is null. The listener's position indexes the activity's
    // scheduleList, and copy, delete and send are handled. Any other item id falls through and
    // still returns true.
    override fun onMenuItemClicked(
        menu: MenuModel,
        item: MenuItem
    ): Boolean {
        val listener = (target as OptionsHolder).callback as ScheduleMenuListener?
        if (listener != null) {
            val activity = listener.activity as AGMG_SMSScheduleActivity
            val itemId = item.itemId
            val list = activity.scheduleList
            val position = listener.position
            // Nested checks: an id that is neither copy nor delete goes on to the send test,
            // delete jumps to the alarm-cancel branch further down, and copy reaches the clipboard
            // branch at the end.
            if (itemId != R.id.copy) {
                if (itemId != R.id.delete) {
                    if (itemId == R.id.send) {
                        val model = list[position] as AGMG_TextScheduleModel
                        // Type 1 schedules send under the thread id stored in the schedule. Other
                        // types resolve a thread id from cleaned-up numbers.
                        if (model.getType() == 1) {
                            val settings = SendSettings()
                            val sender = SmsSender(activity, settings)
                            // Group send: commas become semicolons, the whole list is sent once
                            // under the schedule's thread, then each recipient after the first is
                            // sent a separate copy with thread 0. Example: "111,222,333" is sent
                            // to "111;222;333", then to "222" and to "333"; "111" gets no separate
                            // send.
                            if (model.getNumber().contains(",")) {
                                val numbers = model.getNumber().replace(",", ";")
                                sender.sendMessage(OutgoingMessage(model.getMessage(), numbers), model.getThread_id().toLong())
                                val ss = Pattern.compile(";").split(numbers)
                                for (i in 1 until ss.size) {
                                    sender.sendMessage(OutgoingMessage(model.getMessage(), ss[i]), 0L)
                                }
                                // Removes the copies that were stored in each recipient's own thread.
                                for (i in 1 until ss.size) {
                                    val recipientThreadId = ThreadUtils.getThreadId(activity, ss[i])
                                    val cursor = activity.contentResolver
                                        .query(
                                            Uri.withAppendedPath(
                                                Uri.parse("content://mms-sms/conversations/"),
                                                recipientThreadId.toString()
                                            ),
                                            arrayOf(
                                                "transport_type", "_id", "thread_id", "address", "body",
                                                "date", "date_sent", "read", "type", "status", "locked", "error_code",
                                                "sub", "sub_cs", "date", "date_sent", "read", "m_type", "msg_box", "d_rpt",
                                                "rr", "err_type", "locked", "st", "text_only"
                                            ), null, null,
                                            "normalized_date ASC"
                                        )
                                    // Only the last row of each recipient's thread, ordered by
                                    // normalized_date ascending, is deleted. Its transport_type
                                    // chooses the sms or the mms URI, and the row's _id is
                                    // appended to it. The first recipient's own thread is never
                                    // touched, because the loop starts at index 1.
                                    if (cursor != null) {
                                        if (cursor.moveToLast()) {
                                            if (cursor.getString(cursor.getColumnIndex("transport_type")) == "sms") {
                                                val uri = ContentUris.withAppendedId(
                                                    Uri.parse("content://sms"),
                                                    cursor.getString(cursor.getColumnIndex("_id")).toLong()
                                                )
                                                activity.contentResolver.delete(uri, null, null)
                                            } else {
                                                val uri = ContentUris.withAppendedId(
                                                    Uri.parse("content://mms"),
                                                    cursor.getString(cursor.getColumnIndex("_id")).toLong()
                                                )
                                                activity.contentResolver.delete(uri, null, null)
                                            }
                                        }
                                        cursor.close()
                                    }
                                }
                                // The posted event of type 2 carries a model built from the
                                // scheduled time, both formatted as dd/MM/yyyy and kept raw for
                                // sorting, and marked unread. The schedule row is deleted from the
                                // database before the event is posted.
                                val messageModel = AGMG_MessageModel()
                                messageModel.setThreadId(model.getThread_id().toLong())
                                messageModel.setDate(
                                    SimpleDateFormat("dd/MM/yyyy")
                                        .format(Date(model.getTime().toLong()))
                                )
                                messageModel.setSorted(model.getTime().toLong())
                                messageModel.setRead(0)
                                messageModel.setBody(model.getMessage())
                                activity.database.deleteSchedule(model.getId())
                                val event = AGMG_EventHandleModel()
                                event.setType(2)
                                event.setMessage_data(messageModel)
                                event.setId(model.getId())
                                EventDispatcher.getDefault().post(event)
                            } else {
                                // Single-recipient type 1 send: one message under the stored
                                // thread, then the same delete-and-post steps as the group case,
                                // with the delete done before the model is built.
                                val number = model.getNumber()
                                sender.sendMessage(OutgoingMessage(model.getMessage(), number), model.getThread_id().toLong())
                                activity.database.deleteSchedule(model.getId())
                                val messageModel = AGMG_MessageModel()
                                messageModel.setThreadId(model.getThread_id().toLong())
                                messageModel.setDate(
                                    SimpleDateFormat("dd/MM/yyyy")
                                        .format(Date(model.getTime().toLong()))
                                )
                                messageModel.setSorted(model.getTime().toLong())
                                messageModel.setRead(0)
                                messageModel.setBody(model.getMessage())
                                val event = AGMG_EventHandleModel()
                                event.setType(2)
                                event.setMessage_data(messageModel)
                                event.setId(model.getId())
                                EventDispatcher.getDefault().post(event)
                            }
                            // After either type 1 send, the conversation for the stored thread
                            // takes the message and the current time, and the widget refreshes.
                            // The list is then reloaded from the database, so it shows only what
                            // is still scheduled.
                            val database = activity.database
                            val conversationId = database.getConversationId(model.getThread_id().toLong())
                            val message = model.getMessage()
                            val currentTimeMillis = System.currentTimeMillis()
                            database.updateConversation(
                                activity.database.getConversationKey(model.getThread_id().toLong()),
                                0, currentTimeMillis, conversationId, message
                            )
                            AGMG_MessageWidgetService.updateWidget(activity)
                            list.clear()
                            list.addAll(activity.database.getAllSchedules())
                            // A non-empty list gets its layout manager and adapter attached again.
                            // An empty one hides the list and shows the empty view. Either way,
                            // the adapter then receives the same list object and a full refresh.
                            if (list.size > 0) {
                                (activity.binding.recyclerView as RecyclerView).setLayoutManager(LinearLayoutManager(1))
                                (activity.binding.recyclerView as RecyclerView).setAdapter(activity.adapter)
                            } else {
                                (activity.binding.recyclerView as RecyclerView).visibility = 8
                                (activity.binding.emptyView as CircularRevealLinearLayout).visibility = 0
                            }
                            val adapter = activity.adapter
                            adapter.items = list
                            adapter.notifyDataSetChanged()
                        } else {
                            // Non-type-1 schedules: a comma list is split, separators are stripped
                            // from each number, and the set of distinct numbers looks up the group
                            // thread id. The cleaned numbers are then joined again with commas in
                            // their original order, duplicates kept. Example: "(111) 222,333-444"
                            // becomes "111222" and "333444", and then "111222;333444".
                            var number = model.getNumber()
                            val settings = SendSettings()
                            val sender = SmsSender(activity, settings)
                            val threadId: Long
                            if (number.contains(",")) {
                                val ss = Pattern.compile(",").split(number)
                                for (i in ss.indices) {
                                    ss[i] = PhoneNumberUtils.stripSeparators(ss[i])
                                }
                                val set = HashSet<String>()
                                Collections.addAll(set, *ss)
                                // The builder starts from the first number, and each later number
                                // is appended after a comma.
                                var builder = Optional.ofNullable(ss[0]).map(StringBuilderFactory(1))
                                    .orElse(null) as StringBuilder?
                                for (i in 1 until ss.size) {
                                    if (builder == null) {
                                        builder = StringBuilder("null")
                                    }
                                    builder.append(",")
                                    builder.append(ss[i])
                                }
                                threadId = ThreadUtils.getThreadIdForRecipients(activity, set)
                                Objects.requireNonNull(builder)
                                // From here on the numbers are separated by semicolons, and
                                // sending follows the type 1 pattern: one group message, then
                                // separate copies to every recipient after the first.
                                number = builder!!.toString().replace(",", ";")
                                sender.sendMessage(OutgoingMessage(model.getMessage(), number), threadId)
                                val recipients = Pattern.compile(";").split(number)
                                for (i in 1 until recipients.size) {
                                    sender.sendMessage(OutgoingMessage(model.getMessage(), recipients[i]), 0L)
                                }
                                // Removes the copies that were stored in each recipient's own thread.
                                for (i in 1 until recipients.size) {
                                    val recipientThreadId = ThreadUtils.getThreadId(activity, recipients[i])
                                    val cursor = activity.contentResolver
                                        .query(
                                            Uri.withAppendedPath(
                                                Uri.parse("content://mms-sms/conversations/"),
                                                recipientThreadId.toString()
                                            ),
                                            arrayOf(
                                                "transport_type", "_id", "thread_id", "address", "body",
                                                "date", "date_sent", "read", "type", "status", "locked", "error_code",
                                                "sub", "sub_cs", "date", "date_sent", "read", "m_type", "msg_box", "d_rpt",
                                                "rr", "err_type", "locked", "st", "text_only"
                                            ), null, null,
                                            "normalized_date ASC"
                                        )
                                    // Skips a null or empty cursor; otherwise the last row of the
                                    // recipient's thread is deleted as in the type 1 path.
                                    if (cursor != null && cursor.count > 0) {
                                        if (cursor.moveToLast()) {
                                            if (cursor.getString(cursor.getColumnIndex("transport_type")) == "sms") {
                                                val uri = ContentUris.withAppendedId(
                                                    Uri.parse("content://sms"),
                                                    cursor.getString(cursor.getColumnIndex("_id")).toLong()
                                                )
                                                activity.contentResolver.delete(uri, null, null)
                                            } else {
                                                val uri = ContentUris.withAppendedId(
                                                    Uri.parse("content://mms"),
                                                    cursor.getString(cursor.getColumnIndex("_id")).toLong()
                                                )
                                                activity.contentResolver.delete(uri, null, null)
                                            }
                                        }
                                        cursor.close()
                                    }
                                }
                            } else {
                                // A single number resolves its own thread id, and the message is
                                // sent once under it.
                                threadId = ThreadUtils.getThreadId(activity, number)
                                sender.sendMessage(OutgoingMessage(model.getMessage(), number), threadId)
                            }
                            // The schedule row is removed first. hasConversation then decides
                            // whether an existing conversation is updated or a new one is built
                            // from the provider.
                            activity.database.deleteSchedule(model.getId())
                            if (activity.database.hasConversation(threadId)) {
                                // Existing conversation: it is updated with the message and the
                                // current time, the widget refreshes, and an event of type 2 is
                                // posted with the resolved thread id and the scheduled time.
                                val database = activity.database
                                val conversationId = database.getConversationId(threadId)
                                val message = model.getMessage()
                                val currentTimeMillis = System.currentTimeMillis()
                                database.updateConversation(
                                    activity.database.getConversationKey(threadId),
                                    0, currentTimeMillis, conversationId, message
                                )
                                AGMG_MessageWidgetService.updateWidget(activity)
                                val messageModel = AGMG_MessageModel()
                                messageModel.setThreadId(threadId)
                                messageModel.setDate(
                                    SimpleDateFormat("dd/MM/yyyy")
                                        .format(Date(model.getTime().toLong()))
                                )
                                messageModel.setSorted(model.getTime().toLong())
                                messageModel.setRead(0)
                                messageModel.setBody(model.getMessage())
                                val event = AGMG_EventHandleModel()
                                event.setType(2)
                                event.setMessage_data(messageModel)
                                event.setId(model.getId())
                                EventDispatcher.getDefault().post(event)
                            } else {
                                // The thread is new: build its conversation entry from the provider.
                                val cursor = activity.contentResolver
                                    .query(
                                        Uri.withAppendedPath(
                                            Uri.parse("content://mms-sms/conversations/"),
                                            threadId.toString()
                                        ), ConversationQuery.PROJECTION, null, null, "normalized_date ASC"
                                    )
                                // Only the first row is read, which is the oldest under the
                                // ascending sort. Columns 0, 3 and 4 are read as the thread id,
                                // the recipient ids and the body, and column 1 is used below as
                                // the time.
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        val conversationThreadId = cursor.getLong(0)
                                        val messageModel = AGMG_MessageModel()
                                        messageModel.setThreadId(conversationThreadId)
                                        val body = cursor.getString(4)
                                        val recipientIds = cursor.getString(3)
                                        val addresses = HashMap<Long, String>()
                                        // All canonical addresses are loaded into an id-to-address
                                        // map so that parseRecipients can turn the thread's
                                        // recipient ids into addresses. A null address cursor
                                        // fails requireNonNull.
                                        val addressCursor = activity.contentResolver
                                            .query(
                                                Uri.parse("content://mms-sms/canonical-addresses"), null, null,
                                                null, null
                                            )
                                        Objects.requireNonNull(addressCursor)
                                        if (addressCursor!!.moveToFirst()) {
                                            do {
                                                addresses[addressCursor.getLong(0)] = addressCursor.getString(1)
                                            } while (addressCursor.moveToNext())
                                        }
                                        addressCursor.close()
                                        val recipients = ConversationQuery.parseRecipients(recipientIds, addresses)
                                        val contact: ContactInfo
                                        // The first recipient's contact is looked up with the flag
                                        // true only when the thread has several recipients.
                                        if (recipients.size > 1) {
                                            contact = ConversationQuery.lookupContact(activity, recipients[0] as String, true)
                                        } else {
                                            contact = ConversationQuery.lookupContact(activity, recipients[0] as String, false)
                                        }
                                        var addressBuilder = Optional.ofNullable(contact.address as String?)
                                            .map(StringBuilderFactory(1)).orElse(null) as StringBuilder?
                                        var photoBuilder = Optional.ofNullable(contact.photo as String?)
                                            .map(StringBuilderFactory(1)).orElse(null) as StringBuilder?
                                        var emailBuilder = Optional.ofNullable(contact.email as String?)
                                            .map(StringBuilderFactory(1)).orElse(null) as StringBuilder?
                                        var nameBuilder = Optional.ofNullable(contact.name as String?)
                                            .map(StringBuilderFactory(1)).orElse(null) as StringBuilder?
                                        messageModel.setStatus(contact.status)
                                        // Each further recipient is added to the fields. Addresses
                                        // are joined with " , ", except that the last one gets " &
                                        // ", and photos, emails and names are joined with commas.
                                        // Example: contacts with addresses A, B and C give "A , B
                                        // & C". Status is overwritten on every pass, so the last
                                        // recipient's status is kept.
                                        for (i in 1 until recipients.size) {
                                            val other = ConversationQuery.lookupContact(activity, recipients[i] as String, true)
                                            val lastIndex = recipients.size - 1
                                            val otherAddress = other.address as String?
                                            if (i == lastIndex) {
                                                if (addressBuilder == null) {
                                                    addressBuilder = StringBuilder("null")
                                                }
                                                addressBuilder.append(" & ")
                                                addressBuilder.append(otherAddress)
                                            } else {
                                                if (addressBuilder == null) {
                                                    addressBuilder = StringBuilder("null")
                                                }
                                                addressBuilder.append(" , ")
                                                addressBuilder.append(otherAddress)
                                            }
                                            if (photoBuilder == null) {
                                                photoBuilder = StringBuilder("null")
                                            }
                                            photoBuilder.append(",")
                                            photoBuilder.append(other.photo as String?)
                                            if (emailBuilder == null) {
                                                emailBuilder = StringBuilder("null")
                                            }
                                            emailBuilder.append(",")
                                            emailBuilder.append(other.email as String?)
                                            if (nameBuilder == null) {
                                                nameBuilder = StringBuilder("null")
                                            }
                                            nameBuilder.append(",")
                                            nameBuilder.append(other.name as String?)
                                            messageModel.setStatus(other.status)
                                        }
                                        messageModel.setAddress(addressBuilder?.toString())
                                        messageModel.setName(nameBuilder?.toString())
                                        messageModel.setPhoto(photoBuilder?.toString())
                                        messageModel.setEmail(emailBuilder?.toString())
                                        // A non-empty body is stored as it is, or as "Location"
                                        // when it contains the location marker. The filter
                                        // patterns below run on the raw body, not on the stored
                                        // text.
                                        if (!TextUtils.isEmpty(body)) {
                                            // The first pattern is matched against the number: two
                                            // capital letters, an optional hyphen, then six
                                            // letters or digits, as in "AX-ABCDEF". The second is
                                            // matched against the body and looks for a run of X, x
                                            // or * followed by at least three digits, as in
                                            // "XXXX1234".
                                            val pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}")
                                            val pattern1 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}")
                                            val matcher = pattern.matcher(number)
                                            if (body.contains(LocationConstants.LOCATION_MARKER)) {
                                                messageModel.setBody("Location")
                                            } else {
                                                messageModel.setBody(body)
                                            }
                                            val matcher1 = pattern1.matcher(body)
                                            // Filter: 0 personal, 1 masked-number sender, 2 sender code, 3 banking.
                                            if (!number.contains(",") && messageModel.getStatus() != 1) {
                                                // Filter choice: status 1 gives 0. Otherwise any of
                                                // the listed banking words in the lower-cased body
                                                // gives 3. Otherwise a number matching the first
                                                // pattern gives 1 when the body holds a masked
                                                // number, and 2 when the body lacks "otp"; when it
                                                // has "otp", the filter is not set here. Any other
                                                // number gives 0. Example: number "AX-ABCDEF" with
                                                // body "card XXXX1234 used" gives 1.
                                                if (!messageModel.getBody().lowercase(Locale.getDefault()).contains("credited")
                                                    && !messageModel.getBody().lowercase(Locale.getDefault()).contains("debited")
                                                    && !messageModel.getBody().lowercase(Locale.getDefault()).contains("account no")
                                                    && !messageModel.getBody().lowercase(Locale.getDefault()).contains("bank")
                                                    && !messageModel.getBody().lowercase(Locale.getDefault()).contains("transferred")
                                                    && !messageModel.getBody().lowercase(Locale.getDefault()).contains("a/c")
                                                    && !messageModel.getBody().lowercase(Locale.getDefault()).contains("withdrawn")
                                                ) {
                                                    if (matcher.find()) {
                                                        if (matcher1.find()) {
                                                            messageModel.setFilter(1)
                                                        } else if (!body.lowercase(Locale.getDefault()).contains("otp")) {
                                                            messageModel.setFilter(2)
                                                        }
                                                    } else {
                                                        messageModel.setFilter(0)
                                                    }
                                                } else {
                                                    messageModel.setFilter(3)
                                                }
                                            } else {
                                                messageModel.setFilter(0)
                                            }
                                            // Both the date text and the sort key come from column
                                            // 1 of the conversation row, not from the schedule
                                            // time.
                                            messageModel.setDate(
                                                ModelHelpers.dateFormatFor(0, 0, 0, messageModel, "dd/MM/yyyy")
                                                    .format(Date(cursor.getLong(1)))
                                            )
                                            messageModel.setSorted(cursor.getLong(1))
                                        } else {
                                            // An empty body goes to ModelHelpers.applyDefaults
                                            // with "Multi Media" instead of being filtered.
                                            ModelHelpers.applyDefaults(0, 0, 0, messageModel, "Multi Media")
                                            messageModel.setDate(
                                                ModelHelpers.createDateFormat(messageModel, 0, "dd/MM/yyyy")
                                                    .format(Date(cursor.getLong(1)))
                                            )
                                            messageModel.setSorted(cursor.getLong(1))
                                        }
                                        // The new conversation is inserted and the widget
                                        // refreshed. The row's database id is then read back by
                                        // thread id and set on the model before the main activity,
                                        // if an instance exists, adds it.
                                        activity.database.insertConversation(messageModel)
                                        AGMG_MessageWidgetService.updateWidget(activity)
                                        messageModel.setId(activity.database.getConversationId(conversationThreadId))
                                        val mainActivity = AGMG_MainActivity.instance
                                        if (mainActivity != null) {
                                            mainActivity.addConversation(messageModel)
                                        }
                                    }
                                    cursor.close()
                                }
                            }
                            list.clear()
                            list.addAll(activity.database.getAllSchedules())
                            if (list.size > 0) {
                                (activity.binding.recyclerView as RecyclerView).setLayoutManager(LinearLayoutManager(1))
                                (activity.binding.recyclerView as RecyclerView).setAdapter(activity.adapter)
                            } else {
                                (activity.binding.recyclerView as RecyclerView).visibility = 8
                                (activity.binding.emptyView as CircularRevealLinearLayout).visibility = 0
                            }
                            val adapter = activity.adapter
                            adapter.items = list
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // PendingIntent matching compares the component, the action and the request
                    // code, so this lookup finds a broadcast registered with the same three
                    // values. The schedule id serves as the request code, and the flag value
                    // depends on whether the SDK level is 31 or higher.
                    val intent = Intent(activity, AGMG_ScheduleMessageSend::class.java)
                    intent.setAction("SomeAction")
                    val broadcast: PendingIntent?
                    if (Build.VERSION.SDK_INT >= 31) {
                        broadcast = PendingIntent.getBroadcast(
                            activity,
                            (list[position] as AGMG_TextScheduleModel).getId().toInt(), intent, 570425344
                        )
                    } else {
                        broadcast = PendingIntent.getBroadcast(
                            activity,
                            (list[position] as AGMG_TextScheduleModel).getId().toInt(), intent, 603979776
                        )
                    }
                    val alarmManager = activity.getSystemService("alarm") as AlarmManager
                    // A null broadcast leaves nothing to cancel, but the schedule is still deleted
                    // and removed from the list.
                    if (broadcast != null) {
                        alarmManager.cancel(broadcast)
                    }
                    // The row is deleted by id, the item is removed from the list by object, and
                    // the adapter is told about the single removal at that position. The list and
                    // the empty view then swap visibility according to whether anything is left.
                    activity.database.deleteSchedule((list[position] as AGMG_TextScheduleModel).getId())
                    list.remove(list[position])
                    activity.adapter.notifyItemRemoved(position)
                    if (list.size > 0) {
                        (activity.binding.recyclerView as RecyclerView).visibility = 0
                        (activity.binding.emptyView as CircularRevealLinearLayout).visibility = 8
                    } else {
                        (activity.binding.recyclerView as RecyclerView).visibility = 8
                        (activity.binding.emptyView as CircularRevealLinearLayout).visibility = 0
                    }
                }
            } else {
                (activity.getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(
                        ClipData.newPlainText(
                            (list[position] as AGMG_TextScheduleModel).getId(),
                            (list[position] as AGMG_TextScheduleModel).getMessage()
                        )
                    )
                // The copy branch puts the scheduled message on the clipboard, labelled with the
                // schedule id, and then shows a short toast.
                Toast.makeText(activity, activity.getString(R.string.copy_successfully), 0).show()
            }
            // Reached after any item once the listener is present, including unhandled ids.
            return true
        }
        return false
    }

    // Only type 22 reacts, by failing its RenderTask; every other type ignores the failure.
    override fun onFailure(e: Throwable) {
        when (type) {
            22 -> (target as RenderTask).fail(e)
        }
    }

    override fun onAttached(menu: MenuModel) {
    }

    // Target must be AGMG_EmotionActivity; its isLoaded flag is set to true.
    override fun setLoaded() {
        (target as AGMG_EmotionActivity).isLoaded = true
    }

    // Returns J() of the layout manager target.
    override fun getItemCount(): Int {
        return (target as androidx.recyclerview.widget.e).J()
    }

    // Subtracts the item's left margin from B(view), so the offset includes that margin; for
    // example, 40 with a margin of 8 gives 32. The view's params must be ItemLayoutParams, or the
    // cast throws.
    override fun getStartOffset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.e.B(view) - layoutParams.leftMargin
    }

    // The end counterpart: E(view) plus the right margin, so 100 with a margin of 8 gives 108.
    override fun getEndOffset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return androidx.recyclerview.widget.e.E(view) + layoutParams.rightMargin
    }

    // Returns v(i) of the layout manager target.
    override fun getChildAt(i: Int): View {
        return (target as androidx.recyclerview.widget.e).v(i)
    }

    // Computes field o minus K() on the layout manager target.
    override fun getSpaceRemaining(): Int {
        val manager = target as androidx.recyclerview.widget.e
        return manager.o - manager.K()
    }

    // The AssetResourceLoader is built with type 0, the target AssetManager and this wrapper.
    override fun createLoader(bb: OptionsHolder): ResourceLoader {
        return AssetResourceLoader(0, target as AssetManager, this)
    }

    // Ignores target and builds the font source from the given manager and path with the constant
    // 1.
    override fun openFontFile(manager: AssetManager, s: String): FontSource {
        return AssetFontFile(manager, s, 1)
    }

    // Target is a Class here, and ObjectAllocator.instance allocates it. Any Exception is rethrown
    // as a RuntimeException that names the class and suggests an InstanceCreator, a TypeAdapter or
    // a no-args constructor.
    override fun createInstance(): Any {
        val b = target as Class<*>
        try {
            return ObjectAllocator.instance.allocate(b)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of " + b + ". Registering an InstanceCreator"
                        + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    // Reads seven parts from the DependencyBundle target. The constructor call puts the four value
    // providers first, then the two options, then params, which is not the order they are read in.
    override fun provide(): Any {
        val bundle = target as DependencyBundle
        val first = bundle.firstProvider as ValueProvider
        val firstOption = bundle.firstOption as OptionProvider
        val secondOption = bundle.secondOption as OptionProvider
        val second = bundle.secondProvider as ValueProvider
        val third = bundle.thirdProvider as ValueProvider
        val fourth = bundle.fourthProvider as ValueProvider
        val params = bundle.params as LayoutParamsBundle
        return ProvidedComponent(first, second, third, fourth, firstOption, secondOption, params)
    }

    // Does nothing with the message.
    override fun logMessage(s: String) {
    }

    // Boxes primitive arrays; the other supported types are stored as they are.
    fun sanitizeValues(values: HashMap<*, *>) {
        // Copies every entry into the target map, the one type 18 creates, and replaces any
        // existing key. Nulls are stored as null and primitive arrays become boxed arrays, so
        // IntArray [1, 2] becomes Array<Int> [1, 2]. Any other type, such as a Short or a List,
        // throws IllegalArgumentException, and the entries copied before it stay in the map. Keys
        // must be Strings, or the cast throws.
        for (entry in values.entries) {
            val key = entry.key as String
            var value = entry.value
            val map = target as LinkedHashMap<String, Any?>
            if (value != null) {
                val valueType = value::class
                value = when (valueType) {
                    Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class,
                    String::class, Array<Boolean>::class, Array<Byte>::class, Array<Int>::class,
                    Array<Long>::class, Array<Float>::class, Array<Double>::class,
                    Array<String>::class -> value
                    BooleanArray::class -> (value as BooleanArray).toTypedArray()
                    ByteArray::class -> (value as ByteArray).toTypedArray()
                    IntArray::class -> (value as IntArray).toTypedArray()
                    LongArray::class -> (value as LongArray).toTypedArray()
                    FloatArray::class -> (value as FloatArray).toTypedArray()
                    DoubleArray::class -> (value as DoubleArray).toTypedArray()
                    else -> throw IllegalArgumentException("Key $key has invalid type $valueType")
                }
            }
            map[key] = value
        }
    }

    // Holds the lock on this wrapper and the store's own lock while clearing. apply applies the
    // change in memory at once and writes it to storage later, so the write may finish after this
    // method returns.
    @Synchronized
    fun clearPreferences() {
        val store = target as PreferenceStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    // Returns z() of the chips manager's anchor view; target must be AGMG_ChipsLayoutManager.
    val childWidth: Int
        get() = androidx.recyclerview.widget.e.z((target as AGMG_ChipsLayoutManager).anchor.view as View)

    // Returns L() of the chips manager target.
    val availableWidth: Int
        get() = (target as AGMG_ChipsLayoutManager).L()

    // Computes field p minus I() on the chips manager target.
    val rowSpace: Int
        get() {
            val manager: androidx.recyclerview.widget.e = target as AGMG_ChipsLayoutManager
            return manager.p - manager.I()
        }

    // The ContentInfo accessors serve type 17, and each one reads the wrapped object directly on
    // every call.
    override val source2: Int
        get() = (target as ContentInfo).source

    override val flags2: Int
        get() = (target as ContentInfo).flags

    override val contentInfo: ContentInfo
        get() = target as ContentInfo

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    // Forwards to the target, which must itself be a StatusListener.
    override fun reportError(error: String) {
        (target as StatusListener).reportError(error)
    }

    // Forwards to the target StatusListener, the same as reportError.
    override fun notifyMessage(message: String) {
        (target as StatusListener).notifyMessage(message)
    }

    // Type 17 prints the wrapped ContentInfo inside "ContentInfoCompat{...}"; every other type
    // uses the default text.
    override fun toString(): String {
        return when (type) {
            17 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    // Returns RowConfig(0) only when fields n and p of the chips manager are both 0, and
    // RowConfig(1) in every other case.
    fun createRowConfig(): RowConfig {
        return if ((target as AGMG_ChipsLayoutManager).n == 0 && (target as AGMG_ChipsLayoutManager).p == 0) {
            RowConfig(0)
        } else {
            RowConfig(1)
        }
    }

    // Builds the chips layout setup. H() equal to 1 picks a CompositeHandler(25) as the factory,
    // and any other value picks a LayoutHandler(18). That factory supplies the measurer, the
    // gravity resolver and, through its selector factory, the row selector for the manager's
    // rowState.
    fun createLayoutConfig(
        rowConfig: RowConfig,
        rowBreaker: RowBreaker,
    ): LayoutConfig {
        val manager = target as AGMG_ChipsLayoutManager
        val factory: OrientationFactory
        if (manager.H() == 1) {
            factory = CompositeHandler(25)
        } else {
            factory = LayoutHandler(18)
        }
        val layoutManager = target as AGMG_ChipsLayoutManager
        val measurer = factory.createMeasurer(layoutManager)
        val cache = manager.viewCache
        val handler = manager.layoutHandler
        val resolver = factory.createGravityResolver()
        val params = LayoutParamsBundle(4)
        params.cache = cache
        params.handler = handler
        params.resolver = resolver
        // Four keys map to three modifiers. Keys 17 and 16 share one instance, so a lookup for
        // either returns the same object.
        val gravityModifiers = GravityModifierMap(7, false)
        val modifiers = SparseArray<GravityModifier>()
        gravityModifiers.modifiers = modifiers
        val centerModifier = GravityModifier(1)
        val topModifier = GravityModifier(2)
        val bottomModifier = GravityModifier(0)
        modifiers.put(48, topModifier)
        modifiers.put(80, bottomModifier)
        modifiers.put(17, centerModifier)
        modifiers.put(16, centerModifier)
        val rowSelector = factory.selectorFactory().forState(manager.rowState)
        // The config's cache is the same viewCache object as the one placed in params, and the
        // caller's row config and breaker are stored unchanged.
        val config = LayoutConfig(0)
        config.listeners = ArrayList()
        config.measurer = measurer
        config.cache = layoutManager.viewCache
        config.layoutManager = layoutManager
        config.params = params
        config.rowConfig = rowConfig
        config.rowBreaker = rowBreaker
        config.gravityModifiers = gravityModifiers
        config.rowSelector = rowSelector
        return config
    }

    // Multiplies the maximum ratio of the current zoom state by f, so f = 0.5 with a maximum of 8
    // asks for a ratio of 4. A null camera or a missing current value makes !! throw.
    override fun setZoom(f: Float) {
        val screen = target as CameraScreen
        val camera = screen.camera!!
        val zoom = camera.getCameraInfo().getZoomState().currentValue()!!
        val ratio = (zoom as ZoomValue).getMaxRatio() * f
        val sameCamera = screen.camera!!
        (sameCamera.getCameraControl() as CameraControls).setZoomRatio(ratio)
    }

    // Acts only in CAMERA mode, and other modes ignore the tap. It builds a metering point from
    // the view coordinates, sets auto-cancel to five seconds (5000 ms) and draws the indicator at
    // the truncated point. It then starts focus, and FocusResultHandler runs on the camera
    // executor when the future completes.
    override fun focusAt(f: Float, f2: Float) {
        val screen = target as CameraScreen
        if (screen.mode == CameraMode.CAMERA) {
            val meteringPointFactory = screen.getBinding().cameraView.getPreviewView().getMeteringPointFactory()
            val focusPoint = meteringPointFactory.createPoint(f, f2)
            val requestBuilder = FocusRequest(focusPoint)
            requestBuilder.autoCancelMillis = TimeUnit.SECONDS.toMillis(5L)
            val request = FocusRequest(requestBuilder)
            val binding = screen.getBinding()
            val point = Point(f.toInt(), f2.toInt())
            binding.focusIndicator.showAt(point)
            val camera = screen.camera!!
            val future = (camera.getCameraControl() as CameraControls).startFocus(request)
            val resultHandler = FocusResultHandler(1, future, screen)
            val executor = screen.cameraExecutor
            future.addListener(resultHandler, executor)
        }
    }

    // Holds the single shared wrapper of type 0.
    companion object {
        @JvmField
        var instance: AdCallbackWrapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdCallbackWrapper {
            val applicationContext = context.applicationContext
            var current: AdCallbackWrapper?
            synchronized(AdCallbackWrapper::class.java) {
                current = instance
                if (current == null) {
                    current = AdCallbackWrapper(applicationContext)
                    instance = current
                }
            }
            // current is never null here, because the block above either read an existing instance
            // or created and stored one.
            return current!!
        }
    }
}
