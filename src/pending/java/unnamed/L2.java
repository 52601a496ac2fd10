/*
 * Places items one after another along a row for the layout manager K2, either from the left edge
 * or from the right edge. e cuts the next Rect at the moving cursor, h or g, on the row top f and
 * raises e_2 to the lowest bottom seen so far. m starts a new row at the start edge below e_2, and
 * n re-seeds f, the cursor and e_2 from a view already laid out. o reports the anchor position to
 * callback l once per instance, then passes the current item list on every call.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import java.util.LinkedList;

public final class L2 extends i {
    // 0 lays the row out from left to right, any other value from right to left
    public final int v;
    /**
     * Set by the first non-empty call to o and never cleared here, so l.a receives an anchor only
     * once per instance.
     */
    public boolean w;

    public L2(K2 layoutManager, int mode) {
        super(layoutManager);
        this.v = mode;
    }

    @Override
    public final Rect e() {
        switch (this.v) {
            case 0:
                // With h=0, f=100, a=50 and b=30 this yields Rect(0,100,50,130); h becomes 50 and
                // e_2 becomes at least 130.
                Rect r = new Rect(this.h, this.f, this.h + this.a, this.f + this.b);
                this.h = r.right;
                this.e_2 = Math.max(this.e_2, r.bottom);
                return r;
            default:
                // Mirror of the case above: with g=300 the Rect spans 250..300 and g moves left to
                // 250.
                Rect rect = new Rect(this.g - this.a, this.f, this.g, this.f + this.b);
                this.g = rect.left;
                this.e_2 = Math.max(this.e_2, rect.bottom);
                return rect;
        }
    }

    @Override
    public final int f() {
        switch (this.v) {
            case 0:
                // Both modes return the lowest bottom recorded so far.
                return this.e_2;
            default:
                return this.e_2;
        }
    }

    @Override
    public final int g() {
        switch (this.v) {
            case 0:
                // Length of the row used so far. If m.c() is 0 and h is 50, this returns 50; in
                // right-to-left mode it is m.d() minus g.
                return this.h - this.m.c();
            default:
                return this.m.d() - this.g;
        }
    }

    @Override
    public final int h() {
        switch (this.v) {
            case 0:
                // The top of the current row in both modes.
                return this.f;
            default:
                return this.f;
        }
    }

    @Override
    public final boolean i(View view) {
        switch (this.v) {
            case 0:
                this.k.getClass();
                int top = androidx.recyclerview.widget.e.F(view);
                int left = androidx.recyclerview.widget.e.B(view);
                // True only when the view's e.F value is at or past e_2 and its e.B value lies
                // before the cursor h.
                return this.e_2 <= top && left < this.h;
            default:
                this.k.getClass();
                int viewTop = androidx.recyclerview.widget.e.F(view);
                int viewRight = androidx.recyclerview.widget.e.E(view);
                // Mirror test: the view's e.E value must lie beyond the cursor g.
                return this.e_2 <= viewTop && viewRight > this.g;
        }
    }

    @Override
    public final boolean j() {
        switch (this.v) {
            case 0:
                // Always false in both modes.
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void m() {
        switch (this.v) {
            case 0:
                // The cursor goes back to the start edge and f drops to e_2, so the new row begins
                // below the tallest item of the previous row.
                this.h = this.m.c();
                this.f = this.e_2;
                return;
            default:
                this.g = this.m.d();
                this.f = this.e_2;
                return;
        }
    }

    @Override
    public final void n(View view) {
        switch (this.v) {
            case 0:
                this.k.getClass();
                // The e.E value of the view becomes the cursor, so the next e() call places its
                // Rect right after that view.
                this.f = androidx.recyclerview.widget.e.F(view);
                this.h = androidx.recyclerview.widget.e.E(view);
                // Math.max keeps e_2 from moving up when the re-seeding view ends above an earlier
                // one.
                this.e_2 = Math.max(this.e_2, androidx.recyclerview.widget.e.z(view));
                return;
            default:
                this.k.getClass();
                this.f = androidx.recyclerview.widget.e.F(view);
                this.g = androidx.recyclerview.widget.e.B(view);
                this.e_2 = Math.max(this.e_2, androidx.recyclerview.widget.e.z(view));
                return;
        }
    }

    @Override
    public final void o() {
        switch (this.v) {
            case 0:
                LinkedList items = this.d;
                // An empty list d sends nothing to l, not even the anchor.
                if (!items.isEmpty()) {
                    R5 callback = this.l;
                    if (!this.w) {
                        this.w = true;
                        Pair firstEntry = (Pair) items.get(0);
                        View anchorView = (View) firstEntry.second;
                        this.k.getClass();
                        // The anchor comes from the View stored as second in the list's first
                        // Pair.
                        int anchorPosition = androidx.recyclerview.widget.e.M(anchorView);
                        callback.a(anchorPosition);
                    }
                    // The whole list is passed on every call, including the first.
                    callback.b(items);
                    return;
                }
                return;
            default:
                LinkedList items2 = this.d;
                if (!items2.isEmpty()) {
                    R5 callback2 = this.l;
                    if (!this.w) {
                        this.w = true;
                        Pair firstEntry2 = (Pair) items2.get(0);
                        View anchorView2 = (View) firstEntry2.second;
                        this.k.getClass();
                        int anchorPosition2 = androidx.recyclerview.widget.e.M(anchorView2);
                        callback2.a(anchorPosition2);
                    }
                    callback2.b(items2);
                    return;
                }
                return;
        }
    }
}
