package unnamed;

/**
 * Adds nothing beyond BaseTaskWrapper built with the given delegate.
 */
public class DelegatingWrapper extends BaseTaskWrapper {
    public DelegatingWrapper(ContextHolder delegate) {
        super(delegate);
    }
}
