package unnamed;

/** @noinspection ALL*/
public final class TextHolder {
    /**
     * Plain mutable holder; text stays null until something assigns it.
     */
    public String text;

}
