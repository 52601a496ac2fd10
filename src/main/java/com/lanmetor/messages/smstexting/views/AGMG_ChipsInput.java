package com.lanmetor.messages.smstexting.views;

import unnamed.ChipContact;

/** Placeholder (helper D owns the chips input): ClickHandler2 kind 5 removes a chip. */
public class AGMG_ChipsInput {
    public void removeChip(ChipContact chip) {
    }
}
