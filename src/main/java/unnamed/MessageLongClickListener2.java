package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Placeholder (the first-commit MessageLongClickListener2 is pending): a long press it does not handle. */
public final class MessageLongClickListener2 implements View.OnLongClickListener {
    public MessageLongClickListener2(RecyclerView.Adapter target, RecyclerView.ViewHolder viewHolder, int clickType) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
