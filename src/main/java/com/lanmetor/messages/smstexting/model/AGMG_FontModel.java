/*
 * Pairs a style name with its preview text, which stays null until setPreviewText is called.
 */
package com.lanmetor.messages.smstexting.model;

/** One text decoration style of the picker: its name and the text it previews. */
public class AGMG_FontModel {

    public String name;
    public CharSequence previewText;

    public AGMG_FontModel(String name) {
        this.name = name;
    }

    public void setPreviewText(CharSequence previewText) {
        this.previewText = previewText;
    }
}
