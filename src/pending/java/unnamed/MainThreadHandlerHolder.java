/*
 * One static MainThreadExecutor wrapping a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHandlerHolder {
    public final static MainThreadExecutor mainHandler = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
}
