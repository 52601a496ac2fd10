package unnamed;

/** Placeholder (helper B owns the event bus): the default bus and its post. */
public class Qz {
    private static final Qz DEFAULT = new Qz();

    public static Qz b() {
        return DEFAULT;
    }

    public void e(Object event) {
    }
}
