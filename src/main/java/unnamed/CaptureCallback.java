package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/** View binding of activity_setas_defaul: the root and its set-as-default button. */
public class CaptureCallback {
    public final ConstraintLayout root;
    public final MaterialTextView actionView;

    public CaptureCallback(ConstraintLayout root, MaterialTextView actionView) {
        this.root = root;
        this.actionView = actionView;
    }
}
