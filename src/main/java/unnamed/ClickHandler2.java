package unnamed;

import android.view.View;

/** Placeholder (first-commit ClickHandler2.java, a switchboard, is pending): kind 7 opens an MMS image, kind 20 a schedule row's menu. */
public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target, extra;

    public ClickHandler2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
    }
}
