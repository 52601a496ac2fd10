package unnamed;

import android.app.Activity;

/** Placeholder: an adapter holding its activity and listener (ClickHandler2 kind 14). */
public class RecipientHost {
    public Activity activity;
    public Object listener;
}
