/*
 * Produces a blurred backdrop for the blur view. The root view is drawn into a bitmap roughly one
 * sixth of the view's size, blurred with RenderScript's intrinsic blur, and painted back scaled up
 * under an optional overlay color. resize allocates the bitmap and canvas and registers the
 * pre-draw listener through configure, updateBlur refreshes the bitmap, and shouldDraw paints it.
 * The RenderScript context, the script, the reusable output allocation and the paint live in the
 * shared BlurHelper, which destroy releases after unregistering the listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.ViewGroup;

import com.lanmetor.messages.smstexting.views.AGMG_BlurView;

public final class BlurController implements BlurController2 {

    public final int overlayColor;
    public final ViewGroup rootView;
    public final AGMG_BlurView blurView;
    public final BlurHelper blurHelper;

    public Bitmap blurBitmap;
    public BlurCanvas blurCanvas;
    public Drawable background;

    public float blurRadius = 16f;

    /**
     * Set once resize has allocated a bitmap and cleared by destroy; while it is false, updateBlur
     * does nothing and shouldDraw draws nothing.
     */
    public boolean dirty;

    public BlurController(AGMG_BlurView blurView, ViewGroup rootView, int overlayColor, BlurHelper blurHelper) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        this.blurHelper = blurHelper;

        // Before the view is measured both sizes are 0, so this only registers the listener and
        // marks the view as not drawing.
        resize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    public final void resize(int width, int height) {
        // configure removes the listener before adding it, so repeated resizes never register
        // it twice.
        configure(true);

        float heightF = height;
        int scaledHeight = (int) Math.ceil(heightF / 6.0F);
        // A zero or negative size gives a zero scaled dimension, so the view skips drawing, though
        // the listener stays registered.
        if (scaledHeight != 0 && (int) Math.ceil(width / 6.0F) != 0) {
            blurView.setWillNotDraw(false);
            float widthF = width;
            int bitmapWidth = (int) Math.ceil(widthF / 6.0F);
            // Round the bitmap width up to a multiple of 64.
            int remainder = bitmapWidth % 64;
            if (remainder != 0) {
                bitmapWidth = bitmapWidth - remainder + 64;
            }
            // The height keeps the view's aspect ratio at the rounded width: for 1080x1920, width
            // 180 rounds to 192, the scale is 5.625 and the height is ceil(1920/5.625) = 342.
            int bitmapHeight = (int) Math.ceil(heightF / (widthF / bitmapWidth));
            blurBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            blurCanvas = new BlurCanvas(blurBitmap);
            dirty = true;
            updateBlur();
            return;
        }

        blurView.setWillNotDraw(true);
    }

    public final PreDrawListener2 preDrawListener = new PreDrawListener2(this);


    public final int[] parentLocation = new int[2];
    public final int[] viewLocation = new int[2];

    public final void updateBlur() {
        if (!dirty) {
            return;
        }

        if (background == null) {
            blurBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            background.draw(blurCanvas);
        }

        blurCanvas.save();

        rootView.getLocationOnScreen(parentLocation);
        blurView.getLocationOnScreen(viewLocation);

        int left = viewLocation[0] - parentLocation[0];
        int top = viewLocation[1] - parentLocation[1];

        float scaleFactorV = (float) blurView.getHeight() / blurBitmap.getHeight();
        float scaleFactorH = (float) blurView.getWidth() / blurBitmap.getWidth();

        // Maps root coordinates into the bitmap: the blur view's offset inside the root moves to
        // the origin and everything shrinks by the bitmap's scale.
        blurCanvas.translate(-left / scaleFactorH, -top / scaleFactorV);
        blurCanvas.scale(1 / scaleFactorH, 1 / scaleFactorV);

        // Whatever the root draws lands in the bitmap, limited to the blur view's area by the
        // transform above.
        rootView.draw(blurCanvas);

        blurCanvas.restore();

        Bitmap bitmap = blurBitmap;
        float radius = blurRadius;
        RenderScript renderScript = (RenderScript) blurHelper.renderScript;
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        // Recreate the output allocation when the bitmap size changed.
        if (bitmap.getHeight() != blurHelper.lastHeight || bitmap.getWidth() != blurHelper.lastWidth) {
            Allocation output = (Allocation) blurHelper.outAllocation;
            if (output != null) {
                output.destroy();
            }
            blurHelper.outAllocation = Allocation.createTyped(renderScript, input.getType());
            blurHelper.lastWidth = bitmap.getWidth();
            blurHelper.lastHeight = bitmap.getHeight();
        }
        ScriptIntrinsicBlur blurScript = (ScriptIntrinsicBlur) blurHelper.blurScript;
        blurScript.setRadius(radius);
        blurScript.setInput(input);
        blurScript.forEach((Allocation) blurHelper.outAllocation);
        ((Allocation) blurHelper.outAllocation).copyTo(bitmap);
        // Only the per-call input allocation is freed; the output is kept in BlurHelper for the
        // next update.
        input.destroy();
        blurBitmap = bitmap;
    }

    @Override
    public final void destroy() {
        configure(false);
        ((ScriptIntrinsicBlur) blurHelper.blurScript).destroy();
        ((RenderScript) blurHelper.renderScript).destroy();
        Allocation output = (Allocation) blurHelper.outAllocation;
        if (output != null) {
            output.destroy();
        }
        // With dirty false, later updateBlur calls return at once and shouldDraw returns true
        // without drawing.
        dirty = false;
    }

    @Override
    public final BlurController2 configure(boolean enabled) {
        // Removing first keeps at most one registration, whichever state is requested.
        rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (enabled) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public final void release() {
        resize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    @Override
    public final boolean shouldDraw(Canvas canvas) {
        if (!dirty) {
            return true;
        }

        // updateBlur draws the root into the BlurCanvas; returning false for that canvas keeps the
        // old blurred bitmap out of the new snapshot.
        if (canvas instanceof BlurCanvas) {
            return false;
        }

        // Scales the bitmap back up to the blur view's size: with a 1080-wide view and a 192-wide
        // bitmap the horizontal factor is 5.625.
        float scaleFactorV = (float) blurView.getHeight() / blurBitmap.getHeight();
        float scaleFactorH = (float) blurView.getWidth() / blurBitmap.getWidth();

        canvas.save();

        canvas.scale(scaleFactorH, scaleFactorV);
        canvas.drawBitmap(blurBitmap, 0, 0, (Paint) blurHelper.paint);
        canvas.restore();
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor);
        }
        return true;
    }
}
