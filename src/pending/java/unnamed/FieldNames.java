package unnamed;

public abstract class FieldNames {
    /**
     * These three names are passed to Network2.of in this fixed order.
     */
    public static final Network2 names = Network2.of("nm", "hd", "it");
}
