package unnamed;

import java.util.ArrayList;

/** Placeholder (helper B owns this class; still pending): ClickHandler2 kind 11 hands it the lists. */
public class MessagesAdapter {
    public ArrayList list, pinList;

    public void setData(ArrayList list, ArrayList pinList) {
        this.list = list;
        this.pinList = pinList;
    }
}
