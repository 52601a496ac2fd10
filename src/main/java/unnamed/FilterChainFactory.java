/*
 * Builds two filter chains whose shape depends on mode, which is fixed at construction: mode 0
 * gives a new Variant(15) from either method, while any other mode starts from a base filter and
 * wraps it in a ShiftWrapper carrying shift when shift is nonzero.
 */
package unnamed;

public final class FilterChainFactory {
    public int shift;
    public final int mode;
    public int offset;

    public FilterChainFactory(int n) {
        this.mode = n;

    }

    public final CandidateFilter buildPrimary() {
        switch (this.mode) {
            default: {
                CandidateFilter source = new AdStatusReporter(12);
                int i = this.shift;
                if (i != 0) {
                    ShiftWrapper wrapper = new ShiftWrapper(source, 1);
                    wrapper.shift = i;
                    source = wrapper;
                }

                return source;
            }

            case 0: {
                return new Variant(15);
            }
        }
    }

    public final CandidateFilter buildSecondary() {
        switch (this.mode) {
            default: {
                CandidateFilter source = new PlainTransform();
                int i = this.shift;
                if (i != 0) {
                    ShiftWrapper wrapper = new ShiftWrapper(source, 0);
                    wrapper.shift = i;
                    source = wrapper;
                }

                int n2 = this.offset;
                // Only the secondary chain adds a CountingFilter, and only for a nonzero offset;
                // shift and offset are read on each call, so set them before building.
                return n2 != 0 ? new CountingFilter(source, n2) : source;
            }

            case 0: {
                return new Variant(15);
            }
        }
    }
}
