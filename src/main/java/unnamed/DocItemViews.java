/*
 * Inflates or binds the item_doc layout and keeps its views in public fields, so each view is
 * looked up once per row. inflate passes parent and attach straight to LayoutInflater, then bind
 * calls findViewById on the resulting view for every id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

/** View binding of item_doc (written by hand): a document bubble's name and size, received and sent halves. */
public final class DocItemViews {
    public View root, receiveHalf, sendHalf, receiveLayout, sendLayout;
    public TextView chatTime, receiveName, receiveSize, receiveTime, sendName, sendSize, sendTime;

    public static DocItemViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.item_doc, parent, attach));
    }

    public static DocItemViews bind(View root) {
        DocItemViews b = new DocItemViews();
        b.root = root;
        b.chatTime = root.findViewById(R.id.chat_time);
        b.receiveLayout = root.findViewById(R.id.receive_text_layout);
        b.sendLayout = root.findViewById(R.id.send_text_layout);
        // The halves are not looked up by id; each is the parent of its text layout. This relies
        // on each layout sitting directly inside its half. If either id is absent, findViewById
        // returns null and getParent throws.
        b.receiveHalf = (View) b.receiveLayout.getParent();
        b.sendHalf = (View) b.sendLayout.getParent();
        b.receiveName = root.findViewById(R.id.receive_text_name);
        b.receiveSize = root.findViewById(R.id.receive_text_size);
        b.receiveTime = root.findViewById(R.id.receive_time);
        b.sendName = root.findViewById(R.id.send_text_name);
        b.sendSize = root.findViewById(R.id.send_text_size);
        b.sendTime = root.findViewById(R.id.send_time);
        return b;
    }
}
