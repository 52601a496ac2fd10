package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * RenderScript objects BlurController blurs with; it recreates outAllocation when the bitmap size
 * differs from lastWidth and lastHeight.
 */
public final class BlurHelper {

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation outAllocation;
    public int lastWidth = -1;
    public int lastHeight = -1;

    public BlurHelper(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }
}
