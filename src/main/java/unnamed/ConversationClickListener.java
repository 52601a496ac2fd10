package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

/**
 * Placeholder (wave 2, conversation helper): the mixed switchboard ConversationClickListener comes
 * in whole in a later wave; kind 8 is the conversation rows' attachment callback.
 */
public final class ConversationClickListener implements AttachmentCallback {
    public final Object target;
    public final int kind;

    public ConversationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBeforeOpen() {
    }

    // --- inbox rows (S7): the pinned strip's binding (item_pinlay) and the inbox's pin callback ---
    public View root;
    public RecyclerView pinRecycler;

    public ConversationClickListener(View root, RecyclerView pinRecycler) {
        this(root, -1);
        this.root = root;
        this.pinRecycler = pinRecycler;
    }

    /** A row was pinned (action 0) or unpinned: the inbox target re-reads its lists. */
    public void insertItem(int action, AGMG_MessageModel model) {
        if (target instanceof AGMG_MainActivity) {
            ((AGMG_MainActivity) target).updatePinState(action, model);
        }
    }
}
