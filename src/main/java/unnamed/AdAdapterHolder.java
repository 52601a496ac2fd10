package unnamed;

/** Placeholder (fun tools, helper F): the reverse-text tool TextWatcherAdapter kinds 3 and default fill. */
public class AdAdapterHolder {
    public Object views;

    public String transform(String text) {
        return text;
    }

    public void notifyChanged() {
    }
}
