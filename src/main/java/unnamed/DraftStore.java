/*
 * Every call opens the private preferences file named drafts, and the platform returns one shared
 * instance for that name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Unsent drafts, keyed by the conversation's address. */
public final class DraftStore {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("drafts", Context.MODE_PRIVATE);
    }
}
