package unnamed;

/** Placeholder: an adapter holding the callback its rows report to (ClickHandler2 kinds 1 and 6). */
public class AdapterHost {
    public Object callback;
}
