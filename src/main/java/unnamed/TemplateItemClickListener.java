/*
 * Handles a tap on a quick-reply template in the response sheet. It puts that reply into the
 * active message box, focuses the box and moves the cursor to the end. Which box it fills depends
 * on the sheet's type: the text message activity or the compose fragment, each reached through its
 * static instance. After that the sheet's adapter is cancelled.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

public final class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    public final QuickResponseSheet owner;

    public TemplateItemClickListener(QuickResponseSheet responseSheet) {
        this.owner = responseSheet;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        QuickResponseSheet responseSheet = this.owner;
        // Type 0 fills the message box of the text message activity. Any other type fills the
        // compose fragment's box, so the matching static instance must already be set or this
        // throws.
        if (responseSheet.type == 0) {
            AGMG_TextMessageActivity activity = AGMG_TextMessageActivity.instance;
            // The tapped position indexes straight into the quick-replies array, so the list must
            // show the replies in the same order and count.
            String message = AGMG_MasterClass.getInstance().getQuickReplies()[i];
            activity.getClass();
            AGMG_TextMessageActivity.binding.messageInput.setText(message);
            AGMG_TextMessageActivity.binding.messageInput.requestFocus();
            android.widget.EditText customEditText = AGMG_TextMessageActivity.binding.messageInput;
            // Moving the selection to the text length puts the cursor after the inserted reply,
            // ready to keep typing.
            customEditText.setSelection(customEditText.length());
        } else {
            MessageComposeFragment fragment = MessageComposeFragment.instance;
            String message = AGMG_MasterClass.getInstance().getQuickReplies()[i];
            fragment.binding.messageInput.setText(message);
            fragment.binding.messageInput.requestFocus();
            AGMG_CustomEditText customEditText = fragment.binding.messageInput;
            customEditText.setSelection(customEditText.length());
        }
        // Runs for both branches, after the text is placed.
        responseSheet.responseAdapter.cancel();
    }
}
