package unnamed;

import java.io.Closeable;

/**
 * Extends Closeable, so sources can be used in try-with-resources.
 */
public interface ReadableSource extends Closeable {
    long read(Buffer2 sink, long byteCount);

    ReadTimeout timeout();
}
