package unnamed;

/** Placeholder: holds the picker screen (ClickHandler2 kind 0 reads host). */
public class PickerHost {
    public Object host;
}
