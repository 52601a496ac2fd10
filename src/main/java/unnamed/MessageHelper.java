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

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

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
        return new Handler(Looper.getMainLooper());
    }

    public static Handler startThread(Thread thread) {
        return startWithHandler(thread);
    }

    public static String getText(TextView view) {
        return String.valueOf(view.getText());
    }

    public static String getTrimmedText(TextView view) {
        return getText(view).trim();
    }

    public static void addAll(List list, Object a, Object b, Object c, Object d) {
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
        return sorted.compareTo(model.getSorted());
    }

    /** Appends value in the given DecimalFormat pattern and the unit, e.g. "12.5 KB". */
    public static String formatSize(String pattern, double value, StringBuilder sb, String unit) {
        sb.append(new DecimalFormat(pattern).format(value));
        sb.append(unit);
        return sb.toString();
    }

    public static double getFileSize(File file) {
        return file.length();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void createFile(String path) {
        try {
            new File(path).createNewFile();
        } catch (IOException e) {
            logError(e, new StringBuilder("createFile: "), "MessageHelper");
        }
    }

    public static View inflate(View context, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, root, attach);
    }

    public static View inflateItem(View context, int layout, ViewGroup root, boolean attach) {
        return inflate(context, layout, root, attach);
    }

    public static void showToast(Context context, int text, Context owner, int duration) {
        Toast.makeText(owner, context.getString(text), duration).show();
    }

    public static void showMessage(Context context, int text, Context owner, int duration) {
        showToast(context, text, owner, duration);
    }

    public static PopupWindow createPopupWindow(int width, int height, int animationStyle, View content, boolean focusable) {
        PopupWindow window = new PopupWindow(content, width, height, focusable);
        window.setAnimationStyle(animationStyle);
        return window;
    }

    /** Sets the model's date text: time in the given format, e.g. "dd/MM/yyyy". */
    public static void applyDate(long time, SimpleDateFormat format, AGMG_MessageModel model) {
        model.setDate(format.format(time));
    }
}
