package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ErrorListener extends Response.ErrorListener {
    /**
     * Receives the failure wrapped in a VolleyError.
     */
    void onErrorResponse(VolleyError error);
}
