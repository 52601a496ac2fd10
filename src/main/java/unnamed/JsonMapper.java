/*
 * Turns JSON text into an object of the type a TypeReference carries, through one ObjectMapper
 * shared by every call.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/** Reads JSON text into a value of a given type (Jackson); null text reads as null. */
public class JsonMapper {
    /**
     * Unknown properties are skipped instead of failing the read, so extra fields in the text do
     * not throw.
     */
    public final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public Object fromJson(String json, TypeReference<?> type) throws IOException {
        if (json == null) {
            return null;
        }
        // Malformed text still throws the IOException out to the caller.
        return mapper.readValue(json, mapper.getTypeFactory().constructType(type.type));
    }
}
