package unnamed;

public abstract class ShapeKeys {
    /**
     * Property names passed to Network2.of, in this fixed order.
     */
    public static final Network2 keys = Network2.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
