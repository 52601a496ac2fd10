package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Adds nothing beyond VolleyError built with the given delegate.
 */
public class DelegatingWrapper extends VolleyError {
    public DelegatingWrapper(NetworkResponse delegate) {
        super(delegate);
    }
}
