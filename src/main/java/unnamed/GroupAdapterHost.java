package unnamed;

/** Placeholder: a list adapter holding its listener (ClickHandler2 kinds 7 and 20). */
public class GroupAdapterHost {
    public Object listener;
}
