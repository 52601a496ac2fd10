/*
 * A hand-written binding that inflates activity_backup without a parent and looks up its header,
 * action buttons and ad views for both backup screens.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmetor.messages.smstexting.R;

/** activity_backup, shared by the messages and contacts backup screens. */
public final class BackupBinding {
    public View root, backButton, backupButton, restoreButton, viewButton, deleteButton, layoutAds, nativeAdContainer, adContainer;
    public TextView titleText, lastBackupText;

    public static BackupBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes are dropped at inflate time;
        // the screen attaches root itself.
        View root = inflater.inflate(R.layout.activity_backup, null, false);
        BackupBinding binding = new BackupBinding();
        binding.root = root;
        binding.backButton = root.findViewById(R.id.ivBack);
        binding.titleText = root.findViewById(R.id.txtTitle);
        binding.lastBackupText = root.findViewById(R.id.txtLastBackup);
        binding.backupButton = root.findViewById(R.id.btnBackup);
        binding.restoreButton = root.findViewById(R.id.btnRestore);
        binding.viewButton = root.findViewById(R.id.btnView);
        binding.deleteButton = root.findViewById(R.id.btnDelete);
        binding.layoutAds = root.findViewById(R.id.layoutAds);
        binding.nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // adContainer is not looked up on its own; it is the same view as nativeAdContainer, so
        // code using either name reaches one view.
        binding.adContainer = binding.nativeAdContainer;
        return binding;
    }
}
