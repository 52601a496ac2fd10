package unnamed;

/** Placeholder: the group info page's views; ClickHandler2 kind 9 shows the location progress container. */
public class GroupCard {
    public Object container;
}
