/*
 * Keeps the group info pager adapter it was built with, as the target of a current-location result
 * delivered through a Play services task success listener.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/** Placeholder: receives the current location for the group info pager (ClickHandler2 kind 9). */
public class GroupLocationCallback implements OnSuccessListener<Location> {
    public final GroupInfoPagerAdapter host;

    public GroupLocationCallback(GroupInfoPagerAdapter host) {
        this.host = host;
    }

    @Override
    public void onSuccess(Location location) {
    }
}
