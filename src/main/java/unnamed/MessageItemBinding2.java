/*
 * Inflates or wraps the spreadsheet bubble row and keeps its views in fields, so the adapter can
 * show the received or sent half and fill in names and time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

/**
 * View binding of item_xls (written by hand): a spreadsheet bubble's name, received and sent
 * halves, and the time under it (detailPanel received, optionPanel sent).
 */
public final class MessageItemBinding2 {
    public View root, receiveHalf, sendHalf, receiveLayout, sendLayout, detailPanel, optionPanel;
    public TextView chatTime, receiveName, sendName;

    public static MessageItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, inflate returns the parent, so bind would search the parent instead of
        // the new row.
        return bind(inflater.inflate(R.layout.item_xls, parent, attach));
    }

    public static MessageItemBinding2 bind(View root) {
        MessageItemBinding2 b = new MessageItemBinding2();
        b.root = root;
        b.chatTime = root.findViewById(R.id.chat_time);
        b.receiveLayout = root.findViewById(R.id.receive_text_layout);
        b.sendLayout = root.findViewById(R.id.send_text_layout);
        // The halves are the text layouts' direct parents rather than ids. Both layouts must exist
        // in the row, or getParent throws NullPointerException.
        b.receiveHalf = (View) b.receiveLayout.getParent();
        b.sendHalf = (View) b.sendLayout.getParent();
        b.receiveName = root.findViewById(R.id.receive_text_name);
        b.sendName = root.findViewById(R.id.send_text_name);
        b.detailPanel = root.findViewById(R.id.receive_time);
        b.optionPanel = root.findViewById(R.id.send_time);
        return b;
    }
}
