/*
 * An immutable pairing of a source string with an AGMG_Dimension, both fixed at construction.
 */
package com.lanmetor.messages.smstexting.model;

public class AGMG_ImageInfo {

    private String source;
    private AGMG_Dimension dimension;

    public AGMG_ImageInfo(String source, AGMG_Dimension dimension) {
        this.source = source;
        this.dimension = dimension;
    }

    public AGMG_Dimension getDimension() {
        return dimension;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        // String concatenation calls the dimension's own toString, or writes null when no
        // dimension was given.
        return "ImageInfo{" +
                "source='" + source + '\'' +
                ", dimension=" + dimension +
                '}';
    }
}
