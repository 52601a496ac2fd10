package unnamed;

import android.view.View;

/** Takes clicks on a bar (kinds 6 header, 7 footer) so they do not fall through to the list below. */
public final class ConsumingClickListener implements View.OnClickListener {
    public final int kind;

    public ConsumingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
