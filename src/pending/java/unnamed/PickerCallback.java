package unnamed;

/**
 * Implementations map DecodeOptions to an int and are also a Provider.
 */
public interface PickerCallback extends Provider {
    int resolve(DecodeOptions decodeOptions);
}
