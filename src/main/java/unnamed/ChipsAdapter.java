package unnamed;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

/** Placeholder (compose, helper D; first-commit ChipsAdapter.java is pending). */
public class ChipsAdapter {
    public AGMG_ChipsInput chipsInput;
}
