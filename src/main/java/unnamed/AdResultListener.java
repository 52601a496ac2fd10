package unnamed;

/** The listener a native-ad load on a screen reports to: the screen and the kind of screen. */
public class AdResultListener {
    public final Object host;
    public final int kind;

    public AdResultListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
