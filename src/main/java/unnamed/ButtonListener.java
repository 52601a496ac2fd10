package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The actions a swipe reveals on an inbox row: 0 delete, 1 hide/unhide alert, 2 pin/restore. They
 * do what the long-press dialog's actions do, then close the swipe.
 */
public final class ButtonListener implements View.OnClickListener {
    public final int kind;
    public final MessageActionHost host;
    public final MessagesAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ButtonListener(int kind, MessageActionHost host, MessagesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.host = host;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The dialog actions close their dialog; here there is none on screen.
        Dialog none = new Dialog(adapter.activity);
        if (kind == 2) {
            new PinClickListener(adapter, holder, none, 3).onClick(view);
        } else {
            new MessageItemClickListener(adapter, holder, host, none, kind == 0 ? 1 : 0).onClick(view);
        }
        host.binding.swipeLayout.reset();
    }
}
