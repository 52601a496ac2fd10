/*
 * Path operation that adds a straight line to lastX, lastY in untransformed coordinates: it undoes
 * the matrix, draws the line, then applies the matrix again.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

import android.graphics.Matrix;
import android.graphics.Path;

public final class TransformedLine extends ShapePath.PathOperation {

    public float lastX;
    public float lastY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        path.lineTo(this.lastX, this.lastY);
        path.transform(matrix);
    }

}
