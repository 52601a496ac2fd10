/*
 * Maps a descendant view's bounds into an ancestor's coordinates through one matrix that composes
 * each view's position, scroll and transform up the parent chain. The Matrix and RectF are reused
 * per thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewRectUtils {

    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    // Maps the bounds of the descendant into the coordinate space of the given parent.
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ThreadLocal matrixLocal = matrixCache;
        Matrix m = (Matrix) matrixLocal.get();
        if (m == null) {
            m = new Matrix();
            matrixLocal.set(m);
        } else {
            // A cached matrix still holds the previous call's transform, so it is reset before
            // accumulating.
            m.reset();
        }

        accumulateMatrix(parent, descendant, m);
        RectF rectF = (RectF) rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }

        rectF.set(out);
        m.mapRect(rectF);
        // Adding 0.5 then truncating toward zero rounds the edges: 3.6 becomes 4, and -0.6 becomes
        // 0.
        out.set((int) (rectF.left + (float) 0.5), (int) (rectF.top + (float) 0.5), (int) (rectF.right + (float) 0.5), (int) (rectF.bottom + (float) 0.5));
    }

    public static void accumulateMatrix(ViewGroup parent, View view, Matrix m) {
        ViewParent p = view.getParent();
        // Recursing first applies outer ancestors before inner ones and stops below parent, whose
        // own scroll is excluded; for example a child at left 10 in an intermediate at left 20
        // scrolled by 4 maps x 0 to 26.
        if (p instanceof View && (View) p != parent) {
            View parentView = (View) p;
            accumulateMatrix(parent, parentView, m);
            m.preTranslate((float) -parentView.getScrollX(), (float) -parentView.getScrollY());
        }

        m.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }
}
