package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmetor.messages.smstexting.R;

import java.io.File;

public final class FileOpenClickListener implements View.OnClickListener {
    public final int mode;
    public final String path;
    public final TextViewHolder holder;
    public final ContactRepository owner;

    public FileOpenClickListener(ContactRepository owner,String path, TextViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            // default sits first but only catches values other than 0; the break keeps it from
            // running on into case 0.
            default:
                final String f_path = path;
                final Activity activity2 = owner.activity;
                if (!ContactRepository.selectionMode) {
                    try {
                        final File file = new File(f_path);
                        // The authority is the package name plus .provider. A file outside the
                        // provider's configured paths, or the lack of an app that can view it,
                        // throws into the catch, which shows the file-not-supported message.
                        final Uri uri = FileProvider.getUriForFile(activity2, activity2.getPackageName() + ".provider", file);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setDataAndType(uri, "text/*");
                        // Without this grant the receiving app could not read the content URI.
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity2.startActivity(intent2);
                    } catch (final Exception e) {
                        MessageHelper.showMessage(activity2, R.string.file_not_supported, activity2, 0);
                    }
                } else if (holder.views.details.getVisibility() == View.VISIBLE) {
                    // In selection mode a tap only expands or collapses the details and never
                    // opens the file.
                    holder.views.details.setVisibility(View.GONE);
                } else {
                    holder.views.details.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                final String f_path2 = path;
                final Activity activity3 = owner.activity;
                if (!ContactRepository.selectionMode) {
                    try {
                        final File file = new File(f_path2);
                        final Uri uri = FileProvider.getUriForFile(activity3, activity3.getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "text/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity3.startActivity(intent);
                    } catch (final Exception e) {
                        MessageHelper.showMessage(activity3, R.string.file_not_supported, activity3, 0);
                    }
                } else if (holder.views.details.getVisibility() == View.VISIBLE) {
                    holder.views.details.setVisibility(View.GONE);
                } else {
                    holder.views.details.setVisibility(View.VISIBLE);
                }
        }
    }
}
