/*
 * Inflates the layout and resolves four views into final fields in the private constructor, so a
 * binding is only made through inflate and its fields never change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmetor.messages.smstexting.R;

/** Views of activity_home (written by hand). */
public final class ActivityHomeBinding {
    public final View root;
    public final View settingsButton, bubbleColorView;
    public final View adLayout;
    public final FrameLayout adFrame;

    private ActivityHomeBinding(View root) {
        this.root = root;
        settingsButton = root.findViewById(R.id.settingsButton);
        bubbleColorView = root.findViewById(R.id.bubbleColorView);
        adLayout = root.findViewById(R.id.adLayout);
        // The FrameLayout type is inferred for adFrame, so a view of another type under that id
        // throws ClassCastException here.
        adFrame = root.findViewById(R.id.adFrame);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return new ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
