package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

/** Placeholder (compose, helper D; first-commit SuggestionChipsLayout.java is pending). */
public class SuggestionChipsLayout extends RelativeLayout {
    public ChipsHost helper;
    public AGMG_ChipsInput chipsInput;

    public SuggestionChipsLayout(Context context) {
        super(context);
    }

    public void hide() {
    }
}
