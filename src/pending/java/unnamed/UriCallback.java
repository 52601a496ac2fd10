package unnamed;

import android.net.Uri;

public final class UriCallback implements ResultCallback2 {
    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any non-Uri argument; null passes through.
        Uri uri = (Uri) obj;
    }
}
