package unnamed;

/** Placeholder for the BannerFailListener ad-callback switchboard: holds its target and kind. */
public class BannerFailListener {
    public final Object target;
    public final int type;

    public BannerFailListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
