package unnamed;

/** Placeholder (pending first-commit grab-bag): the info page's views; the location progress is revealLayout. */
public class ListenerContext {
    public Object revealLayout;
}
