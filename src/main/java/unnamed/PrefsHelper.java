package unnamed;

import android.content.Context;

/** {@link AppPreferences} under the name some screens use. */
public class PrefsHelper extends AppPreferences {

    public PrefsHelper(Context context) {
        super(context);
    }

    // --- fun tools (S10): the text-art list's native ad unit ---
    public String getAdUnitId() {
        return preferences.getString("nativeAdsFour", "nativeAdsFour");
    }
}
