package unnamed;

/** Placeholder: the media list adapter (ClickHandler2 kind 15): its items and activity. */
public class ProfileAdapterHost {
    public Object items;
    public Object activity;
}
