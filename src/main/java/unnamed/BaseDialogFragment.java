package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/** Base of the app's bottom-sheet fragments: the dialog is an {@link AppDialog} in the fragment's theme. */
public class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        return new AppDialog(requireContext(), getTheme());
    }

    /** Sets the dialog theme; called from onCreate, before the dialog is made. */
    public void m(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public void applyTheme(int theme) {
        m(theme);
    }

    public void setTheme(int theme) {
        m(theme);
    }
}
