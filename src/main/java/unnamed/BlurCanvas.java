package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Canvas drawing into the blur bitmap; BlurController tells it apart from the view's own canvas.
 */
public final class BlurCanvas extends Canvas {

    public BlurCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
