package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

/** Maps a font file's content into memory (androidx TypefaceCompatUtil). */
public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    public static ByteBuffer mapUri(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
