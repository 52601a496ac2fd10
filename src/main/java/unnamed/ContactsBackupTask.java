/*
 * Exports the device's contacts as vCards into a Contacts_Backup folder under the app folder,
 * shows progress, then records the backup date and opens the share screen. AsyncTask drives the
 * order: onPreExecute shows the dialog on the UI thread, and doInBackground reads each phone row's
 * vCard, appends it to a file and publishes a percentage. onProgressUpdate then moves the bar, and
 * onPostExecute reports success. The failed flag is the only state carried from the background
 * pass to the result step.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_ContactsBackupActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ShareContactsActivity;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public final class ContactsBackupTask extends AsyncTask<Void, Integer, Void> {
    public final Context context;
    public final SharedPreferences prefs;
    public final BackupPresenter host;
    /**
     * Taken when the task is constructed, as year, month and day separated by slashes, so the
     * saved last-backup date is the start day even if the export finishes after midnight.
     */
    public final String dateStamp;
    public ProgressDialog progressDialog;
    public String backupPath;
    /**
     * Set by any row's exception and never cleared, so one bad row suppresses the saved date, the
     * toast and the share screen for the whole run.
     */
    private boolean failed;

    public ContactsBackupTask(BackupPresenter host, Context context) {
        this.host = host;
        this.context = context;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        this.dateStamp = simpleDateFormat.format(Calendar.getInstance().getTime());
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public final Void doInBackground(Void... voids) {
        String folderPath = AGMG_MasterClass.getInstance().getAppFolderPath() + File.separator + "Contacts_Backup";
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        AssetFileDescriptor openAssetFileDescriptor;
        // Phone rows come one per number, so a contact with two numbers is looked up, and its
        // vCard appended, twice.
        Cursor query = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (query != null) {
            // The loop counts with i but moves the cursor by hand: each iteration advances exactly
            // once, after a successful write or in the catch, so the cursor stays in step with i
            // even when a row fails.
            query.moveToFirst();
            for (int i = 0; i < query.getCount(); i++) {
                try {
                    openAssetFileDescriptor = context.getContentResolver().openAssetFileDescriptor(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI,
                            query.getString(query.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))), "r");
                    FileInputStream createInputStream = openAssetFileDescriptor.createInputStream();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    while (true) {
                        // Copies the vCard stream in 1 KB chunks; -1 marks its end, and the
                        // collected bytes are then the whole vCard.
                        int read = createInputStream.read(buffer);
                        if (read == -1) {
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            createInputStream.read(byteArray);
                            // The name is formatted to the minute for each row and opened in
                            // append mode, so rows written within one minute share a file. A run
                            // that crosses a minute boundary splits across two files, and
                            // backupPath ends up naming the last one.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("'Contacts_Backup-'yyyy-MM-dd-HH-mm'.vcf'");
                            String format = simpleDateFormat.format(Calendar.getInstance().getTime());
                            backupPath = file.getAbsolutePath() + File.separator + format;
                            FileOutputStream fileOutputStream = new FileOutputStream(backupPath, true);
                            fileOutputStream.write(new String(byteArray).getBytes());
                            fileOutputStream.close();
                            createInputStream.close();
                            openAssetFileDescriptor.close();
                            query.moveToNext();
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    failed = true;
                    MessageHelper.logWarning(e, new StringBuilder("doInBackground: "), "TAG");
                    // move past the row that could not be exported
                    query.moveToNext();
                }
                // Integer percentage of rows before this one: with 200 rows the last update is 199
                // * 100 / 200 = 99. With no rows the loop never runs, so there is no division by
                // zero.
                publishProgress((i * 100) / query.getCount());
            }
        }
        return null;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Without an Activity no dialog is made, and the later null checks on progressDialog skip
        // all dialog work.
        if (context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
            Dialog dialog = progressDialog;
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Throws if the shown dialog has no window; otherwise its current attributes are
            // copied, so only width and height change to wrap content.
            Objects.requireNonNull(dialog.getWindow());
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        if (progressDialog != null) {
            progressDialog.setMessage("Backup in progress...");
            progressDialog.setProgress(values[0]);
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Nothing is reported as backed up when any row could not be exported.
        if (failed) {
            return;
        }
        // apply writes the preference asynchronously; the key gets the construction-time
        // dateStamp.
        prefs.edit().putString("strLastBackupDateContacts", dateStamp).apply();
        Toast.makeText(context, context.getString(R.string.contacts_successfully), Toast.LENGTH_LONG).show();
        // host.handler must be a DialogClickHandler whose context is AGMG_ContactsBackupActivity, or
        // the cast throws ClassCastException.
        AGMG_ContactsBackupActivity agmg_contactsBackupActivity = (AGMG_ContactsBackupActivity) ((DialogClickHandler) host.handler).context;
        {
            AGMG_ContactsBackupActivity backupActivity = agmg_contactsBackupActivity;

            int i = AGMG_ContactsBackupActivity.requestCode;
            backupActivity.logEvent("agmg_backup");
        }
        DialogClickHandler activityHolder = (DialogClickHandler) host.handler;
        // Opens the share screen in restore mode for contacts; backupPath is not passed along.
        Intent intent = new Intent((AGMG_ContactsBackupActivity) activityHolder.context, AGMG_ShareContactsActivity.class);
        intent.putExtra("backupFileType", "contacts");
        intent.putExtra("chooserMode", "restore");
        ((AGMG_ContactsBackupActivity) activityHolder.context).startActivity(intent);
    }
}
