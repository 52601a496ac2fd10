/*
 * Holds a name, an index and two further values. Its a method builds a P60 from the drawable and
 * layer it is given plus this object, ignoring composition, and toString shows only the name and
 * index.
 */
package unnamed;

public final class ShapePath implements jr
{
    public final String name;
    public final int index;
    public final R8 c;
    public final boolean d;

    @Override
    public final ar a(final FP drawable, final rP composition, final bh layer) {
        return new P60(drawable, layer, this);
    }

    @Override
    public final String toString() {
        return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
    }

    public ShapePath(final String name, final int index, final R8 c, final boolean d) {
        this.name = name;
        this.index = index;
        this.c = c;
        this.d = d;
    }
}
