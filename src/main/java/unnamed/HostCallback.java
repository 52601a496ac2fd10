/*
 * Lets a list pass the tapped backup file's model to the screen that implements it.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_FileItemBackupModel;

/** A screen that reacts to a tapped backup file row. */
public interface HostCallback {
    void onItemSelected(AGMG_FileItemBackupModel model);
}
