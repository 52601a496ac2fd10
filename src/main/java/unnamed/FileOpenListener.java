/*
 * Click handler for a file row whose path it holds. Outside selection mode, every action opens the
 * file in another app through a FileProvider content URI with the Excel MIME type. Selection mode
 * is a static flag on ContactRepository shared by all rows. Inside it, action 0 toggles the row's
 * detailPanel and every other action toggles its optionPanel. Action 1 and the default run
 * identical code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmetor.messages.smstexting.R;

import java.io.File;

public final class FileOpenListener implements View.OnClickListener {
    public final int action;
    public final ContactRepository owner;
    public final String path;
    public final ViewHolderItem toggle;

    public FileOpenListener(ContactRepository contactRepository, String str, ViewHolderItem viewHolderItem, int i) {
        this.action = i;
        this.owner = contactRepository;
        this.path = str;
        this.toggle = viewHolderItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String str = this.path;
                // The holder's activity supplies both the context for building the URI and the
                // launcher.
                Activity activity = this.owner.activity;
                if (!ContactRepository.selectionMode) {
                    try {
                        // The authority is the package name plus ".provider", which must match a
                        // provider declared in the manifest. getUriForFile throws
                        // IllegalArgumentException for a file outside that provider's configured
                        // paths. startActivity throws ActivityNotFoundException when no app
                        // handles the type. Both land in the catch below.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(str));
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "application/vnd.ms-excel");
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the content URI.
                        intent.addFlags(1);
                        activity.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        // Any failure while building or launching ends in a file_not_supported
                        // toast rather than a crash.
                        MessageHelper.showToast(activity, R.string.file_not_supported, activity, 0);
                        return;
                    }
                } else {
                    ViewHolderItem holder = this.toggle;
                    // Only VISIBLE turns GONE, so a panel that is INVISIBLE or GONE becomes
                    // VISIBLE.
                    if (holder.itemViewState.detailPanel.getVisibility() == View.VISIBLE) {
                        holder.itemViewState.detailPanel.setVisibility(View.GONE);
                        return;
                    } else {
                        holder.itemViewState.detailPanel.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            case 1:
                String str2 = this.path;
                Activity activity2 = this.owner.activity;
                if (!ContactRepository.selectionMode) {
                    try {
                        Uri uri2 = FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".provider", new File(str2));
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setDataAndType(uri2, "application/vnd.ms-excel");
                        intent2.addFlags(1);
                        activity2.startActivity(intent2);
                        return;
                    } catch (Exception unused2) {
                        MessageHelper.showToast(activity2, R.string.file_not_supported, activity2, 0);
                        return;
                    }
                } else {
                    ViewHolderItem holder2 = this.toggle;
                    // Same as action 0, except that the optionPanel is toggled instead of the
                    // detailPanel.
                    if (holder2.itemViewState.optionPanel.getVisibility() == View.VISIBLE) {
                        holder2.itemViewState.optionPanel.setVisibility(View.GONE);
                        return;
                    } else {
                        holder2.itemViewState.optionPanel.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            default:
                String str3 = this.path;
                Activity activity3 = this.owner.activity;
                if (!ContactRepository.selectionMode) {
                    try {
                        Uri uri3 = FileProvider.getUriForFile(activity3, activity3.getPackageName() + ".provider", new File(str3));
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setDataAndType(uri3, "application/vnd.ms-excel");
                        intent3.addFlags(1);
                        activity3.startActivity(intent3);
                        return;
                    } catch (Exception unused3) {
                        MessageHelper.showToast(activity3, R.string.file_not_supported, activity3, 0);
                        return;
                    }
                } else {
                    ViewHolderItem holder3 = this.toggle;
                    // Identical to action 1, so every action other than 0 and 1 opens the file or
                    // toggles the option panel the same way.
                    if (holder3.itemViewState.optionPanel.getVisibility() == View.VISIBLE) {
                        holder3.itemViewState.optionPanel.setVisibility(View.GONE);
                        return;
                    } else {
                        holder3.itemViewState.optionPanel.setVisibility(View.VISIBLE);
                        return;
                    }
                }
        }
    }
}
