/*
 * Holds one shared java.util.logging Logger named after OkHttpClient's class, created when the
 * class is first initialized.
 */
package unnamed;

import com.squareup.okhttp.OkHttpClient;

import java.util.logging.Logger;

public abstract class HttpLogging
{
    public static final Logger logger;
    public static HttpLogging sharedConfig;
    
    static {
        logger = Logger.getLogger(OkHttpClient.class.getName());
    }
}
