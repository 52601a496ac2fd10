package unnamed;

/**
 * Placeholder for the missing text-transform fragment of AGMG_ShowActivity (Home 5, 9, 11): the
 * reverse-text tool TextWatcherAdapter kinds 3 and default fill.
 */
public class AdAdapterHolder extends androidx.fragment.app.Fragment {
    public final int mode;
    public ActionHandler callback;
    public Object views;

    public AdAdapterHolder(int mode) {
        this.mode = mode;
    }

    public AdAdapterHolder(ActionHandler callback) {
        this(1);
        this.callback = callback;
    }

    public String transform(String text) {
        return text;
    }

    public void notifyChanged() {
    }
}
