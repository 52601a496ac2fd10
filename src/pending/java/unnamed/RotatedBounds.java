/*
 * Works out the range within which a point may move, in coordinates with the view's rotation
 * removed, and clamps points to it. updateBounds must run first: from a ViewState and a
 * TransformSpec it sets rotation, pivot and bounds, and clampPoint then unrotates a point, clamps
 * it with optional slack and rotates it back. The scratch matrix, array, rects and point are
 * static and shared by all instances, so calls must not overlap across threads, and tmpPoint is
 * reused inside updateBounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 计算去除旋转后的坐标中的可移动边界，并据此约束点的位置。
 */
public final class RotatedBounds {
    public static final Matrix tmpMatrix = new Matrix();

    /**
     * Rotation and pivot stay zero unless the state's mode is 4.
     */
    public float rotation;
    public float pivotX;
    public float pivotY;

    /**
     * 可移动边界，位于去除旋转后的坐标中。
     */
    public final RectF bounds = new RectF();

    /**
     * Shared two-float scratch array, reused for clamped points, the anchor point and the origin
     * offset.
     */
    public static final float[] tmpPoint = new float[2];

    public final ViewState state;

    /**
     * The view state whose movement area, image rect, mode and gravity drive updateBounds.
     */
    public RotatedBounds(ViewState owner) {
        this.state = owner;
    }

    /**
     * 将点约束在边界内；有旋转时先去除旋转，约束后再恢复。
     *
     * @param x      点的X值。
     * @param y      点的Y值。
     * @param dx     水平方向允许超出边界的距离。
     * @param dy     垂直方向允许超出边界的距离。
     * @param result 约束后的点。
     */
    public void clampPoint(float x, float y, float dx, float dy, PointF result) {
        // Clamps to bounds widened by dx and dy on each side; e.g. with no rotation, bounds
        // (0,0,100,50) and dx=dy=10, the point (120,-20) becomes (110,-10).
        float[] point = tmpPoint;
        point[0] = x;
        point[1] = y;
        if (rotation != 0) {
            Matrix m = tmpMatrix;
            m.setRotate(-rotation, pivotX, pivotY);
            m.mapPoints(point);
        }
        Matrix identity = MatrixUtils.IDENTITY;
        point[0] = Math.max(bounds.left - dx, Math.min(point[0], bounds.right + dx));
        point[1] = Math.max(bounds.top - dy, Math.min(point[1], bounds.bottom + dy));
        if (rotation != 0) {
            Matrix m = tmpMatrix;
            m.setRotate(rotation, pivotX, pivotY);
            m.mapPoints(point);
        }
        result.set(point[0], point[1]);
    }

