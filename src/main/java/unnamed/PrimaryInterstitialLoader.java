package unnamed;

import android.content.Context;

/** Placeholder for PrimaryInterstitialLoader.kt (pending): shows nothing. */
public class PrimaryInterstitialLoader {
    public void showProgressDialog(Context context, Object listener) {
    }

    public void show(Context context, Object listener) {
    }
}
