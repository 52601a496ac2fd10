/*
 * Holds a drag's coordinates and flags. reset ends tracking only if it was on. If a change was
 * pending, reset also deactivates the owner's target, disabling its controller when the target was
 * active, and marks the target dirty.
 */
package unnamed;

public final class DragState {
    public boolean pending;
    public float startY;
    public float velocity;
    public final DragHost owner;
    public float startX;
    public float lastY;
    public float lastX;
    public boolean tracking;

    public DragState(DragHost owner) {
        this.owner = owner;
    }

    public final void reset() {
        if (this.tracking) {
            this.tracking = false;
            if (this.pending) {
                DragTarget target = this.owner.target;
                if (target.active) {
                    target.controller.enabled = false;
                }
                target.active = false;
                target.dirty = true;
                this.pending = false;
            }
        }
    }
}
