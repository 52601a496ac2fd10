/*
 * Describes an element's box as text. toString resolves width, height, left and top from the
 * element's attributes, falling back to the root layout size when a value will not parse, then
 * appends them with the id to the superclass text. evalDimensionValue turns "Npx", "N%" or a bare
 * integer into pixels, taking percentages of the root layout's width or height. parseLayoutSize
 * reads that root size on its own and turns any non-number into 0.
 */
package unnamed;

public final class ViewDimensionParser extends BaseException {
    /**
     * All four numbers are recomputed from the current attributes on every call, and each
     * NumberFormatException is absorbed by a fallback, so a badly formed number never stops the
     * text from being built.
     */
    @Override
    public final String toString() {
        /* width: falls back to the layout width, or layout width - left - right */
        int width;
        try {
            width = evalDimensionValue(getAttribute("width"), true);
            // An explicit zero, such as "0px", is treated as unset and replaced by the full layout
            // width.
            if (width == 0) {
                width = parseLayoutSize("width");
            }
        } catch (NumberFormatException e) {
            // Example: root width "320px", width "auto", left "10px" and right "20" give 320 - 10
            // - 20 = 290; a side that also fails to parse is simply not subtracted.
            width = parseLayoutSize("width");
            try {
                width -= evalDimensionValue(getAttribute("left"), true);
            } catch (NumberFormatException ignored) {
            }
            try {
                width -= evalDimensionValue(getAttribute("right"), true);
            } catch (NumberFormatException ignored) {
            }
        }

        /* height: falls back to the layout height, or layout height - top - bottom */
        int height;
        try {
            height = evalDimensionValue(getAttribute("height"), false);
            // Same zero rule and fallback as for width, using the root height and the top and
            // bottom attributes.
            if (height == 0) {
                height = parseLayoutSize("height");
            }
        } catch (NumberFormatException e) {
            height = parseLayoutSize("height");
            try {
                height -= evalDimensionValue(getAttribute("top"), false);
            } catch (NumberFormatException ignored) {
            }
            try {
                height -= evalDimensionValue(getAttribute("bottom"), false);
            } catch (NumberFormatException ignored) {
            }
        }

        /* left: falls back to layout width - right - width */
        int left;
        try {
            left = evalDimensionValue(getAttribute("left"), true);
        } catch (NumberFormatException e) {
            try {
                // Reads the raw width attribute rather than the width resolved above, so an
                // unparsable width makes left 0 even when the width fallback worked. Example: root
                // 320, right "20px" and width "100px" give left 200.
                left = parseLayoutSize("width")
                        - evalDimensionValue(getAttribute("right"), true)
                        - evalDimensionValue(getAttribute("width"), true);
            } catch (NumberFormatException ignored) {
                left = 0;
            }
        }

        /* top: falls back to layout height - bottom - height */
        int top;
        try {
            top = evalDimensionValue(getAttribute("top"), false);
        } catch (NumberFormatException e) {
            try {
                // Mirrors the left fallback: an unparsable bottom or height attribute makes top 0.
                top = parseLayoutSize("height")
                        - evalDimensionValue(getAttribute("bottom"), false)
                        - evalDimensionValue(getAttribute("height"), false);
            } catch (NumberFormatException ignored) {
                top = 0;
            }
        }

        final StringBuffer s = new StringBuffer();
        s.append(super.toString());
        s.append(": id=").append(getAttribute("id"))
                .append(", width=")
                .append(width)
                .append(", height=")
                .append(height)

                .append(", left=")
                .append(left)
                .append(", top=")
                .append(top);

        return s.toString();
    }

    public ViewDimensionParser(SmilDocument document, String tagName) {
        super(document, tagName);
    }

    /* root layout size in pixels, 0 if it is not a number */
    private int parseLayoutSize(String attributeName) {
        // Unlike evalDimensionValue, this path accepts no percentages; "50%" fails to parse and
        // gives 0.
        String size = document.getHeadLayout()
                .getRootLayout().getAttribute(attributeName);
        // Everything from the first "px" on is dropped, so "100px" parses as 100.
        if (size.endsWith("px")) {
            size = size.substring(0, size.indexOf("px"));
        }
        try {
            return Integer.parseInt(size);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    public final int evalDimensionValue(String value, boolean width) {
        // A null value throws NullPointerException here, which the NumberFormatException handlers
        // in toString do not catch.
        if (value.endsWith("px")) {
            /* px length value: xxxpx */
            value = value.substring(0, value.indexOf("px"));
            return Integer.parseInt(value);
        } else {
            // The number before the sign must be an integer, so "12.5%" throws
            // NumberFormatException. Example: "50%" against a root width of "320px" gives
            // round(0.5 * 320) = 160.
            if (value.endsWith("%")) {
                /* percent length value: xxx% */
                double percent = (double) Integer.parseInt(
                        value.substring(0, value.length() - 1)) * 0.01;
                if (width) {
                    /* 'width' expression */
                    String layoutWidth = document.getHeadLayout()
                            .getRootLayout().getAttribute("width");

                    if (layoutWidth.endsWith("px")) {
                        layoutWidth = layoutWidth.substring(0,
                                layoutWidth.indexOf("px"));
                    }
                    // A root size that is not a number leaves 0, so any percentage then resolves
                    // to 0 instead of throwing.
                    int realWidth = 0;

                    try {
                        realWidth = Integer.parseInt(layoutWidth);
                    } catch (NumberFormatException ignored) {
                    }
                    // Math.round on a double returns a long, which is narrowed to int here.
                    return (int) Math.round(percent * realWidth);
                } else {
                    /* 'height' */
                    String layoutHeight = document.getHeadLayout()
                            .getRootLayout().getAttribute("height");
                    if (layoutHeight.endsWith("px")) {
                        layoutHeight = layoutHeight.substring(0,
                                layoutHeight.indexOf("px"));
                    }
                    int realHeight = 0;
                    try {
                        realHeight = Integer.parseInt(layoutHeight);
                    } catch (NumberFormatException ignored) {
                    }
                    return (int) Math.round(percent * realHeight);
                }
            } else {
                // A bare integer is taken as pixels; any other unit or text throws
                // NumberFormatException for the caller to handle.
                return Integer.parseInt(value);
            }
        }
    }
}
