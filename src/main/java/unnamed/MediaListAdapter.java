package unnamed;

/** Placeholder (pending first-commit adapter): ClickHandler2 kind 15 reads its list and activity. */
public class MediaListAdapter {
    public Object host;
    public Object data;
}
