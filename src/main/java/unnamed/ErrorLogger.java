/*
 * Static aliases that forward each call to a MessageHelper method under another name. Arguments
 * pass in the same order and results come back unchanged, so behaviour and failures are exactly
 * those of MessageHelper.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

/** The helpers of {@link MessageHelper} under the name some callers use. */
public class ErrorLogger extends MessageHelper {

    public static String textOf(TextView view) {
        return getText(view);
    }

    public static void saveMessage(TextMessageDatabase database, AGMG_MessageModel model, Fragment fragment) {
        saveConversation(database, model, fragment);
    }

    /**
     * Returns whatever Context saveThread returns, not an id for the inserted message.
     */
    public static Context insertMessage(TextMessageDatabase database, long threadId, AGMG_MessageModel model, Fragment fragment) {
        return saveThread(database, threadId, model, fragment);
    }

    public static AGMG_TextSMSModel newSentTextModel(Fragment fragment) {
        return newSmsModel(fragment);
    }

    public static void fillTextModel(int type, AGMG_TextSMSModel model, String body, String status, String smsType) {
        fillMediaModel(type, model, body, status, smsType);
    }
}
