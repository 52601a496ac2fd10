/*
 * Wraps an input stream and, after mark(n), lets reads and skips return at most n more bytes;
 * reset() lifts the cap again. The limit field holds the remaining allowance, with
 * Integer.MIN_VALUE meaning no cap; clampToLimit trims each request before it reaches the wrapped
 * stream and consumeLimit charges what was actually read or skipped. available() is capped the
 * same way.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Remaining bytes allowed since mark; Integer.MIN_VALUE is the unlimited state.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 once the allowance is spent, otherwise the request capped at the allowance; e.g.
     * limit 5 with a request of 8 yields 5, and a request of 3 stays 3.
     */
    public final long clampToLimit(long j) {
        int i = this.limit;
        if (i == 0) {
            return -1L;
        }
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : i;
    }

    @Override
    public final int available() throws IOException {
        int i = this.limit;
        return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
    }

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        this.limit = i;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1) {
            return -1;
        }
        int i = super.read();
        consumeLimit(1L);
        return i;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long j) throws IOException {
        long clamped = clampToLimit(j);
        if (clamped == -1) {
            return 0L;
        }
        long skipped = super.skip(clamped);
        consumeLimit(skipped);
        return skipped;
    }

    public final void consumeLimit(long j) {
        int i = this.limit;
        // A -1 count means end of stream, so nothing is charged against the limit.
        if (i == Integer.MIN_VALUE || j == -1) {
            return;
        }
        this.limit = (int) (i - j);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int clamped = (int) clampToLimit(i2);
        if (clamped == -1) {
            return -1;
        }
        int i3 = super.read(bArr, i, clamped);
        consumeLimit(i3);
        return i3;
    }
}
