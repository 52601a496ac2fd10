/*
 * MediaDataSource over a seekable stream. It tracks the last read position, seeks only when a
 * request jumps elsewhere, and returns -1 on any failure.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableInputStream stream;

    public StreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells the media framework that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long pos, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long current = this.position;
            if (current != pos) {
                // A jump is allowed when the position was reset to -1 or the target lies before
                // current plus available bytes. For example, with current 100 and 50 bytes
                // available, pos 149 seeks, but pos 150 returns -1.
                if (current < 0 || pos < current + this.stream.source.available()) {
                    this.stream.seek(pos);
                    this.position = pos;
                } else {
                    return -1;
                }
            }
            SeekableInputStream input = this.stream;
            // Each read is capped at the count the source reports as available.
            if (size > input.source.available()) {
                size = input.source.available();
            }
            int read = input.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
        }
        // a failed or empty read resets the position
        this.position = -1L;
        return -1;
    }
}
