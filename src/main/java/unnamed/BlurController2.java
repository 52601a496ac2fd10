package unnamed;

import android.graphics.Canvas;

/**
 * What AGMG_BlurView asks of its blur controller: whether to draw the view on a canvas, automatic
 * blur updates on or off, a new view size, and release of the blur resources.
 */
public interface BlurController2 {

    boolean shouldDraw(Canvas canvas);

    BlurController2 configure(boolean autoUpdate);

    void release();

    void destroy();
}
