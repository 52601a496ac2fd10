/*
 * Holds a shared set of JSON key names prepared once for Lottie's JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class KeyConstants {
	public static final JsonReader.Options keys;
	
	static {
		keys = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
	}
}
