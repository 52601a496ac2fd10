/*
 * Handles clicks in one of two modes chosen by n. Mode 0 deletes the last character of the text
 * field kept as the third entry of the host's content. Any other mode sends the host activity
 * back.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ClearOrBackClickListener implements View.OnClickListener {
    public final AdAdapterHolder host;
    public final int n;

    public ClearOrBackClickListener(AdAdapterHolder adAdapterHolder, int i) {
        this.n = i;
        this.host = adAdapterHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.n) {
            case 0:
                AdAdapterHolder adAdapterHolder = this.host;
                CharSequence text = ((TextInputEditText) ((TaggedHolder) adAdapterHolder.content).third).getText();
                Objects.requireNonNull(text);
                int length = text.length();
                // An empty field is left alone; for "abc" the length is 3, so delete(2, 3) removes
                // only "c".
                if (length > 0) {
                    ((TextInputEditText) ((TaggedHolder) adAdapterHolder.content).third).getText().delete(length - 1, length);
                    return;
                }
                return;
            default:
                this.host.requireActivity().onBackPressed();
                return;
        }
    }
}
