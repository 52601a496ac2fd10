/*
 * Styles text by placing each non-space character between a left symbol and a right symbol, as one
 * TextGenerator style.
 */
package com.lanmetor.messages.smstexting.model;

import unnamed.TextGenerator;

public class AGMG_RgtEffectsStyle implements TextGenerator {

    public String left;
    public String right;

    public AGMG_RgtEffectsStyle(String leftSymbol, String rightSymbol) {
        this.left = leftSymbol;
        this.right = rightSymbol;
    }

    /**
     * Spaces pass through unwrapped. With left "(" and right ")", "ab c" becomes "(a)(b) (c)", and
     * an empty string gives an empty result.
     */
    @Override
    public String generate(String str) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != ' ') {
                builder.append(this.left).append(str.charAt(i)).append(this.right);
            } else {
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * Throws NullPointerException if either symbol is null.
     */
    @Override
    public int hashCode() {
        return this.right.hashCode() + (this.left.hashCode() * 31);
    }
}
