package unnamed;

public abstract class Defaults {
    /**
     * A single instance, created once when this class is initialised.
     */
    public final static ShapePathBuilder DEFAULT = new ShapePathBuilder();

}
