package unnamed;

import android.content.Context;

/** Placeholder for the ObjectDispatcher switchboard (pending): the "prefFile" ad switch. */
public class ObjectDispatcher {
    public final Object preferences;

    public ObjectDispatcher(Context context) {
        preferences = context.getSharedPreferences("prefFile", Context.MODE_PRIVATE);
    }

    public boolean isAppAds() {
        return ((android.content.SharedPreferences) preferences).getBoolean("isAppAds", false);
    }
}
