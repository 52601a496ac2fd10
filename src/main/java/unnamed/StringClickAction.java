/*
 * On click, passes its stored string to handler.handleText. Every kind value, including unlisted
 * ones, takes the same path, so kind changes nothing here.
 */
package unnamed;

import android.view.View;

public final class StringClickAction implements View.OnClickListener {
    public final String argument;
    public final ChatTextHelper handler;
    public final int kind;

    /**
     * Handler and argument are fixed at construction; the clicked view itself is ignored.
     */
    public StringClickAction(ChatTextHelper handler, String argument, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                handler.handleText(argument);
                return;
            case 1:
                handler.handleText(argument);
                return;
            case 2:
                handler.handleText(argument);
                return;
            case 3:
                handler.handleText(argument);
                return;
            default:
                handler.handleText(argument);
                return;
        }
    }
}
