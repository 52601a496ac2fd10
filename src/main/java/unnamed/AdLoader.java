package unnamed;

import android.app.Activity;

/**
 * Placeholder for the missing native-ad loader of the text-art list: its listener (ObjectWrapper
 * kind 2, a placeholder) is not in the build yet, so nothing is delivered.
 */
public class AdLoader {
    public final int kind;

    public AdLoader(int kind) {
        this.kind = kind;
    }

    public void load(Activity activity, String adUnitId, Object listener) {
    }
}
