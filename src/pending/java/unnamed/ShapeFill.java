/*
 * Holds an immutable fill description: name, color, opacity, fill type, and enabled and hidden
 * flags. toContent turns it into a ShapeFillContent bound to this object for the given layer.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ShapeFactory {
    public final String name;
    public final ShapeType color;
    public final Path.FillType fillType;
    public final ShapeType opacity;
    public final boolean fillEnabled;
    public final boolean hidden;

    @Override public final ContentItem toContent(DrawContext drawContext, ShapeMetrics shapeMetrics, BaseLayer baseLayer) {
        return new ShapeFillContent(drawContext, baseLayer, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is reported, and the color field prints empty.
        return "ShapeFill{color=, fillEnabled=" + fillEnabled + "}";
    }

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ShapeType color, ShapeType opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    
}
