package unnamed;

/** Placeholder: the info page's views; ClickHandler2 kind 8 shows the location progress container. */
public class ListenerContext {
    public Object container;
}
