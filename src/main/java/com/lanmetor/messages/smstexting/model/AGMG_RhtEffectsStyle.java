/*
 * Decorates text by appending a fixed mark after each character except the plain space, so with
 * mark "~" the text "hi yo" becomes "h~i~ y~o~".
 */
package com.lanmetor.messages.smstexting.model;

import unnamed.TextGenerator;

/**
 * Puts the right mark after every non-space character, leaving spaces single.
 */
public class AGMG_RhtEffectsStyle implements TextGenerator {

    public String right;

    public AGMG_RhtEffectsStyle(String right) {
        this.right = right;
    }

    @Override
    public String generate(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            // Only ' ' is skipped; tabs, newlines and other kinds of space still get the mark.
            if (text.charAt(i) != ' ') {
                builder.append(this.right);
            }
        }
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return this.right.hashCode() * 17;
    }
}
