/*
 * Accepts a value and casts it to Uri, throwing ClassCastException for other types.
 */
package unnamed;

import android.net.Uri;
import androidx.core.util.Consumer;

public final class UriCallback implements Consumer {
    @Override
    public final void accept(Object obj) {
        Uri uri = (Uri) obj;
    }
}
