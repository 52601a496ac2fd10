package unnamed;

/** Placeholder: holds the picker screen (ClickHandler2 kind 0 reads host). */
public class PickerHost {
    public final Object host;
    public final int kind;

    public PickerHost(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
