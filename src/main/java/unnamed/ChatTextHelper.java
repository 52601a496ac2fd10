package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Copies a fun-tool text to the clipboard or shares it as plain text. */
public class ChatTextHelper {
    public final Context context;
    public final boolean flag;

    public ChatTextHelper(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    /** Copy. */
    public void handlePrimary(String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /** Share. */
    public void handleSecondary(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** A row's copy button. */
    public void handleText(String text) {
        handlePrimary(text);
    }
}
