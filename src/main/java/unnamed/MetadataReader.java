/*
 * Returns a duplicate rewound to position zero, so reading it never moves the caller's buffer
 * position.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Readies a mapped emoji font for reading its metadata table from the start. */
public final class MetadataReader {
    private MetadataReader() {
    }

    public static ByteBuffer read(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        return copy;
    }
}
