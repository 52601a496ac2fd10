/*
 * Text style that maps ASCII letters onto another alphabet by offset: createStyle builds one
 * instance per start pair, and generate shifts each letter from the given 'A' or 'a' code point
 * while copying every other character unchanged.
 */
package com.lanmetor.messages.smstexting.model;

import java.util.ArrayList;

import unnamed.TextGenerator;

/**
 * Replaces each ASCII letter with the letter of a Unicode alphabet (bold, script, monospace ...),
 * given by the code points of its 'A' and 'a'.
 */
public class AGMG_ReplaceEffectsStyle implements TextGenerator {

    public final int upperA;
    public final int lowerA;

    public AGMG_ReplaceEffectsStyle(int upperA, int lowerA) {
        this.upperA = upperA;
        this.lowerA = lowerA;
    }

    /** One style per alphabet whose 52 letters stand in one unbroken run of code points. */
    public static ArrayList<TextGenerator> createStyle() {
        ArrayList<TextGenerator> styles = new ArrayList<>();
        // Each pair is {code point of 'A', code point of 'a'}; generate adds the letter's distance
        // from 'A' or 'a', so with the pair {0x1D400, 0x1D41A} the letter 'C' becomes 0x1D402.
        int[][] alphabets = {
                {0x1D400, 0x1D41A}, {0x1D468, 0x1D482}, {0x1D4D0, 0x1D4EA}, {0x1D56C, 0x1D586},
                {0x1D5A0, 0x1D5BA}, {0x1D5D4, 0x1D5EE}, {0x1D608, 0x1D622}, {0x1D63C, 0x1D656},
                {0x1D670, 0x1D68A}, {0xFF21, 0xFF41}, {0x24B6, 0x24D0}};
        for (int[] alphabet : alphabets) {
            styles.add(new AGMG_ReplaceEffectsStyle(alphabet[0], alphabet[1]));
        }
        return styles;
    }

    @Override
    public String generate(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                // A code point above 0xFFFF is appended as a surrogate pair, so the result can
                // hold more chars than the input.
                builder.appendCodePoint(upperA + (c - 'A'));
            } else if (c >= 'a' && c <= 'z') {
                builder.appendCodePoint(lowerA + (c - 'a'));
            } else {
                // Digits, spaces, punctuation and non-ASCII characters, including each half of a
                // surrogate pair, are copied one char at a time and so stay intact.
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public int hashCode() {
        return upperA * 31 + lowerA;
    }
}
