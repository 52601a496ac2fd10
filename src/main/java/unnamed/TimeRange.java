/*
 * Holds immutable start and end values; their order is not checked.
 */
package unnamed;

public final class TimeRange {
    public final long rangeStart;
    public final long rangeEnd;

    public TimeRange(long start, long end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }
}
