/*
 * Inserts a fixed string before every char of the input and once more after the last one. For
 * example, left "*" turns "ab" into "*a*b*", and empty input yields just "*".
 */
package com.lanmetor.messages.smstexting.model;

import unnamed.TextGenerator;

public class AGMG_LeftEffectsStyle implements TextGenerator {

    private String left;

    public AGMG_LeftEffectsStyle(String left) {
        this.left = left;
    }

    @Override
    public String generate(String text) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            // A space gets the same treatment as any other char, so "a b" with "*" gives "*a*
            // *b*".
            if (text.charAt(i) == ' ') {
                stringBuilder.append(left);
                stringBuilder.append(" ");
            } else {
                stringBuilder.append(left);
                stringBuilder.append(text.charAt(i));
            }
        }

        return stringBuilder
                .append(left)
                .toString();
    }

    @Override
    public int hashCode() {
        // This throws NullPointerException when left is null, while generate would instead append
        // the text null.
        return left.hashCode();
    }
}
