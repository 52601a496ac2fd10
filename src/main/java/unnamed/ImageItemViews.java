/*
 * Builds an item_image row's view references. inflate inflates the layout and hands it to bind,
 * and bind finds each view by id, so bind can also take a view already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

/** View binding of item_image (written by hand): a picture bubble with its caption, received and sent halves. */
public final class ImageItemViews {
    public View root, receiveHalf, sendHalf, receiveLayout, sendLayout;
    public ImageView receiveImage, sendImage;
    public TextView chatTime, receiveTime, sendTime, receiveCaption, sendCaption;

    /**
     * With attach true, LayoutInflater returns parent rather than the new row, so bind then
     * searches from parent.
     */
    public static ImageItemViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_image, parent, attach));
    }

    public static ImageItemViews bind(View root) {
        ImageItemViews b = new ImageItemViews();
        b.root = root;
        b.chatTime = root.findViewById(R.id.chat_time);
        b.receiveLayout = root.findViewById(R.id.receive_image_layout);
        b.sendLayout = root.findViewById(R.id.send_image_layout);
        // Each half is the direct parent of its layout, so a layout id that is not found makes
        // this line throw.
        b.receiveHalf = (View) b.receiveLayout.getParent();
        b.sendHalf = (View) b.sendLayout.getParent();
        b.receiveImage = root.findViewById(R.id.receive_image);
        b.sendImage = root.findViewById(R.id.send_image);
        b.receiveTime = root.findViewById(R.id.receive_time);
        b.sendTime = root.findViewById(R.id.send_time);
        b.receiveCaption = root.findViewById(R.id.receive_image_caption);
        b.sendCaption = root.findViewById(R.id.send_image_caption);
        return b;
    }
}
