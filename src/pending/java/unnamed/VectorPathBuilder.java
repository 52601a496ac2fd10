/*
 * Records a path as drawable segments plus a parallel list of shadow operations, tracking the
 * current point and angle. lineTo appends a segment, may add an arc shadow turning to the edge's
 * angle plus 270, then adds the edge's own shadow. applyTo replays only the segments into a Path
 * through a matrix, in insertion order. reset clears both lists and restarts at (0, radius).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class VectorPathBuilder {
    public float radius;
    public float currentX;
    public float currentY;
    public float currentAngle;
    public float endAngle;
    public Object segments;
    public Object operations;

    public VectorPathBuilder() {
        this.segments = new ArrayList();
        this.operations = new ArrayList();
        reset(0.0f, 270.0f, 0.0f);
    }

    public void rotateTo(float angle) {
        if (this.currentAngle == angle) {
            return;
        }
        // From 270 to 90 the turn is 180 and an arc is added; from 10 to 350 it is 340, over 180,
        // so nothing is recorded and the angle stays.
        float sweep = ((angle - this.currentAngle) + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        ArcOperation arc = new ArcOperation(this.currentX, this.currentY, this.currentX, this.currentY);
        arc.startAngle = this.currentAngle;
        arc.sweepAngle = sweep;
        ((ArrayList) this.operations).add(new ArcShadow(arc));
        this.currentAngle = angle;
    }

    public void applyTo(Matrix matrix, Path path) {
        ArrayList arrayList = (ArrayList) this.segments;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathSegment) arrayList.get(i)).applyToPath(matrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LineSegment line = new LineSegment();
        line.x = x;
        line.y = y;
        ((ArrayList) this.segments).add(line);
        LineShadow shadow = new LineShadow(line, this.currentX, this.currentY);
        float angle = shadow.getAngle() + 270.0f;
        float endAngle = shadow.getAngle() + 270.0f;
        rotateTo(angle);
        ((ArrayList) this.operations).add(shadow);
        this.currentAngle = endAngle;
        this.currentX = x;
        this.currentY = y;
    }

    public void reset(float radius, float startAngle, float sweepAngle) {
        this.radius = radius;
        this.currentX = 0.0f;
        this.currentY = radius;
        this.currentAngle = startAngle;
        // Stays within [0, 360) for non-negative inputs: 270 plus 180 gives 90.
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        ((ArrayList) this.segments).clear();
        ((ArrayList) this.operations).clear();
    }

    // Leaves both lists unset
    public VectorPathBuilder(int unused) {
    }
}
