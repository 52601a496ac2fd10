/*
 * Holds four untyped view references, each null until assigned; readers must cast them to their
 * real view types.
 */
package unnamed;

/** The text-transform tool's views (AdAdapterHolder.views) as TextWatcherAdapter and TextActionClickListener read them. */
public class MessageViewHolderViews {
    public Object inputField, reversedView, transformedView, reversedTransformedView;
}
