/*
 * Acts only for kind 1, opening the tapped inbox row's conversation screen; first must be a
 * MessageSelectionTask and second the row's ViewHolder, or the casts throw.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

/**
 * Posted to the UI thread. Kind 1 (MessageSelectionTask): opens the tapped inbox row's thread in
 * AGMG_TextMessageActivity (extra "data", request 100) with a fade. Kind 0 was the compose sheet's
 * in the first commit; the sheet (MessageComposeFragment) posts UiSendRunnable instead.
 */
public final class UiSendTextRunnable implements Runnable {
    public final Object first, second;
    public final int position, kind;

    public UiSendTextRunnable(Object first, Object second, int position, int kind) {
        this.first = first;
        this.second = second;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The task's adapter supplies both the launching activity and the message list.
            MessagesAdapter adapter = ((MessageSelectionTask) first).adapter;
            AGMG_MainActivity activity = adapter.activity;
            Intent intent = new Intent(activity, AGMG_TextMessageActivity.class);
            // The holder's live adapter position is used, not the stored position field; a row no
            // longer bound gives NO_POSITION (-1) and get throws.
            intent.putExtra("data", adapter.messages.get(((RecyclerView.ViewHolder) second).getAdapterPosition()));
            // The result returns to the main activity's onActivityResult under request code 100.
            activity.startActivityForResult(intent, 100);
            // Called right after starting so the fades replace the default transition for this
            // launch.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
