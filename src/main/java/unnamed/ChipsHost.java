package unnamed;

import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;

/** Placeholder: holds the chips input a chip's remove button acts on (ClickHandler2 kind 5). */
public class ChipsHost {
    public AGMG_ChipsInput chipsInput;
}
