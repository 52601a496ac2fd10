package unnamed;

/** Placeholder: the contact details pager's state (ClickHandler2 kind 6): its host and the names and numbers shown. */
public class DetailsState {
    public Object chatHost;
    public Object names;
    public Object numbers;
}
