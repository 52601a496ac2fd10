package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: the long-press popup of a bubble in the conversation screen (MessageLongClickListener). */
@RunWith(RobolectricTestRunner.class)
public class MessagePopupTest {

    static PopupWindow longPress(RecyclerView list, int row, int bubble) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(bubble).performLongClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Copy puts the pressed text on the clipboard; Delete selects it and the selection bar's delete removes it. */
    @Test
    public void copyAndDeleteFromTextBubblePopup() throws Exception {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // row 1 is a sent message: its popup shows the sent half with Copy
        PopupWindow popup = longPress(list, 1, R.id.send_msg);
        View content = popup.getContentView();
        assertEquals("second, same hour", ((android.widget.TextView) content.findViewById(R.id.send_msg)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.receive_select_card).getVisibility());
        assertEquals(View.VISIBLE, AGMG_TextMessageActivity.binding.dimView.getVisibility());
        content.findViewById(R.id.send_select_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second, same hour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(false, popup.isShowing());
        // PopupDismissListener takes the dim off the screen again
        assertEquals(View.GONE, AGMG_TextMessageActivity.binding.dimView.getVisibility());

        // row 2 is received: Delete selects it and shows the selection bar
        longPress(list, 2, R.id.recive_msg).getContentView().findViewById(R.id.receive_select_delete).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deleteButton).getVisibility());
        assertEquals(1, AGMG_TextMessageActivity.selectedList.size());
        activity.findViewById(R.id.deleteButton).performClick();
        assertEquals("content://sms/3", shadowOf(activity.getContentResolver()).getDeletedUris().get(0).toString());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.deleteButton).getVisibility());
    }

    /** While messages are being selected a long press opens no popup (the tap toggles selection instead). */
    @Test
    public void noPopupInSelectionMode() throws Exception {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        activity.adapter.selectMessage((com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel) activity.messages.get(0));
        assertNull(longPress(list, 1, R.id.send_msg));
    }
}
