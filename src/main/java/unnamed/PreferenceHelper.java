/*
 * Returns the same SharedPreferences as DraftStore.getPreferences, so drafts read through either
 * name come from one store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Message drafts kept under the conversation's address: the "drafts" store the inbox reads (DraftStore). */
public class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        return DraftStore.getPreferences(context);
    }
}
