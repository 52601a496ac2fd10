/*
 * A static pass-through to AndroidX EdgeToEdge.enable for the given activity, with no options of
 * its own.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Lets a screen draw behind the status and navigation bars. */
public class EdgeToEdgeHelper {

    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
