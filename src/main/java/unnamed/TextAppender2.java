/*
 * Feeds text from a TextSink into an EditText. Modes 9 and 11 insert it at the cursor; every other
 * mode, including 0 to 8, 10 and unknown values, appends it to the end.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

public final class TextAppender2 implements TextSink {
    public final EditText textView;
    /**
     * Only two behaviours exist: values 9 and 11 insert at the cursor, and all other values
     * append.
     */
    public final int mode;

    public TextAppender2(EditText text, int i) {
        mode = i;
        textView = text;
    }

    @Override
    public final void append(String text) {
        switch (mode) {
            case 0:
                textView.append(text);
                return ;
            case 1:
                textView.append(text);
                return ;
            case 2:
                textView.append(text);
                return ;
            case 3:
                textView.append(text);
                return ;
            case 4:
                textView.append(text);
                return ;
            case 5:
                textView.append(text);
                return ;
            case 6:
                textView.append(text);
                return ;
            case 7:
                textView.append(text);
                return ;
            case 8:
                textView.append(text);
                return ;
            case 9: {
                // insert at the cursor instead of appending
                TextView view = textView;
                // getSelectionStart returns -1 when the field has no selection. Math.max then
                // turns -1 into 0, so the text goes at the start instead of failing on a negative
                // index.
                view.getEditableText().insert(Math.max(view.getSelectionStart(), 0), text);
                return ;
            }
            case 10:
                textView.append(text);
                return ;
            default:
                textView.append(text);
                return ;
            // This case is placed after default but is still matched by value. It inserts at the
            // cursor exactly like case 9.
            case 11: {
                TextView view = textView;
                view.getEditableText().insert(Math.max(view.getSelectionStart(), 0), text);
            }
        }
    }
}
