package unnamed;

/** Placeholder (fun tools, helper F): the reverse-text tool's views as TextWatcherAdapter reads them. */
public class MessageViewHolderViews {
    public Object inputField, reversedView, transformedView, reversedTransformedView;
}
