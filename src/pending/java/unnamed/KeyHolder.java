package unnamed;

public abstract class KeyHolder {
    /**
     * One shared constant holding the keys "nm", "r" and "hd".
     */
    public static final Network2 KEYS = Network2.of("nm", "r", "hd");
}
