/*
 * Handles two clicks on a message row of MessagesAdapter, chosen by kind: kind 0 pins the message,
 * and any other kind copies a code taken from its body. Both read the message through the holder's
 * current adapter position, not a stored one.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

public final class MessageClickListener implements View.OnClickListener {
   public final int kind;
   public final MessagesAdapter adapter;
   public final RecyclerView.ViewHolder holder;

   public MessageClickListener(MessagesAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
      case 0: {
         MessagesAdapter adapter = this.adapter;
         RecyclerView.ViewHolder holder = this.holder;
         // The value -1 is RecyclerView's no-position value, and the size check rejects a position
         // past the end of the list.
         if (holder.getAdapterPosition() != -1 && adapter.messages.size() > holder.getAdapterPosition()) {
            AGMG_MessageModel message = (AGMG_MessageModel) adapter.messages.get(holder.getAdapterPosition());
            String id = message.getId();
            String body = message.getBody();
            long sorted = message.getSorted();
            int read = message.getRead();
            // The message's id, body, sort value and read flag are passed to the context helper
            // before the in-memory lists change.
            adapter.contextHelper.updateConversation(1, read, sorted, id, body);
            message.setPin(1);
            adapter.messages.remove(holder.getAdapterPosition());
            adapter.notifyItemRemoved(holder.getAdapterPosition());
            // If nothing was pinned before, a null entry is inserted at position 0 ahead of the
            // messages; later pins add no second one.
            if (adapter.pinList.isEmpty()) {
               adapter.messages.add(0, null);
               adapter.notifyItemInserted(0);
            }

            adapter.pinList.add(message);
            // The pinned list is re-sorted after each add, and row 0 is refreshed once pinBinding
            // receives the message at its index 0.
            adapter.pinList.sort(new MessageComparator(11));
            adapter.pinBinding.insertItem(0, message);
            adapter.notifyItemChanged(0);
         }

         return;
      }
      default: {
         MessagesAdapter adapter = this.adapter;
         RecyclerView.ViewHolder holder = this.holder;
         if (holder.getAdapterPosition() > -1) {
            String body = ((AGMG_MessageModel) adapter.messages.get(holder.getAdapterPosition())).getBody();
            Context context = adapter.activity;
            // The clipboard receives extractCode's result, not the whole body.
            String text = OtpUtils.extractCode(body);
            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, text));
            Toast.makeText(context, context.getString(R.string.copy_successfully), 0).show();
         }

         return;
      }
      }

   }
}
