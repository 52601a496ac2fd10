package unnamed;

/**
 * Links a decoder to the source and target classes it handles.
 */
public final class TypeConverterEntry {
    public final Class fromType;
    public final Class toType;
    public final ResourceDecoder2 converter;

    public TypeConverterEntry(Class requestedType, Class responseType, ResourceDecoder2 decoder) {
        this.fromType = requestedType;
        this.toType = responseType;
        this.converter = decoder;
    }
}
