/*
 * Adds nothing to SupportMenuInflater; it inflates menu XML into a Menu using the given context.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/** Inflates a menu resource into the popup's menu: appcompat's SupportMenuInflater. */
public class MenuResourceInflater extends SupportMenuInflater {
    public MenuResourceInflater(Context context) {
        super(context);
    }
}
