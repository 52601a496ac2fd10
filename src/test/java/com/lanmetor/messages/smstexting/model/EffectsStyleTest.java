package com.lanmetor.messages.smstexting.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;

import unnamed.TextGenerator;

/** The font tool's styles turn a typed text into styled text (FontFragment lists one row per style). */
public class EffectsStyleTest {

    @Test
    public void stylesTransformTheTypedText() {
        assertEquals("\uD83C\uDDE6 \uD83C\uDDE7 ", new AGMG_BlueEffectsStyle().generate("aB"));
        assertEquals("\u3010h\u3011\u3010i\u3011 \u3010!\u3011", new AGMG_RgtEffectsStyle("\u3010", "\u3011").generate("hi !"));
        assertEquals("\u2605h\u2605i\u2605 \u2605", new AGMG_LeftEffectsStyle("\u2605").generate("hi "));
        assertEquals("h\u0336i\u0336 x\u0336", new AGMG_RhtEffectsStyle("\u0336").generate("hi x"));
        ArrayList<TextGenerator> replace = AGMG_ReplaceEffectsStyle.createStyle();
        assertEquals("\uD835\uDC07\uD835\uDC22 1", replace.get(0).generate("Hi 1"));
    }
}
