package com.lanmetor.messages.smstexting.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.SmsManager;

import com.lanmetor.messages.smstexting.model.AGMG_EventHandleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventDispatcher;
import unnamed.MessageRequest;
import unnamed.MessageSender;
import unnamed.SendOptions;

@RunWith(RobolectricTestRunner.class)
public class MmsSendTest {

    /** The telephony store: answers a thread id, keeps inserted MMS rows. */
    public static class Store extends ContentProvider {
        static final List<ContentValues> updates = new ArrayList<>();
        // The rows the library writes (message, then its parts with their "ct").
        public static final List<ContentValues> inserts = new ArrayList<>();
        int rows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p == null ? new String[]{"_id"} : p);
            if (uri.getPath().contains("threadID")) c.addRow(new Object[]{7L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { inserts.add(v); return Uri.withAppendedPath(uri, String.valueOf(++rows)); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { updates.add(v); return 1; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File part = new File(getContext().getCacheDir(), uri.getPath().replace('/', '_'));
            return ParcelFileDescriptor.open(part, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }
    }

    /** An image send takes the library's MMS path; its sent report reaches AGMG_MmsSentReceiver. */
    @Test
    public void imageSendGoesThroughMmsAndSentReportPostsRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1);
        Robolectric.setupContentProvider(Store.class, "mms-sms");
        Robolectric.setupContentProvider(Store.class, "mms");
        SendOptions options = new SendOptions();
        options.markDone();
        options.setPriority(1);
        MessageRequest request = new MessageRequest("", "5550100");
        request.setImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The compose sheet sends attachments off the main thread (the library prepares a Looper).
        Thread send = new Thread(() -> { try { new MessageSender(app, options).sendNewMessage(request, 7L); } catch (Throwable t) { t.printStackTrace(); } });
        send.start();
        send.join(20_000);

        ShadowSmsManager.SendMultimediaMessageParams mms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultimediaMessageParams();
        assertNotNull(mms);
        List<Object> events = new ArrayList<>();
        EventDispatcher.getInstance().register(events::add);
        mms.getSentIntent().send(app, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((AGMG_EventHandleModel) events.get(0)).getType());
        // the sent MMS row moves to the sent box
        assertEquals(2, (int) Store.updates.get(Store.updates.size() - 1).getAsInteger("msg_box"));
    }
}
