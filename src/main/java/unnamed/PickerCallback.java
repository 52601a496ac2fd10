package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

/**
 * Implementations map Options to an int and are also an Encoder.
 */
public interface PickerCallback extends Encoder {
    int resolve(Options decodeOptions);
}
