package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_FileItemBackupModel;

/** Placeholder (helper G writes this interface): a screen that reacts to a tapped backup file row. */
public interface BackupItemListener {
    void onItemClick(AGMG_FileItemBackupModel model);
}
