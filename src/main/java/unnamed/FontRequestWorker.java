/*
 * Fetches the font a FontRequest describes through the androidx font provider contract and returns
 * the first font found. A failed or empty result becomes an exception. The callback is given at
 * construction, and cleanUp clears it under lock, after which it reads as null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Fetches the emoji font of a font request; DispatchRunnable kind 26 builds the metadata from it
 * and reports to callback (emoji2's font-request metadata loader).
 */
public class FontRequestWorker {
    /** Told when the emoji metadata is loaded or failed. */
    public interface Callback {
        void onLoaded(EmojiMetadataRepo repo);

        void onFailed(Throwable error);
    }

    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public Callback callback;

    public FontRequestWorker(Context context, FontRequest request, Callback callback) {
        // Keeps the application context, so an activity passed in is not held by the worker.
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    public FontsContractCompat.FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        // The null is the cancellation signal, so a fetch cannot be cancelled once started.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
