/*
 * Two kinds of static helpers: view lookups, where four aliases delegate to findChildViewById, and
 * safe-parcel writers that reserve a length int and back-fill it. beginHeader and finishHeader are
 * called in pairs around an object's fields, with writeHeader before each field's payload.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding lookups: finds the view with the given id among the children of a binding root.
 * The root itself is not matched; a root that is not a ViewGroup has no children and gives null.
 */
public class ViewFinder {

    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Each direct child's subtree is searched in order, so with duplicate ids the earliest
        // child's match wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            // The generic result is an unchecked cast; a wrong T throws ClassCastException where
            // the caller assigns it.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildById(View root, int id) {
        return findChildViewById(root, id);
    }

    // --- gms safe-parcel writing (ContactPayload, IntegerParcelable) ---
    // An object header (headerId, then the length) opens the parcel; each field has a header of its
    // id and size. SafeParcelReader reads this format back.

    public static int beginHeader(int headerId, Parcel parcel) {
        // headerId fills the low 16 bits and the high 16 bits are all set; e.g. headerId 1 writes
        // 0xFFFF0001.
        parcel.writeInt(headerId | 0xFFFF0000);
        // Zero placeholder for the object's length, overwritten by finishHeader.
        parcel.writeInt(0);
        // Pass this position, just past the placeholder, unchanged to finishHeader.
        return parcel.dataPosition();
    }

    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder; e.g. start 8 and end 40 writes 32 there, the byte count of
        // the fields.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restores the end position so later writes append after the object.
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int fieldId, int size) {
        // Low 16 bits hold fieldId and high 16 bits the size; e.g. fieldId 2, size 4 gives
        // 0x00040002, so fieldId must stay below 65536.
        parcel.writeInt(fieldId | (size << 16));
    }

    public static void writeFieldHeader(Parcel parcel, int fieldId, int size) {
        writeHeader(parcel, fieldId, size);
    }

    // ---- ChatAdapter mode 0: per row, the string each digit '0'..'9' of the typed text maps to ----
    public static String[][] digitMappings = new String[0][];
}
