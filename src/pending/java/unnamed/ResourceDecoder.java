/*
 * Decoder whose type picks the input: 0 wraps a File and 1 a Bitmap in a ValueResource, and any
 * other value wraps a Drawable in a DrawableResourceWrapper. handles accepts every input for every
 * type, and decode ignores the size and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceDecoder implements ResourceDecoder2 {
    public final int type;

    public ResourceDecoder(int i) {
        this.type = i;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.type) {
            // The casts fail, with ClassCastException, only for a non-null object of another
            // class.
            case 0:
                File file = (File) obj;
                return true;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            default:
                Drawable drawable = (Drawable) obj;
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) {
        switch (this.type) {
            case 0:
                File file = (File) obj;
                return new ValueResource(file);
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return new ValueResource(bitmap, 3);
            default:
                Drawable drawable = (Drawable) obj;
                // A null Drawable yields null rather than a wrapper.
                if (drawable != null) {
                    return new DrawableResourceWrapper(drawable, 1);
                }
                return null;
        }
    }
}
