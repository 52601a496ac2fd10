package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder (the first-commit ChatAdapter is still pending: its mode 1 needs TaggedHolder and
 * MessageLongClickListener2): the members the inbox's pinned strip sets; it lists nothing.
 */
public class ChatAdapter extends RecyclerView.Adapter {
    public Activity context;
    public Object items, listener;
    // message popups (w6): MessageLongClickListener2's pinned-row dialog sets it when shown
    public boolean adLoaded;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
