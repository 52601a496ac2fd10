/*
 * Implements TextSink by appending each received string to the end of the editable text of the
 * owner's bound TextInputEditText.
 */
package unnamed;

import com.google.android.material.textfield.TextInputEditText;

public final class TextAppender implements TextSink {

    public final int kind;
    public final TextInputOwner owner;

    public TextAppender(TextInputOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every kind value, including any outside 0 to 7 through default, runs the same append, so the
     * kind set at construction does not change the result; for example kind 3 and kind 42 both
     * append str to the same field.
     */
    @Override
    public final void append(String str) {
        switch (this.kind) {
            case 0: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 1: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 2: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 3: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 4: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 5: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 6: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            case 7: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
                break;
            }
            default: {
                ((TextInputEditText) ((TextInputBinding) this.owner.binding).holder.editText).getEditableText().append(str);
            }
        }
    }
}
