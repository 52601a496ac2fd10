/*
 * Handles clicks for one contact on a group info page, where names and numbers are parallel arrays
 * and n chooses the action. Mode 0 and the default both dismiss the dialog kept in
 * BaseGroupFragment's static field and finish the host activity. They then post a
 * DelayedGroupAction 100 ms later, with action 1 for mode 0 and action 0 for the default. Mode 1
 * writes the contact at the adapter's selectedIndex as a vCard 3.0 file in the cache directory. It
 * then offers that file through a share chooser, using a FileProvider URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class ShareContactClickListener implements View.OnClickListener {
    public final GroupInfoPagerAdapter host;
    public final int n;
    /**
     * Parallel to numbers: the entries at the adapter's selectedIndex in both arrays describe the
     * same contact.
     */
    public final String[] names;
    public final String[] numbers;

    public ShareContactClickListener(GroupInfoPagerAdapter groupInfoPagerAdapter, String[] contactNames, String[] contactNumbers, int i) {
        this.n = i;
        this.host = groupInfoPagerAdapter;
        this.names = contactNames;
        this.numbers = contactNumbers;
    }

    @Override
    public final void onClick(View view) {
        switch (this.n) {
            case 0:
                AppDialog loadingDialog = BaseGroupFragment.pendingListener;
                GroupInfoPagerAdapter groupInfoPagerAdapter = this.host;
                if (loadingDialog != null) {
                    groupInfoPagerAdapter.getClass();
                    loadingDialog.dismiss();
                }
                groupInfoPagerAdapter.host.finish();
                // new Handler() binds to the current thread's Looper, so the action runs there 100
                // ms after finish has been requested.
                new Handler().postDelayed(new DelayedGroupAction(groupInfoPagerAdapter, this.names, this.numbers, 1), 100);
                return;
            case 1:
                GroupInfoPagerAdapter shareAdapter = this.host;
                String[] contactNames = this.names;
                String[] contactNumbers = this.numbers;
                FragmentActivity activity = shareAdapter.host;
                // Any "+" is stripped from the name used as the file name, e.g. "+Team" becomes
                // "Team.vcf"; other names are used unchanged.
                File file = contactNames[shareAdapter.selectedIndex].contains("+") ? new File(activity.getCacheDir(), contactNames[shareAdapter.selectedIndex].replace("+", "") + ".vcf") : new File(activity.getCacheDir(), contactNames[shareAdapter.selectedIndex] + ".vcf");
                if (file.exists()) {
                    // An existing file with the same name is deleted first, so the new vCard
                    // replaces it.
                    file.delete();
                }
                try {
                    FileWriter fileWriter = new FileWriter(file);
                    // Each property line ends in CRLF as the vCard format requires; N and FN both
                    // carry the full name as given.
                    fileWriter.write("BEGIN:VCARD\r\n");
                    fileWriter.write("VERSION:3.0\r\n");
                    fileWriter.write("N:" + contactNames[shareAdapter.selectedIndex] + "\r\n");
                    fileWriter.write("FN:" + contactNames[shareAdapter.selectedIndex] + "\r\n");
                    fileWriter.write("TEL;TYPE=WORK,VOICE:" + contactNumbers[shareAdapter.selectedIndex] + "\r\n");
                    fileWriter.write("END:VCARD\r\n");
                    fileWriter.close();
                    // The authority is the package name plus ".provider" and must match a provider
                    // declared with that authority for the URI to be built.
                    Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", file);
                    ActionListener actionListener = shareAdapter.callbacks;
                    if (actionListener != null) {
                        actionListener.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                    // read the content URI.
                    intent.addFlags(1);
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                    if (uri != null) {
                        intent.putExtra("android.intent.extra.STREAM", uri);
                    }
                    String appInfo = activity.getResources().getString(R.string.app_name) + " " + activity.getString(com.lanmetor.messages.smstexting.R.string.created_by);
                    intent.putExtra("android.intent.extra.TEXT", appInfo + "\n" + ("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    // The vCard MIME type limits the chooser to apps that accept that kind of
                    // data.
                    intent.setType("application/x-vcard");
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
                    return;
                } catch (IOException e) {
                    MessageHelper.logException(e, new StringBuilder("instantiateItem: "), "Demo_InfoGroupAdapter");
                    return;
                }
            default:
                AppDialog activeDialog = BaseGroupFragment.pendingListener;
                GroupInfoPagerAdapter pagerAdapter = this.host;
                if (activeDialog != null) {
                    pagerAdapter.getClass();
                    activeDialog.dismiss();
                }
                pagerAdapter.host.finish();
                new Handler().postDelayed(new DelayedGroupAction(pagerAdapter, this.names, this.numbers, 0), 100);
                return;
        }
    }
}
