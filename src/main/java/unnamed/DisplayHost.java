package unnamed;

import android.app.Dialog;

/** Placeholder: the image list sheet ClickHandler2 kind 7 closes. */
public class DisplayHost {
    public Dialog dialog;
}
