package unnamed;

/**
 * Placeholder for helper D's merged compose sheet (MessageComposeFragment.java and .2 to .7, still
 * pending): the inbox opens it with the arguments "name", "number" and "type".
 */
public class MessageComposeFragment extends BaseDialogFragment {
    public String phoneNumber;
}
