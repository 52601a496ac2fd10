/*
 * Factory whose createHolder builds a new HolderContentItem from the draw context and layer,
 * passing this factory along with them.
 */
package unnamed;

public final class ViewHolderFactoryImpl implements ShapeFactory {
    public final ListContentFactory parent;

    public ViewHolderFactoryImpl(String name, ListContentFactory listContentFactory) {
        this.parent = listContentFactory;
    }

    @Override
    public final ContentItem createHolder(DrawContext drawContext, ShapeMetrics shapeMetrics, BaseLayer baseLayer) {
        return new HolderContentItem(drawContext, baseLayer, this);
    }
}
