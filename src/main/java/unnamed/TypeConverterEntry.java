/*
 * Immutable record pairing a source class and a target class with the ResourceDecoder for that
 * pair. The constructor's requestedType and responseType become fromType and toType.
 */
package unnamed;

import com.bumptech.glide.load.ResourceDecoder;

public final class TypeConverterEntry {
    public final Class fromType;
    public final Class toType;
    public final ResourceDecoder converter;

    public TypeConverterEntry(Class requestedType, Class responseType, ResourceDecoder decoder) {
        this.fromType = requestedType;
        this.toType = responseType;
        this.converter = decoder;
    }
}
