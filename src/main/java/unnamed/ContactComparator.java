/*
 * Sorts contacts by name without regard to case. Both names are read from AGMG_UserContactModel,
 * and the kind given at construction does not change the order.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;

import java.util.Comparator;

/** Orders the contact picker's contacts by name, ignoring case; kind tells which screen sorts. */
public final class ContactComparator implements Comparator<Object> {
    public final int kind;

    public ContactComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String left = ((AGMG_UserContactModel) a).getName();
        String right = ((AGMG_UserContactModel) b).getName();
        // A null name counts as "", so nameless contacts sort before all others; a
        // non-AGMG_UserContactModel argument throws ClassCastException.
        return (left == null ? "" : left).compareToIgnoreCase(right == null ? "" : right);
    }
}
