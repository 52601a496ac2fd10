package unnamed;

/** Placeholder: the listener whose display is the screen that shows the list (ClickHandler2 kinds 7 and 20). */
public class SelectionListener {
    public Object display;
}
