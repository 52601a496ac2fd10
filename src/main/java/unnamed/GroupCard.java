package unnamed;

/** Placeholder: the group info page's views; the location progress is revealLayout. */
public class GroupCard {
    public Object revealLayout;
}
