/*
 * Static helpers that cast an object to ImageDecoder.Source, set an ImageDecoder's memory size
 * policy or allocator by raw constant, or create a TracingConfig.Builder.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

public abstract class ImageDecoderOptions {
    public static void assume(Object obj) {
        // The cast throws ClassCastException unless obj is an ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }

    public static void useSystemDefaults(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void setOutputToSoftwareMemory(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder){
        imageDecoder.setAllocator(3);
    }

    public static void createTracingConfig() {
        new TracingConfig.Builder();
    }

}