    /**
     * 根据变换规范重新计算旋转参数和可移动边界。
     *
     * @param spec 当前的变换规范。
     */
    public void updateBounds(TransformSpec spec) {
        // Computes the movement area, removes the rotation, finds the unrotated image rect,
        // derives bounds from the gravity and, outside mode 4, shifts them onto the matrix origin.
        RectF scaledRect = tmpRectF;
        ViewState a = this.state;
        Rect position = tmpRect;
        BoundsMath.getMovementArea(a, position);
        // The integer movement area is copied into a float rect so it can be rotated.
        scaledRect.set(position);
        Matrix rotateMatrix = tmpMatrix;

        // 仅在该模式下考虑旋转
        if (a.mode == 4) {
            rotation = spec.rotation;
            pivotX = scaledRect.centerX();
            pivotY = scaledRect.centerY();
            if (!TransformSpec.isEqual(rotation, 0f)) {
                rotateMatrix.setRotate(-rotation, pivotX, pivotY);
                rotateMatrix.mapRect(scaledRect);
            }
        } else {
            rotation = 0f;
            pivotY = 0f;
            pivotX = 0f;
        }

        // Starts from the spec's matrix and undoes the rotation so the image rect comes out
        // unrotated; position then holds the image rect rather than the area.
        spec.getMatrix(rotateMatrix);
        if (!TransformSpec.isEqual(rotation, 0f)) {
            rotateMatrix.postRotate(-rotation, pivotX, pivotY); // 抵消旋转
        }
        BoundsMath.getImageRect(rotateMatrix, a, position);

        RectF scaledBounds = bounds;
        float[] rotatedBounds = tmpPoint;
        // Each case bounds the image's top-left corner. Case 0: an image larger than the area
        // slides so it always covers it (area 0..100, image 300 gives left in [-200, 0]), else it
        // is pinned. Case 1 is the same when larger but keeps a smaller image inside (image 40
        // gives [0, 60]). Case 2 lets the image move until it just touches the area. Case 3 keeps
        // the image's bottom-right corner range ending at the anchor point. Any other gravity gets
        // bounds so large they never bind.
        switch (ErrorLogger.ordinalOf(a.gravity)) {
            case 0:
                if (scaledRect.width() < position.width()) {
                    scaledBounds.left = scaledRect.left - (position.width() - scaledRect.width());
                    scaledBounds.right = scaledRect.left;
                } else {
                    scaledBounds.left = scaledBounds.right = position.left;
                }
                if (scaledRect.height() < position.height()) {
                    scaledBounds.top = scaledRect.top - (position.height() - scaledRect.height());
                    scaledBounds.bottom = scaledRect.top;
                } else {
                    scaledBounds.top = scaledBounds.bottom = position.top;
                }
                break;
            case 1:
                if (scaledRect.width() < position.width()) {
                    scaledBounds.left = scaledRect.left - (position.width() - scaledRect.width());
                    scaledBounds.right = scaledRect.left;
                } else {
                    scaledBounds.left = scaledRect.left;
                    scaledBounds.right = scaledRect.right - position.width();
                }
                if (scaledRect.height() < position.height()) {
                    scaledBounds.top = scaledRect.top - (position.height() - scaledRect.height());
                    scaledBounds.bottom = scaledRect.top;
                } else {
                    scaledBounds.top = scaledRect.top;
                    scaledBounds.bottom = scaledRect.bottom - position.height();
                }
                break;
            case 2:
                scaledBounds.left = scaledRect.left - position.width();
                scaledBounds.right = scaledRect.right;
                scaledBounds.top = scaledRect.top - position.height();
                scaledBounds.bottom = scaledRect.bottom;
                break;
            case 3: {
                Point anchor = tmpAnchor;
                BoundsMath.getAnchorPoint(a, anchor);
                rotatedBounds[0] = anchor.x;
                rotatedBounds[1] = anchor.y;
                // The anchor is unrotated the same way as the area so both share one coordinate
                // space.
                if (!TransformSpec.isEqual(rotation, 0f)) { // 转到去除旋转后的坐标
                    rotateMatrix.setRotate(-rotation, pivotX, pivotY);
                    rotateMatrix.mapPoints(rotatedBounds);
                }
                scaledBounds.left = rotatedBounds[0] - position.width();
                scaledBounds.right = rotatedBounds[0];
                scaledBounds.top = rotatedBounds[1] - position.height();
                scaledBounds.bottom = rotatedBounds[1];
                break;
            }
            default:
                // 不限制移动
                scaledBounds.set(-5.368709E08F, -5.368709E08F, 5.368709E08F, 5.368709E08F);
        }

        // Without rotation, shifts bounds by the difference between where the matrix maps (0,0)
        // and the mapped content's top-left, so they bound that origin point instead of the image
        // corner.
        if (a.mode != 4) {
            // 按内容区左上角的位置平移边界
            rotateMatrix.set(spec.matrix);
            scaledRect.set(0f, 0f, a.width, a.height);
            rotateMatrix.mapRect(scaledRect);
            rotatedBounds[1] = 0;
            rotatedBounds[0] = 0;
            rotateMatrix.mapPoints(rotatedBounds);
            scaledBounds.offset(rotatedBounds[0] - scaledRect.left, rotatedBounds[1] - scaledRect.top);
        }
    }

    /**
     * 临时对象，用于避免重复分配
     */
    public static final Rect tmpRect = new Rect();
    public static final Point tmpAnchor = new Point();
    public static final RectF tmpRectF = new RectF();
}
