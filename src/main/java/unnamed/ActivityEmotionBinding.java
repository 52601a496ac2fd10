/*
 * Inflates the layout without a parent and stores each view found by id; getRoot returns the top
 * view for setContentView. Fields other than root are typed Object, so callers cast them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

/** View binding of chat_activity_emotion. */
public final class ActivityEmotionBinding {
    public View root;
    public Object contentLayout;
    public Object titleText;
    public Object recyclerView;
    public Object adLayout;
    public Object loadingLayout;
    public Object bannerContainer;
    public Object nativeAdContainer;

    public View getRoot() {
        return root;
    }

    /**
     * Each call builds a fresh binding with its own view tree.
     */
    public static ActivityEmotionBinding inflate(LayoutInflater inflater) {
        ActivityEmotionBinding b = new ActivityEmotionBinding();
        b.root = inflater.inflate(R.layout.chat_activity_emotion, null, false);
        // Each lookup runs once here; an id absent from the layout leaves its field null.
        b.contentLayout = b.root.findViewById(R.id.contentLayout);
        b.titleText = b.root.findViewById(R.id.titleText);
        b.recyclerView = b.root.findViewById(R.id.recyclerView);
        b.adLayout = b.root.findViewById(R.id.adLayout);
        b.loadingLayout = b.root.findViewById(R.id.loadingLayout);
        b.bannerContainer = b.root.findViewById(R.id.bannerContainer);
        b.nativeAdContainer = b.root.findViewById(R.id.nativeAdContainer);
        return b;
    }
}
