/*
 * Handles a received MMS on a worker. It reads the whole PDU file named by path into memory. It
 * passes the bytes, an MmsConfig wrapper, the intent's location_url and subId to
 * DownloadRequest.persist, then deletes the file. Afterwards, an HTTP status of 404 or 400 in the
 * intent deletes matching Telephony.Mms rows, and the download for the location URL is finished.
 * The receiver gets onMessageReceived when persist returned a Uri, and onMessageFailed when
 * persist threw or the stream failed to close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;

import com.android.mms.service_alt.DownloadRequest;
import com.android.mms.service_alt.MmsConfig;
import com.android.mms.transaction.DownloadManager;
import com.google.android.mms.util_alt.SqliteWrapper;
import com.lanmetor.messages.smstexting.broadcastreceiver.AGMG_MMSReceiverReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class MmsReceivedTask implements Runnable {

    public final AGMG_MMSReceiverReceiver receiver;
    public final String path;
    public final Context context;
    public final Intent intent;
    public final int subId;

    public MmsReceivedTask(AGMG_MMSReceiverReceiver receiver, String path, Context context, Intent intent, int subId) {
        this.receiver = receiver;
        this.path = path;
        this.context = context;
        this.intent = intent;
        this.subId = subId;
    }

    @Override
    public final void run() {
        // Wrapping the body lets the Throwable branch rethrow through run, which declares no
        // checked exceptions, by way of sneakyThrow.
        try {
        // Stays set only when closing the PDU file fails
        String errorMessage = "MMS received, io exception";
        FileInputStream fileInputStream = null;
        Uri store = null;
        boolean persistFailed = false;
        String path = this.path;
        Context context = this.context;
        Intent intent = this.intent;
        int subId = this.subId;
        ExecutorService executor = AGMG_MMSReceiverReceiver.executor;
        AGMG_MMSReceiverReceiver receiver = this.receiver;

        try {
            File file = new File(path);
            // The file length sizes the buffer for a single read call.
            int size = (int) file.length();
            fileInputStream = new FileInputStream(file);
            byte[] buf = new byte[size];
            fileInputStream.read(buf, 0, size);
            MmsConfig.Overridden objectWrapper = new MmsConfig.Overridden(new MmsConfig(context), null);

            String locationUrl = intent.getStringExtra("location_url");
            store = DownloadRequest.persist(context, buf, objectWrapper, locationUrl, subId, null);
            // The file is deleted only after persist returns. Any exception leaves it on disk
            // and store null.
            file.delete();
        } catch (Exception e4) {
            e4.printStackTrace();
            persistFailed = true;
        } catch (Throwable th3) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    Log.e("MmsReceivedReceiver", "MMS received, io exception", e3);
                }
            }
            throw th3;
        }
        // Also runs after a caught Exception, so a stream opened before the failure is still
        // closed; errorMessage clears when close succeeds or no stream was opened.
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            errorMessage = null;
        } catch (IOException e1) {
            Log.e("MmsReceivedReceiver", "MMS received, io exception", e1);
        }
        int statusExtra = intent.getIntExtra("android.telephony.extra.MMS_HTTP_STATUS", 0);
        if ((statusExtra == 404) || (statusExtra == 400)) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Telephony.Mms.CONTENT_URI;
            try {
                // The location_url extra is the second argument and is matched against ct_l.
                String[] whereArgs = new String[]{Integer.toString(130), intent.getStringExtra("location_url")};
                resolver.delete(uri, "m_type=? AND ct_l =?", whereArgs);
            } catch (SQLiteException e) {
                SqliteWrapper.checkSQLiteException(context, e);
            }
        }
        String locationUrl2 = intent.getStringExtra("location_url");
        if (locationUrl2 != null) {
            DownloadManager.finishDownload(locationUrl2);
        }
        if (store != null) {
            receiver.onMessageReceived();
        }
        // Example: persist returns a Uri but close throws, so both onMessageReceived and
        // onMessageFailed are called for one message.
        if (errorMessage != null || persistFailed) {
            receiver.onMessageFailed();
        }
    } catch (Throwable e) {
        throw sneakyThrow(e);
    }
}

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
