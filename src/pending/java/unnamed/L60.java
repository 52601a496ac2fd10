/*
 * Mutable builder of twelve slots: four AK, four Gr and four ay. The no-argument constructor fills
 * them with D30, a6(0.0f) and ay(0) instances, and a() copies them all into a new M60.
 */
package unnamed;

public final class L60 {
    public AK d;
    public Gr g;
    public ay l;
    public AK c;
    public ay k;
    public Gr h;
    public Gr f;
    public AK a;
    public Gr e;
    public ay i;
    public AK b;
    public ay j;

    public static void b(AK corner) {
        if (corner instanceof D30) {
            ((D30) corner).getClass();
        } else if (corner instanceof Et) {
            ((Et) corner).getClass();
        }
    }

    public L60() {
        this.a = new D30();
        this.b = new D30();
        this.c = new D30();
        this.d = new D30();
        this.e = new a6(0.0f);
        this.f = new a6(0.0f);
        this.g = new a6(0.0f);
        this.h = new a6(0.0f);
        this.i = new ay(0);
        this.j = new ay(0);
        this.k = new ay(0);
        this.l = new ay(0);
    }

    /**
     * The M60 receives the same object references, so it shares them with this builder.
     */
    public final M60 a() {
        M60 model = new M60(0);
        model.a = this.a;
        model.b = this.b;
        model.c = this.c;
        model.d = this.d;
        model.e = this.e;
        model.f = this.f;
        model.g = this.g;
        model.h = this.h;
        model.i = this.i;
        model.j = this.j;
        model.k = this.k;
        model.l = this.l;
        return model;
    }

    /**
     * Leaves every field null, so a() copies nulls unless the fields are set first.
     */
    public L60(int ignored) {
    }
}
