/*
 * Registers and finds HostCallback objects by class and string, exposes its Activity, and launches
 * activities for results.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface FragmentHost {
    void register(String str, HostCallback callback);

    HostCallback find(Class cls, String str);

    Activity getActivity();

    void startActivityForResult(Intent intent, int i);
}
