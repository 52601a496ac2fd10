package unnamed;

import java.util.ArrayList;

/** Placeholder (helper H owns the contact picker): the picker's list adapter as ClickHandler2 kind 0 reads it. */
public class ContactAdapter {
    public ArrayList items;
    public PickerHost listener;
}
