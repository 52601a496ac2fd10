/*
 * Gathers static helpers the screens share: starting a worker thread with a main-looper handler,
 * reading text views, building paths and selections from a message id, filling a freshly sent
 * message, and saving a conversation before refreshing the widget. The path, selection and logging
 * helpers all append to the caller's StringBuilder in place, so each call needs a fresh builder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/** Small shared steps of the screens: logging (from {@link LogUtils}), threads, text, lists, files. */
public class MessageHelper extends LogUtils {

    /** Starts the thread and returns a main-thread handler for the step that follows it. */
    public static Handler startWithHandler(Thread thread) {
        thread.start();
        // The handler is made after start, on whatever thread calls this, but it always posts to
        // the main looper. The thread is not joined, so the handler's work may run before the
        // thread ends.
        return new Handler(Looper.getMainLooper());
    }

    public static Handler startThread(Thread thread) {
        return startWithHandler(thread);
    }

    public static String getText(TextView view) {
        // String.valueOf turns a null text into "null" instead of throwing, and drops any spans
        // the CharSequence carries.
        return String.valueOf(view.getText());
    }

    public static String getTrimmedText(TextView view) {
        // A field holding only spaces reads as empty.
        return getText(view).trim();
    }

    public static void addAll(List list, Object a, Object b, Object c, Object d) {
        // A raw List: the four values go in argument order with no type check, and nulls are added
        // unless the list rejects them.
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    public static void addAllStrings(List<String> list, String a, String b, String c, String d) {
        addAll(list, a, b, c, d);
    }

    /** Orders by the sort time, newest first: sorted is the other model's sort time. */
    public static int compareSorted(AGMG_MessageModel model, Long sorted) {
        // Reversed compareTo: sorted 200 against a model time of 100 gives a positive result,
        // equal times give 0, and a null on either side throws NullPointerException.
        return sorted.compareTo(model.getSorted());
    }

    /** Appends value in the given DecimalFormat pattern and the unit, e.g. "12.5 KB". */
    public static String formatSize(String pattern, double value, StringBuilder sb, String unit) {
        // A new DecimalFormat on every call: pattern "#.#" and 12.53 give "12.5". The unit is
        // appended as given, so it carries its own leading space, and any earlier builder content
        // stays in the result.
        sb.append(new DecimalFormat(pattern).format(value));
        sb.append(unit);
        return sb.toString();
    }

    public static double getFileSize(File file) {
        // The length in bytes, widened to double; a missing file gives 0.
        return file.length();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /** Creates the empty file, and the app's folders it lies in when they are missing. */
    public static void createFile(String path) {
        try {
            // path must name a folder, since getParentFile is null for a bare name. The mkdirs
            // result is not checked: if the folders cannot be made, createNewFile throws the
            // IOException logged below. An existing file is left as it is.
            new File(path).getParentFile().mkdirs();
            new File(path).createNewFile();
        } catch (IOException e) {
            // Resolves to the Exception overload below, as it is more specific than LogUtils'
            // Throwable one.
            logError(e, new StringBuilder("createFile: "), "MessageHelper");
        }
    }

    public static View inflate(View context, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from the given view's context, so theme attributes resolve as for
        // that view. With attach true the result is root, not the new view.
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }

    public static View inflateItem(View context, int layout, ViewGroup root, boolean attach) {
        return inflate(context, layout, root, attach);
    }

    public static void showToast(Context context, int text, Context owner, int duration) {
        // The text is resolved through the first context but shown through owner; duration is
        // Toast.LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(owner, context.getString(text), duration).show();
    }

    public static void showMessage(Context context, int text, Context owner, int duration) {
        showToast(context, text, owner, duration);
    }

    public static PopupWindow createPopupWindow(int width, int height, int animationStyle, View content, boolean focusable) {
        // Size and focusability are fixed here; animationStyle is a style resource, -1 for the
        // platform default, or 0 for no animation.
        PopupWindow window = new PopupWindow(content, width, height, focusable);
        window.setAnimationStyle(animationStyle);
        return window;
    }

    /** Sets the model's date text: time in the given format, e.g. "dd/MM/yyyy". */
    public static void applyDate(long time, SimpleDateFormat format, AGMG_MessageModel model) {
        // format(Object) reads the long as epoch milliseconds and uses the format's own time zone.
        model.setDate(format.format(time));
    }

    /**
     * Stores a new conversation row and asks the home-screen widget to reload its list, as the
     * other writers of the Conversation table do after insertConversation.
     */
    public static void saveConversation(TextMessageDatabase database, AGMG_MessageModel model, Fragment fragment) {
        // The activity is fetched first, so a detached fragment throws IllegalStateException
        // before anything is written.
        Context context = fragment.requireActivity();
        database.insertConversation(model);
        AGMG_MessageWidgetService.requestWidgetUpdate(context);
    }

    public static void insertMessage(TextMessageDatabase database, AGMG_MessageModel model, Fragment fragment) {
        saveConversation(database, model, fragment);
    }

    /**
     * After saveConversation: gives the model the id the database assigned to the thread's row
     * (so the conversation screen opened next can update it) and returns the fragment's activity.
     */
    public static Context saveThread(TextMessageDatabase database, long threadId, AGMG_MessageModel model, Fragment fragment) {
        // The model's old id is overwritten with whatever getConversationId returns for threadId;
        // this happens even when requireActivity then throws.
        model.setId(database.getConversationId(threadId));
        return fragment.requireActivity();
    }

    public static Context syncThread(TextMessageDatabase database, long threadId, AGMG_MessageModel model, Fragment fragment) {
        return saveThread(database, threadId, model, fragment);
    }

    public static Context updateThreadAndGetContext(TextMessageDatabase database, long threadId, AGMG_MessageModel model, Fragment fragment) {
        return saveThread(database, threadId, model, fragment);
    }

    /** A new, empty message for the thread the compose sheet just sent to; fillMediaModel fills it. */
    public static AGMG_TextSMSModel newSmsModel(Fragment fragment) {
        // Each call gives a separate blank model, so sends never share one message object.
        return new AGMG_TextSMSModel();
    }

    public static AGMG_TextSMSModel newTextSmsModel(Fragment fragment) {
        return newSmsModel(fragment);
    }

    public static AGMG_TextSMSModel newSentMessage(Fragment fragment) {
        return newSmsModel(fragment);
    }

    /**
     * Fills a just-sent message: type is the box (2 sent, 4 outbox), the date is now in
     * milliseconds, then body, status and sms type ("sms" or "mms").
     */
    public static void fillMediaModel(int type, AGMG_TextSMSModel model, String body, String status, String smsType) {
        // The box number is stored as text, so 2 becomes "2".
        model.setType(String.valueOf(type));
        // The decimal string of epoch milliseconds, taken when this runs.
        model.setDate(String.valueOf(System.currentTimeMillis()));
        model.setBody(body);
        model.setStatus(status);
        model.setSmsType(smsType);
    }

    public static void fillMessage(int type, AGMG_TextSMSModel model, String body, String status, String smsType) {
        fillMediaModel(type, model, body, status, smsType);
    }

    /** Completes a selection such as "mid=" with the message id. */
    public static String buildSelection(AGMG_TextSMSModel model, StringBuilder selection) {
        // The builder is extended in place: "mid=" and id 42 give "mid=42", with the id unquoted.
        return selection.append(model.getId()).toString();
    }

    /** The file a message's attachment is copied to: folder and prefix, the message id, suffix. */
    public static String buildPath(AGMG_TextSMSModel model, StringBuilder path, String suffix) {
        // A prefix ending in "/p_", id 7 and ".png" give a path ending "/p_7.png".
        return path.append(model.getId()).append(suffix).toString();
    }

    public static String buildFilePath(AGMG_TextSMSModel model, StringBuilder path, String suffix) {
        return buildPath(model, path, suffix);
    }

    public static String getMediaFilePath(AGMG_TextSMSModel model, StringBuilder path, String suffix) {
        return buildPath(model, path, suffix);
    }

    // --- log a caught exception under a prefix ---
    public static void logException(Exception e, StringBuilder prefix, String tag) {
        // These Exception overloads win over LogUtils' Throwable ones whenever the argument is an
        // Exception, and write the same text.
        android.util.Log.e(tag, prefix.append(e.getMessage()).toString());
    }

    public static void logError(Exception e, StringBuilder prefix, String tag) {
        logException(e, prefix, tag);
    }

    public static void logWarning(Exception e, StringBuilder prefix, String tag) {
        // Warning level, with the same prefix-plus-message text.
        android.util.Log.w(tag, prefix.append(e.getMessage()).toString());
    }

    public static void w(Exception e, StringBuilder prefix, String tag) {
        logWarning(e, prefix, tag);
    }

    // --- message popups: the bubble copy shown on a long press ---
    /** Sets two views of the popup's bubble layout visible or gone (View.VISIBLE / View.GONE). */
    public static void setVisibilityPair(View root, int id1, int visibility1, int id2, int visibility2) {
        // Both ids are looked up under root; an id missing there gives null and throws
        // NullPointerException.
        root.findViewById(id1).setVisibility(visibility1);
        root.findViewById(id2).setVisibility(visibility2);
    }

    /** A clear background (so an outside tap reaches the window and dismisses it), the popup's elevation, and its content focusable. */
    public static void configurePopup(PopupWindow window, boolean focusable, float elevation, View content) {
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Elevation is in pixels and sets the window's shadow depth.
        window.setElevation(elevation);
        // Focus is set on the content view; the window's own focusability came from
        // createPopupWindow.
        content.setFocusable(focusable);
    }
}
