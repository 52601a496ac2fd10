package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_MessagesBackupActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareMessagesActivity;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes every SMS of the provider to <appFolder>/Messages_Backup/Messages_Backup-<date>.csv, one
 * record per message in the column order SmsRestoreTask reads (id, thread, address, person, date,
 * body, type), then stores the backup date and opens the share screen.
 */
public final class MessagesBackupTask extends AsyncTask<Void, Integer, Void> {
    /**
     * The projection order fixes the CSV column order, because the loop reads columns by index;
     * reordering this array reorders every record.
     */
    public static final String[] COLUMNS = {"_id", "thread_id", "address", "person", "date", "body", "type"};
    public final DialogClickHandler handler;
    public final AGMG_MessagesBackupActivity activity;
    /**
     * Captured when the task is constructed, in slash form, and saved to preferences; the file
     * name uses a separate timestamp taken when the background work starts.
     */
    public final String dateStamp = new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime());
    public ProgressDialog progressDialog;
    public String backupPath;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns; it stays false when the cursor is null or anything throws.
     */
    private boolean succeeded;

    public MessagesBackupTask(DialogClickHandler handler, AGMG_MessagesBackupActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... voids) {
        File folder = new File(AGMG_MasterClass.getAppFolderPath(), "Messages_Backup");
        folder.mkdirs();
        backupPath = new File(folder, new SimpleDateFormat("'Messages_Backup-'yyyy-MM-dd-HH-mm'.csv'")
                .format(Calendar.getInstance().getTime())).getAbsolutePath();
        try (Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms"), COLUMNS, null, null, "date ASC");
             FileWriter writer = new FileWriter(backupPath)) {
            // A null cursor returns before succeeded is set, so onPostExecute only dismisses the
            // dialog.
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                StringBuilder record = new StringBuilder();
                for (int i = 0; i < COLUMNS.length; i++) {
                    String value = cursor.getString(i);
                    // Each field is wrapped in quotes, with inner quotes doubled and null written
                    // as an empty quoted field. A body He said "hi" becomes "He said ""hi""", so
                    // commas and line breaks stay inside one field.
                    record.append(i == 0 ? "\"" : ",\"").append(value == null ? "" : value.replace("\"", "\"\"")).append('"');
                }
                writer.write(record.append('\n').toString());
                // Position is zero-based and count is non-zero inside the loop. With 200 messages,
                // the row at position 50 reports 25 and the last row reports 99.
                publishProgress(cursor.getPosition() * 100 / count);
            }
            succeeded = true;
        } catch (Exception e) {
            succeeded = false;
            MessageHelper.logWarning(e, new StringBuilder("doInBackground: "), "MessagesBackupTask");
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    public void onPostExecute(Void result) {
        progressDialog.dismiss();
        if (!succeeded) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("strLastBackupDateMessages", dateStamp).apply();
        Toast.makeText(activity, R.string.messages_successfully, Toast.LENGTH_LONG).show();
        activity.logEvent("agmg_backup");
        Intent intent = new Intent(activity, AGMG_ShareMessagesActivity.class);
        intent.putExtra("backupFileType", "messages");
        intent.putExtra("chooserMode", "restore");
        activity.startActivity(intent);
    }
}
