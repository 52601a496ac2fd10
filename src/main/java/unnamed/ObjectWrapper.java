package unnamed;

/**
 * Placeholder (helper A, onboarding) for the first-commit switchboard ObjectWrapper, which waits in
 * src/pending: only the part SplashDataResponseHandler uses, the wrapped target. The full class replaces it.
 */
public class ObjectWrapper {
    public final int kind;
    public Object target;

    public ObjectWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    // --- fun tools (S10): the text-art list's native-ad listener (kind 2) ---
    public ObjectWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
