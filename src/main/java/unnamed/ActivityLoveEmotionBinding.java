/*
 * Inflates the layout without a parent and caches its grid, ad area and back button; the grid and
 * ad area are typed Object, so callers cast them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

/** View binding of chat_activity_love_emotion. */
public final class ActivityLoveEmotionBinding {
    public View root;
    public Object gridView;
    public Object adLayout;
    public View backButton;

    /**
     * Each call inflates a new tree, so views from one binding are never shared with another.
     */
    public static ActivityLoveEmotionBinding inflate(LayoutInflater inflater) {
        ActivityLoveEmotionBinding b = new ActivityLoveEmotionBinding();
        b.root = inflater.inflate(R.layout.chat_activity_love_emotion, null, false);
        b.gridView = b.root.findViewById(R.id.gridView);
        b.adLayout = b.root.findViewById(R.id.adLayout);
        b.backButton = b.root.findViewById(R.id.backButton);
        return b;
    }
}
