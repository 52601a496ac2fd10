/*
 * Minimal popup contract: show, dismiss, report visibility, expose its ListView.
 */
package unnamed;

public interface PopupDialog {

    boolean isShowing();

    void dismiss();

    void show();

    android.widget.ListView getListView();
}
