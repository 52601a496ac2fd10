package unnamed;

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
        for (int i = 0; i < group.getChildCount(); i++) {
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
}
