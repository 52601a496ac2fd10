package unnamed;

/** Placeholder (helper C owns the info sheets): a contact list adapter holding the listener its rows report to (ClickHandler2 kinds 1 and 6). */
public class AdapterHost {
    public Object listener;
}
