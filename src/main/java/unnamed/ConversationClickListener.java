package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

/**
 * Placeholder for the missing mixed switchboard ConversationClickListener (no first-commit file):
 * only the kinds the build uses. Kind 8 is the conversation rows' attachment callback, 7
 * AGMG_ShowActivity's interstitial listener, 9 the inbox's pin callback; it also holds the pinned
 * strip's binding.
 */
public final class ConversationClickListener implements AttachmentCallback, ResponseHandler {
    public final Object target;
    public final int kind;

    public ConversationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBeforeOpen() {
    }

    // --- fun tools: kind 7 is AGMG_ShowActivity's interstitial listener; its work waits for the switchboard ---
    @Override
    public void startImageLoading() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdFailedToShow(String error) {
    }

    // --- inbox rows: the pinned strip's binding (item_pinlay) and the inbox's pin callback ---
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
