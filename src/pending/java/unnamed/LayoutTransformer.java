package unnamed;

public interface LayoutTransformer {
    /**
     * Takes a decoded resource and its decode options and returns a DecodedResource.
     */
    DecodedResource transform(DecodedResource decodedResource, DecodeOptions decodeOptions);
}
