/*
 * Two click actions live in one class, chosen by kind. Kind 4 shares a text-art row's text through
 * the held ChatTextHelper. Other kinds act on the row behind the inbox long-press dialog: they
 * either hand off to MessageClickListener to pin it, or restore an archived row and take it out of
 * this list. A restore also asks the widget to update.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

/**
 * Kind 3: the Pin / Restore action of the inbox long-press dialog. A row that is not archived
 * (pin != 2) is pinned as the row's pin button does; an archived row goes back to the list (pin 0).
 */
public final class PinClickListener implements View.OnClickListener {
    public final MessagesAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Dialog dialog;
    public final int kind;

    public PinClickListener(MessagesAdapter adapter, RecyclerView.ViewHolder holder, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
    }

    // ---- kind 4: a text-art row's share button (ChatAdapter mode 0) ----
    public ChatTextHelper helper;
    public String text;

    public PinClickListener(ChatAdapter adapter, ChatTextHelper helper, String text, int kind) {
        // adapter, holder and dialog stay null here, so an instance built this way must carry kind
        // 4.
        this((MessagesAdapter) null, null, null, kind);
        this.helper = helper;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            helper.handleSecondary(text);
            return;
        }
        dialog.dismiss();
        int position = holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, for a row already gone; the size check also drops a
        // position past the list's end. The dialog is already closed either way.
        if (position == -1 || adapter.messages.size() <= position) return;
        AGMG_MessageModel message = adapter.messages.get(position);
        if (message.getPin() != 2) {
            new MessageClickListener(adapter, holder, 0).onClick(view);
            return;
        }
        adapter.contextHelper.updateConversation(0, message.getRead(), message.getSorted(), message.getId(), message.getBody());
        message.setPin(0);
        // The stored conversation and the model change before the row is removed.
        // notifyItemRemoved gets the same position, so the list animates the right row.
        adapter.messages.remove(position);
        adapter.notifyItemRemoved(position);
        AGMG_MessageWidgetService.requestWidgetUpdate(adapter.activity);
    }
}
