package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Placeholder (area E): the inbox helper brings in the real TextWatcherAdapter. */
public final class TextWatcherAdapter implements TextWatcher {
    public TextWatcherAdapter(Object holder, int id) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
