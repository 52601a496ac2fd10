/*
 * Adds nothing to AppPreferences; it only passes the context to the parent constructor.
 */
package unnamed;

import android.content.Context;

/** {@link AppPreferences} under the name some screens use. */
public class PrefsHelper extends AppPreferences {

    public PrefsHelper(Context context) {
        super(context);
    }
}
