package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FieldNames {
    /**
     * These three names are passed to JsonReader.Options.of in this fixed order.
     */
    public static final JsonReader.Options names = JsonReader.Options.of("nm", "hd", "it");
}
