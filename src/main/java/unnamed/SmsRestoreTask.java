/*
 * Restores text messages from a delimited backup file into the device's SMS provider on a
 * background thread while a horizontal progress dialog is shown. Run it with the file path as the
 * first argument: onPreExecute builds the dialog, doInBackground reads records through
 * SmsRecordReader and writes each with saveSms, onProgressUpdate moves the bar, and onPostExecute
 * closes the dialog and shows a toast. Once at least one record has been read, every distinct
 * thread in the provider gets one message inserted and then deleted. The restoreFailed flag is
 * written on the worker thread and read in onPostExecute.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Telephony;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class SmsRestoreTask extends AsyncTask<String, Integer, Void> {

    public final Context context;
    public ProgressDialog progressDialog;
    public String filePath;
    /**
     * Set only when reading the file throws; errors inside saveSms are caught there and leave it
     * false.
     */
    private boolean restoreFailed;

    public SmsRestoreTask(Context context) {
        this.context = context;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The window exists only after show, so resizing comes second; requireNonNull throws if
        // the dialog has no window.
        Dialog d = progressDialog;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(d.getWindow()).getAttributes());

        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        d.getWindow().setAttributes(lp);
    }

    @Override
    public final Void doInBackground(String... strings) {
        // Only the first argument is used as the path, but the array must still hold at least two
        // entries, because strings[1] is read outside the try block and would throw there.
        filePath = strings[0];
        String secondParam = strings[1];

        StringBuilder sb = new StringBuilder();
        try {
            FileReader fileReader = new FileReader(filePath);
            SmsRecordReader csv = new SmsRecordReader();
            csv.hasNext = true;
            csv.reader = new BufferedReader(fileReader);
            csv.parser = new SmsRecordParser();
            String[] sms;
            // The line count from countLines is the divisor for every progress value.
            int maxProgress = countLines(filePath);
            int currentProgress = 0;
            while ((sms = csv.readNext()) != null) {
                // Each record publishes two values. With 50 lines, the first record gives 1*100/50
                // = 2 and then 2*100/50 = 4, and the second gives 6 and then 8, so the bar moves
                // two line-widths per record.
                publishProgress((currentProgress + 1) * 100 / maxProgress);

                String id = sms[0];
                String threadId = sms[1];
                String address = sms[2];
                String personId = sms[3];
                String date = sms[4];
                String body = sms[5];
                String type = sms[6];

                // saveSms takes the person (contactName) first and the address (number) second.
                saveSms(personId, address, body, date, type);

                sb.append("_id: ").append(id)
                        .append("\nThread_id: ").append(threadId)
                        .append("\naddress: ").append(address)
                        .append("\ndate: ").append(date)
                        .append("\nbody: ").append(body)
                        .append("\ntype: ").append(type)
                        .append("\n");
                currentProgress += 2;
                publishProgress(currentProgress * 100 / maxProgress);

            }
        } catch (Exception exception) {
            // An error stops reading further records, but rows already saved stay in the provider,
            // and the thread step below still runs if any record was read.
            Log.e("Error", "Error for importing file");
            restoreFailed = true;
        }

        // The builder's text is not used anywhere else; it serves only as this check.
        if (sb.length() != 0) { // at least one record was read
            Uri rawCONTENT_URI = Uri.parse("content://sms");
            // The query covers every thread in the provider, not only the threads of restored
            // messages.
            Cursor c = context.getContentResolver().query(rawCONTENT_URI, new String[]{"DISTINCT thread_id"}, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    // insert a placeholder message into the thread and delete it again right away
                    String threadId = c.getString(0);
                    ContentValues values = new ContentValues();
                    values.put("thread_id", threadId);
                    values.put("address", "11111111");
                    values.put("body", "asdfghjk");
                    values.put("date", "123456789");
                    values.put("type", "1");
                    // The insert goes to the raw sms uri, and the uri it returns is used to delete
                    // that same row; when the insert returns null, nothing is deleted.
                    Uri uri = context.getContentResolver().insert(rawCONTENT_URI, values);
                    if (uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                }
                c.close();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // Relies on the dialog created in onPreExecute, which runs before this method.
        progressDialog.dismiss();
        Toast.makeText(context, restoreFailed ? "Messages backup could not be fully restored." : "Messages backup restored.", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        // The message is set again on every update, replacing the "please wait" text after the
        // first record.
        progressDialog.setMessage("Restore in progress...");
        progressDialog.setProgress(values[0]);
    }

    /**
     * A sent record goes to the sent uri and every other record to the inbox uri; the type column
     * is still stored as given. Errors are logged per record, so one bad row does not stop the
     * restore.
     */
    public final void saveSms(String contactName, String number, String body, String time, String type) {
        try {
            Uri uri_Sent = Telephony.Sms.Sent.CONTENT_URI;
            Uri uri_Inbox = Telephony.Sms.Inbox.CONTENT_URI;

            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.ADDRESS, number);
            values.put(Telephony.Sms.PERSON, contactName);
            values.put(Telephony.Sms.BODY, body);
            values.put(Telephony.Sms.DATE, time);
            values.put(Telephony.Sms.TYPE, type);
            // The type is compared as text, so only an exact match of the sent constant goes to
            // the sent uri; a value such as " 2" with a space goes to the inbox.
            context.getContentResolver().insert(String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT).equals(type) ? uri_Sent : uri_Inbox, values);
        } catch (Exception e) {
            MessageHelper.w(e, new StringBuilder("mgSaveSms: "), "TAG");
        }
    }

    /**
     * Counts newline bytes in 1024-byte chunks. "a\nb" gives 1, because a last line without a
     * newline is not counted. A non-empty file with no newline gives 1 through the special case,
     * and an empty file gives 0.
     */
    private int countLines(String filename) throws IOException {
        InputStream is = new BufferedInputStream(new FileInputStream(filename));
        try {
            byte[] buffer = new byte[1024];
            int count = 0;
            int readChars = 0;
            boolean empty = true;
            while ((readChars = is.read(buffer)) != -1) {
                empty = false;
                for (int i = 0; i < readChars; ++i) {
                    if (buffer[i] == '\n') {
                        ++count;
                    }
                }
            }
            return (count == 0 && !empty) ? 1 : count;
        } finally {
            // Closing in finally releases the file even when a read throws.
            is.close();
        }
    }
}
