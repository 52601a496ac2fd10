/*
 * Bundles what a bubble-colour pick needs: which screen it acts on, that screen's activity and the
 * open colour sheet, all passed in and never changed.
 */
package unnamed;

/**
 * What a bubble-colour pick acts on: kind 1 is the home screen, any other kind the settings
 * screen; owner is that activity and dialog the open colour sheet (see ClickHandler kind 0).
 */
public final class ColorSelectAdapter {
    public final int kind;
    public final Object owner;
    public final Object dialog;

    public ColorSelectAdapter(int kind, Object owner, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }
}
