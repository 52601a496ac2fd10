package unnamed;

import androidx.activity.ComponentActivity;

/** The ComponentActivity that plain screens (e.g. AGMG_ThankYouActivity) extend. */
public abstract class BaseComponentActivity extends ComponentActivity {
}
