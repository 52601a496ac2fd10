/*
 * Builds the outline Path of a four-cornered shape from a ShapeAppearanceBuilder2 and a bounding
 * rectangle. A first pass fills each corner's local path and the matrix that places it; a second
 * pass joins the corners with straight edges into the output path. When a dispatcher is given,
 * each placed piece is also recorded in an EdgeCache. Scratch paths, points and matrices are
 * fields reused across calls, so one instance must not run two calls at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ShapePathBuilder {
    public final boolean clipEnabled;
    /**
     * One corner path per index, in local coordinates: 0 top-right, 1 bottom-right, 2 bottom-left,
     * 3 top-left.
     */
    public final VectorPathBuilder[] edgePaths;
    /**
     * For each corner, the matrix that rotates its local path by ((i+1)%4)*90 degrees and moves it
     * onto its rectangle corner.
     */
    public final Matrix[] edgeMatrices;
    /**
     * For each side, the matrix that starts the edge at corner i's mapped end point, with corner
     * i's rotation.
     */
    public final Matrix[] cornerMatrices;
    public final PointF cornerPoint;
    public final Path edgePath;
    public final Path clipPath;
    public final VectorPathBuilder edgeShape;
    /**
     * Two-float buffers for mapPoints; tempPoints holds the next corner's start while edgePoints
     * holds the current end.
     */
    public final float[] edgePoints;
    public final float[] tempPoints;
    public final Path cornerPath;
    public final Path overlapPath;

    /**
     * Allocates a corner builder and two matrices for each of the four indexes, so every call
     * reuses them.
     */
    public ShapePathBuilder() {
        this.clipEnabled = true;
        this.edgePaths = new VectorPathBuilder[4];
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        this.cornerPoint = new PointF();
        this.edgePath = new Path();
        this.clipPath = new Path();
        this.edgeShape = new VectorPathBuilder();
        this.edgePoints = new float[2];
        this.tempPoints = new float[2];
        this.cornerPath = new Path();
        this.overlapPath = new Path();
        for (int i = 0; i < 4; i++) {
            this.edgePaths[i] = new VectorPathBuilder();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Rewinds and refills path. f goes to every getCornerPath call, and rectF gives the corner
     * positions and, through calculate, each corner size. A null objectDispatcher skips all
     * EdgeCache updates.
     */
    public final void appendShapePath(ShapeAppearanceBuilder2 shapeAppearanceBuilder2, float f, RectF rectF, ObjectDispatcher objectDispatcher, Path path) {
        BaseTask bottomLeftCorner;
        path.rewind();
        Path edgePath = this.edgePath;
        edgePath.rewind();
        Path clipPath = this.clipPath;
        clipPath.rewind();
        clipPath.addRect(rectF, Path.Direction.CW);
        for (int i4 = 0; i4 < 4; i4++) {
            switch (i4) {
                case 1:
                    bottomLeftCorner = shapeAppearanceBuilder2.bottomRightCorner;
                    break;
                case 2:
                    bottomLeftCorner = shapeAppearanceBuilder2.bottomLeftCorner;
                    break;
                case 3:
                    bottomLeftCorner = shapeAppearanceBuilder2.topLeftCorner;
                    break;
                default:
                    bottomLeftCorner = shapeAppearanceBuilder2.topRightCorner;
                    break;
            }
            VectorPathBuilder vectorPathBuilder = this.edgePaths[i4];
            bottomLeftCorner.getClass();
            bottomLeftCorner.getCornerPath(vectorPathBuilder, f, ((i4 != 1 ? i4 != 2 ? i4 != 3 ? shapeAppearanceBuilder2.topRightSize : shapeAppearanceBuilder2.topLeftSize : shapeAppearanceBuilder2.bottomLeftSize : shapeAppearanceBuilder2.bottomRightSize).calculate(rectF)));
            // The rotation is 90 for top-right, 180 for bottom-right, 270 for bottom-left and 0
            // for top-left, since (3+1)%4 is 0.
            float f2 = ((i4 + 1) % 4) * 90;
            this.edgeMatrices[i4].reset();
            PointF pointF = this.cornerPoint;
            if (i4 != 1) {
                if (i4 != 2) {
                    if (i4 != 3) {
                        pointF.set(rectF.right, rectF.top);
                    } else {
                        pointF.set(rectF.left, rectF.top);
                    }
                } else {
                    pointF.set(rectF.left, rectF.bottom);
                }
            } else {
                pointF.set(rectF.right, rectF.bottom);
            }
            // Translate then preRotate rotates a local point first and then moves it. With rect
            // (0,0,100,50) and radius 10, bottom-right maps local (0,10) to (0,-10) and then to
            // (100,40).
            this.edgeMatrices[i4].setTranslate(pointF.x, pointF.y);
            this.edgeMatrices[i4].preRotate(f2);
            // The corner's mapped end point becomes the origin of the edge that follows it.
            this.edgePoints[0] = this.edgePaths[i4].currentX;
            this.edgePoints[1] = this.edgePaths[i4].currentY;
            this.edgeMatrices[i4].mapPoints(this.edgePoints);
            this.cornerMatrices[i4].reset();
            this.cornerMatrices[i4].setTranslate(this.edgePoints[0], this.edgePoints[1]);
            this.cornerMatrices[i4].preRotate(f2);
        }
        int i5 = 0;
        while (true) {
            int i6 = i5;
            if (i6 >= 4) {
                path.close();
                edgePath.close();
                // The separate edges are unioned in only if at least one edge was diverted.
                if (!edgePath.isEmpty()) {
                    path.op(edgePath, Path.Op.UNION);
                    return;
                }
                return;
            }
            VectorPathBuilder vectorPathBuilder2 = this.edgePaths[i6];
            vectorPathBuilder2.getClass();
            this.edgePoints[0] = 0.0f;
            this.edgePoints[1] = vectorPathBuilder2.radius;
            this.edgeMatrices[i6].mapPoints(this.edgePoints);
            // Each corner starts at local (0, radius); corner 0 opens the path, and later corners
            // are joined by a line from the previous edge's end.
            if (i6 == 0) {
                path.moveTo(this.edgePoints[0], this.edgePoints[1]);
            } else {
                path.lineTo(this.edgePoints[0], this.edgePoints[1]);
            }
            this.edgePaths[i6].applyTo(this.edgeMatrices[i6], path);
            if (objectDispatcher != null) {
                VectorPathBuilder vectorPathBuilder3 = this.edgePaths[i6];
                Matrix matrix = this.edgeMatrices[i6];
                EdgeCache edgeCache = (EdgeCache) objectDispatcher.target;
                edgeCache.dirtyBits.set(i6, false);
                vectorPathBuilder3.rotateTo(vectorPathBuilder3.endAngle);
                Object obj = vectorPathBuilder3.operations;
                // The operation list and the matrix are copied so that reusing the scratch builder
                // and matrix later cannot change cached entries.
                edgeCache.edges[i6] = new TransformedPath(new ArrayList((ArrayList) obj), new Matrix(matrix));
            }
            // The next corner clockwise, with 3 wrapping back to 0.
            int i7 = (i6 + 1) % 4;
            this.edgePoints[0] = this.edgePaths[i6].currentX;
            this.edgePoints[1] = this.edgePaths[i6].currentY;
            this.edgeMatrices[i6].mapPoints(this.edgePoints);
            float[] fArr = this.tempPoints;
            VectorPathBuilder vectorPathBuilder4 = this.edgePaths[i7];
            vectorPathBuilder4.getClass();
            fArr[0] = 0.0f;
            fArr[1] = vectorPathBuilder4.radius;
            this.edgeMatrices[i7].mapPoints(fArr);
            // The edge length is the distance from this corner's end to the next corner's start,
            // less 0.001 and never below 0. For example, an end at (100,10) and a next start at
            // (100,40) give 29.999.
            float max = Math.max(((float) Math.hypot(this.edgePoints[0] - this.tempPoints[0], this.edgePoints[1] - this.tempPoints[1])) - 0.001f, 0.0f);
            this.edgePoints[0] = this.edgePaths[i6].currentX;
            this.edgePoints[1] = this.edgePaths[i6].currentY;
            this.edgeMatrices[i6].mapPoints(this.edgePoints);
            Math.abs((i6 == 1 || i6 == 3) ? rectF.centerX() - this.edgePoints[0] : rectF.centerY() - this.edgePoints[1]);
            this.edgeShape.reset(0.0f, 270.0f, 0.0f);
            (i6 != 1 ? i6 != 2 ? i6 != 3 ? shapeAppearanceBuilder2.rightEdge : shapeAppearanceBuilder2.topEdge : shapeAppearanceBuilder2.leftEdge : shapeAppearanceBuilder2.bottomEdge).getClass();
            // The edge is one straight line of that length along local x, placed by
            // cornerMatrices[i].
            this.edgeShape.lineTo(max, 0.0f);
            this.cornerPath.reset();
            this.edgeShape.applyTo(this.cornerMatrices[i6], this.cornerPath);
            // When the edge meets this corner or the next, it goes into edgePath with its own
            // moveTo; otherwise it continues the main path. intersectsEdge leaves cornerPath
            // holding its intersection.
            if (this.clipEnabled && (intersectsEdge(this.cornerPath, i6) || intersectsEdge(this.cornerPath, i7))) {
                this.cornerPath.op(this.cornerPath, clipPath, Path.Op.DIFFERENCE);
                this.edgePoints[0] = 0.0f;
                this.edgePoints[1] = this.edgeShape.radius;
                this.cornerMatrices[i6].mapPoints(this.edgePoints);
                edgePath.moveTo(this.edgePoints[0], this.edgePoints[1]);
                this.edgeShape.applyTo(this.cornerMatrices[i6], edgePath);
            } else {
                this.edgeShape.applyTo(this.cornerMatrices[i6], path);
            }
            if (objectDispatcher != null) {
                Matrix matrix2 = this.cornerMatrices[i6];
                EdgeCache edgeCache2 = (EdgeCache) objectDispatcher.target;
                // Edge entries sit at cache index i+4, after the four corners.
                edgeCache2.dirtyBits.set(i6 + 4, false);
                VectorPathBuilder vectorPathBuilder5 = this.edgeShape;
                vectorPathBuilder5.rotateTo(vectorPathBuilder5.endAngle);
                Object obj2 = this.edgeShape.operations;
                edgeCache2.corners[i6] = new TransformedPath(new ArrayList((ArrayList) obj2), new Matrix(matrix2));
            }
            i5 = i6 + 1;
        }
    }

    /**
     * Places corner i into overlapPath and intersects path with it in place. The result is true
     * when the intersection's bounds have positive width and height.
     */
    public final boolean intersectsEdge(Path path, int i) {
        Path path2 = this.overlapPath;
        path2.reset();
        this.edgePaths[i].applyTo(this.edgeMatrices[i], path2);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        path2.computeBounds(rectF, true);
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
