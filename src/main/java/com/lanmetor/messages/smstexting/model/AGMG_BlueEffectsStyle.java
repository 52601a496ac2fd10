/*
 * Rewrites text by replacing each ASCII letter with a fixed entry from a static table and keeping
 * every other char as it is. The table is built once when the class loads and is shared by all
 * instances.
 */
package com.lanmetor.messages.smstexting.model;

import java.util.Arrays;

import unnamed.TextGenerator;

public class AGMG_BlueEffectsStyle implements TextGenerator {

    private static final String NORMAL = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String[] EFFECTS = new String[52];

    static {
        for (int i = 0; i < 52; i++) {
            // Entry i is chars 3i to 3i+2 of the literal, so the literal must hold at least 156
            // chars or class loading fails. For example, 'c' at index 2 takes chars 6 to 8.
            EFFECTS[i] = "🇦 🇧 🇨 🇩 🇪 🇫 🇬 🇭 🇮 🇯 🇰 🇱 🇲 🇳 🇴 🇵 🇶 🇷 🇸 🇹 🇺 🇻 🇼 🇽 🇾 🇿 🇦 🇧 🇨 🇩 🇪 🇫 🇬 🇭 🇮 🇯 🇰 🇱 🇲 🇳 🇴 🇵 🇶 🇷 🇸 🇹 🇺 🇻 🇼 🇽 🇾 🇿 "
                    .substring(i * 3, i * 3 + 3);
        }
    }

    @Override
    public String generate(String text) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Lowercase letters give 0 to 25 and uppercase give 26 to 51, so 'B' gives 27. Digits
            // and punctuation give -1.
            int index = NORMAL.indexOf(c);

            if (index != -1) {
                try {
                    stringBuilder.append(EFFECTS[index]);
                } catch (Exception e) {
                    stringBuilder.append(c);
                }
            } else {
                stringBuilder.append(c);
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash depends only on the static table, so every instance returns the same value.
        return Arrays.hashCode(EFFECTS);
    }
}
