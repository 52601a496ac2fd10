/*
 * Base client sharing one ApiSpec named "SmsRetriever.API", built once when the class loads. Both
 * constructors pass that spec with ApiKeys.NONE and ApiOptions.DEFAULT.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverClient
extends ApiClientBase {
    private static final ApiSpec apiSpec;
    private static final ClientBuilder clientBuilder;
    private static final ClientCallbacks callbacks;

    static {
        callbacks = new ClientCallbacks();
        clientBuilder = new ClientBuilderFactory(5);
        // Built last because the spec takes the builder and callbacks created just above.
        apiSpec = new ApiSpec("SmsRetriever.API", clientBuilder, callbacks);
    }

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, apiSpec, ApiKeys.NONE, ApiOptions.DEFAULT);
    }

    public SmsRetrieverClient(Context context) {
        // With a plain Context the second argument is null, where the Activity constructor passes
        // the activity twice.
        super(context, null, apiSpec, ApiKeys.NONE, ApiOptions.DEFAULT);
    }
}
