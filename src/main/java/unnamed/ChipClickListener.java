package unnamed;

import android.view.View;

/** A chip's delete icon (kind 0) or the chip itself (kind 1, when chip clicks are enabled): both remove the chip at position. */
public final class ChipClickListener implements View.OnClickListener {
    public final ChipsAdapter adapter;
    public final int position;
    public final int kind;

    public ChipClickListener(ChipsAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.removeChip(position);
    }
}
