package unnamed;

import android.app.Activity;

/** Placeholder (pending first-commit adapter): ClickHandler2 kind 14 reads its activity and listener. */
public class ChatAdapter {
    public Activity context;
    public Object listener;
}
