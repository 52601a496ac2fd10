/*
 * Immutable pair of pixel sizes; toString joins them with an "x", so 1080 by 720 prints
 * "1080x720".
 */
package com.lanmetor.messages.smstexting.model;

/** Width and height of a preview image in pixels. */
public class AGMG_Dimension {

    /**
     * Both fields are final, so a dimension never changes after construction.
     */
    private final int width;
    private final int height;

    public AGMG_Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
