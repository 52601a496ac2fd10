/*
 * Lottie JSON key options for "nm", "r" and "hd", matched by index 0 to 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeyHolder {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "r", "hd");
}
