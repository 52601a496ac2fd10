/*
 * Checks the long-press popup on bubbles in the conversation screen: copy and delete on text,
 * forward and share on pictures, and forward, share and delete on MMS attachments. longPress
 * long-clicks a view in one row and returns the newest popup Robolectric recorded, or null if none
 * was shown. Several tests use storePart to put one attachment part into
 * InfoSheetPhotoGridTest.PartProvider. emptyPartStore puts that provider's static rows and bytes
 * back after every test, so later tests see the default PNG part again. Tests that touch files
 * point external storage above Constants.appFolder and call clearProviderRoots before and after.
 */
package com.lanmetor.messages.smstexting.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.TimeUnit;

import unnamed.Constants;
import unnamed.MessageComposeFragment;
import unnamed.MessageComposeFragmentTest;

/** The long-press popup of a bubble in the conversation screen (MessageLongClickListener). */
@RunWith(RobolectricTestRunner.class)
public class MessagePopupTest {

    /**
     * row is an adapter position and bubble the id of the view to press. The row must already be
     * laid out, otherwise findViewHolderForAdapterPosition returns null.
     */
    static PopupWindow longPress(RecyclerView list, int row, int bubble) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(bubble).performLongClick();
        // Returns the most recent popup shown in the application, or null when none has been
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Copy puts the pressed text on the clipboard; Delete selects it and the selection bar's delete removes it. */
    @Test
    public void copyAndDeleteFromTextBubblePopup() throws Exception {
        // The opened thread has three rows: row 1 is the sent text "second, same hour" and row 2
        // is a received message.
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // row 1 is a sent message: its popup shows the sent half with Copy
        PopupWindow popup = longPress(list, 1, R.id.send_msg);
        View content = popup.getContentView();
        assertEquals("second, same hour", ((android.widget.TextView) content.findViewById(R.id.send_msg)).getText().toString());
        // The popup layout holds both a sent and a received half; for a sent bubble the received
        // half is hidden.
        assertEquals(View.GONE, content.findViewById(R.id.receive_select_card).getVisibility());
        // The screen is dimmed while the popup is open.
        assertEquals(View.VISIBLE, AGMG_TextMessageActivity.binding.dimView.getVisibility());
        content.findViewById(R.id.send_select_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second, same hour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy also dismisses the popup.
        assertEquals(false, popup.isShowing());
        // PopupDismissListener takes the dim off the screen again
        assertEquals(View.GONE, AGMG_TextMessageActivity.binding.dimView.getVisibility());

        // row 2 is received: Delete selects it and shows the selection bar
        longPress(list, 2, R.id.recive_msg).getContentView().findViewById(R.id.receive_select_delete).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deleteButton).getVisibility());
        // Delete from the popup does not remove anything yet; it adds the message to the static
        // selectedList, which now holds one entry.
        assertEquals(1, AGMG_TextMessageActivity.selectedList.size());
        activity.findViewById(R.id.deleteButton).performClick();
        assertEquals("content://sms/3", shadowOf(activity.getContentResolver()).getDeletedUris().get(0).toString());
        // The row is dropped from the adapter, so three rows become two.
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.deleteButton).getVisibility());
    }

    /** While messages are being selected a long press opens no popup (the tap toggles selection instead). */
    @Test
    public void noPopupInSelectionMode() throws Exception {
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Selecting a message straight through the adapter puts the screen into selection mode
        // without any tap.
        activity.adapter.selectMessage((com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel) activity.messages.get(0));
        // No popup was shown earlier in this test, so null shows that the long press opened none.
        assertNull(longPress(list, 1, R.id.send_msg));
    }

    /** A sent image's popup: Forward closes the thread and the inbox opens the compose sheet on the copied file (.png, else .gif). */
    @Test
    public void imagePopupForwardsCopiedFile() throws Exception {
        // The inbox is built first because the forward is picked up there after the thread screen
        // finishes.
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AGMG_TextSMSModel image = new AGMG_TextSMSModel();
        image.setId("9");
        // Type "2" makes it a sent row, and media type "image" gives it the image bubble.
        image.setType("2");
        image.setMediaType("image");
        activity.messages.add(image);
        // The image is appended at position 3 after the thread's three rows. The list is then laid
        // out 4000 tall so row 3 gets a view holder.
        activity.adapter.notifyItemInserted(3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // only the .gif copy exists: the .png is looked for first
        File gif = new File(Constants.imageDir, "p_9.gif");
        gif.getParentFile().mkdirs();
        // The file stays empty; the test checks only its path.
        gif.createNewFile();

        View content = longPress(list, 3, R.id.send_image_layout).getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.send_image_layout).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.receive_image_layout).getVisibility());
        content.findViewById(R.id.send_select_forward).performClick();
        // Forward finishes the thread screen at once.
        assertEquals(true, activity.isFinishing());
        // Advancing the main looper by 200 ms runs the delayed work that opens the compose sheet
        // on the inbox.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        MessageComposeFragment sheet = (MessageComposeFragment) inbox.getSupportFragmentManager().getFragments().get(0);
        Bundle args = sheet.getArguments();
        assertEquals(gif.getPath(), args.getString("name"));
        assertEquals("gif", args.getString("number"));
        assertEquals(3, args.getInt("type"));
    }

    /** A received picture's Share sends its copied file to the picked app as a stream through the app's file provider. */
    @Test
    public void imagePopupSharesFileAsStream() throws Exception {
        // External storage is set two folders above Constants.appFolder, so the app folder lies
        // inside it.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.appFolder).getParentFile().getParentFile().toPath());
        AttachmentRowsTest.clearProviderRoots();
        // The copy for message 29 exists before the row is added, so Share has a file to send.
        File png = new File(Constants.imageDir, "p_29.png");
        png.getParentFile().mkdirs();
        png.createNewFile();
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        // Adds a received row for message 29 with image media at position 3.
        AttachmentRowsTest.addRow(activity, "29", "1", "image", "Multi Media");

        longPress(activity.findViewById(R.id.recyclerView), 3, R.id.receive_image_layout).getContentView().findViewById(R.id.receive_select_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI goes through the package's ".provider" authority rather than naming the
        // file directly.
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("p_29.png"));
        // Cleared again so the next test does not inherit roots built under this storage
        // directory.
        AttachmentRowsTest.clearProviderRoots();
    }

    @After
    public void emptyPartStore() {
        // Restores the static defaults that storePart changes, since PartProvider's fields outlive
        // each test.
        InfoSheetPhotoGridTest.PartProvider.parts = InfoSheetPhotoGridTest.PartProvider.PNG_PART;
        InfoSheetPhotoGridTest.PartProvider.bytes = new byte[0];
    }

    /** The phone's MMS store holds one part of the type, with the bytes, for every message. */
    static void storePart(String type, byte[] bytes) {
        // Registers the provider and then replaces its static rows. The single row {61, type,
        // null} is a file part, served with the given bytes, for any message queried.
        Robolectric.setupContentProvider(InfoSheetPhotoGridTest.PartProvider.class, "mms");
        InfoSheetPhotoGridTest.PartProvider.parts = new String[][]{{"61", type, null}};
        InfoSheetPhotoGridTest.PartProvider.bytes = bytes;
    }

    /** A received PDF, its part only in the phone's store: its popup's Forward opens the inbox's compose sheet, which sends the part's bytes to the chosen recipient. */
    @Test
    public void pdfPopupForwardsStoredPart() throws Exception {
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class).setup().get();
        // The PDF exists only as this stored part; no copy is placed in the app's folders.
        storePart("application/pdf", "%PDF-1.4 report".getBytes());
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        AttachmentRowsTest.addRow(activity, "52", "1", "pdf", "report.pdf");

        longPress(activity.findViewById(R.id.recyclerView), 3, R.id.recive_msg).getContentView().findViewById(R.id.receive_select_forward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        MessageComposeFragment sheet = (MessageComposeFragment) inbox.getSupportFragmentManager().getFragments().get(0);
        // PartStore is registered under "mms" and its map emptied only after the sheet has opened,
        // so the lookup below finds just the part written by this send.
        MessageComposeFragmentTest.allowSending();
        Robolectric.setupContentProvider(MessageComposeFragmentTest.PartStore.class, "mms");
        MessageComposeFragmentTest.PartStore.parts.clear();
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550101", "5550101"));
        sheet.binding.forwardButton.performClick();
        // Idling lets the send finish before the stored part is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // PartStore.parts maps a content type to the URI written for it. Reading that URI must
        // give back the original PDF bytes.
        try (InputStream sent = activity.getContentResolver().openInputStream(MessageComposeFragmentTest.PartStore.parts.get("application/pdf"))) {
            assertEquals("%PDF-1.4 report", new String(sent.readAllBytes()));
        }
    }

    /** A received video, its part only in the phone's store: its popup's Share hands the picked app a stream of the part's bytes. */
    @Test
    public void videoPopupSharesStoredPart() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.appFolder).getParentFile().getParentFile().toPath());
        AttachmentRowsTest.clearProviderRoots();
        // These exact bytes are later compared byte for byte with what the shared stream yields.
        storePart("video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        AttachmentRowsTest.addRow(activity, "53", "1", "video", "Multi Media");

        longPress(activity.findViewById(R.id.recyclerView), 3, R.id.recive_msg).getContentView().findViewById(R.id.receive_select_share).performClick();
        // The started activity is the chooser; the share intent is carried in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Opening the shared URI through the content resolver shows that it serves the part's
        // bytes.
        try (InputStream stream = activity.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, stream.readAllBytes());
        }
        AttachmentRowsTest.clearProviderRoots();
    }

    /** A received spreadsheet (MessageLongClickListener2), its part only in the phone's store: its popup shows the name and the copied file's size; Delete selects it. */
    @Test
    public void spreadsheetPopupShowsFileAndSelects() throws Exception {
        // 1536 zero bytes are stored so the displayed size works out to 1536 / 1024 = 1.5 KB.
        storePart("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", new byte[1536]);
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivityTest.openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AGMG_TextSMSModel sheet = new AGMG_TextSMSModel();
        sheet.setId("54");
        sheet.setType("1");
        sheet.setMediaType("xls");
        // The body is what the popup shows as the file name.
        sheet.setBody("budget.xls");
        activity.messages.add(sheet);
        activity.adapter.notifyItemInserted(3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // This row is pressed on its receive_text_layout card, and the popup shows the same card.
        View content = longPress(list, 3, R.id.receive_text_layout).getContentView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.receive_text_layout).getVisibility());
        assertEquals("budget.xls", ((android.widget.TextView) content.findViewById(R.id.receive_text_name)).getText().toString());
        // The size is that of the copy made from the 1536-byte part, shown as 1.5 KB.
        assertEquals("1.5 KB", ((android.widget.TextView) content.findViewById(R.id.receive_text_size)).getText().toString());
        content.findViewById(R.id.receive_select_delete).performClick();
        // The selected entry is the same model object that was added above.
        assertEquals(sheet, AGMG_TextMessageActivity.selectedList.get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deleteButton).getVisibility());
    }
}
