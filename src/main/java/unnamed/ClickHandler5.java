/*
 * Click listener that reads the text shown in the owner fragment's repeat-binding text view and
 * passes it to a callback. Kind 0 sends it to handlePrimary; any other kind first resets the
 * fragment's shared action handler, when one is set, and then sends it to handleSecondary.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class ClickHandler5 implements View.OnClickListener {
    public final int kind;
    public final ChatFragment owner;
    public final ChatTextHelper callback;

    public ClickHandler5(ChatFragment owner, ChatTextHelper callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 : {
                var d = ((MaterialTextView) ((ChatFragmentRepeatBinding) owner.binding).textView).getText().toString();
                this.callback.handlePrimary(d);

                return;
            }   
            default : {
                // A null shared state only skips the reset, and the text is still read and
                // forwarded.
                ActionHandler handler = (ActionHandler) owner.sharedState;
                if (handler != null) {
                    handler.reset();
                }
                
                var v4 = ((ChatFragmentRepeatBinding)owner.binding).textView;
                var text = ((MaterialTextView) v4).getText().toString();
                this.callback.handleSecondary(text);
            }
        }
    }
}
