/*
 * Click listener whose mode picks one of three text views of a message holder and passes that
 * view's current text to a ChatTextHelper. Modes 0 to 2 call handlePrimary with the reversed,
 * transformed or reversed-transformed view. Modes 3, 4 and above first run the holder's
 * ActionHandler if one is set, then call handleSecondary with the same three views in that order.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public final class TextActionClickListener implements View.OnClickListener {
    public final int mode;
    public final AdAdapterHolder holder;
    public final ChatTextHelper callback;

    public TextActionClickListener(AdAdapterHolder holder, ChatTextHelper chatTextHelper, int i) {
        this.mode = i;
        this.holder = holder;
        this.callback = chatTextHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The text is read when the click happens, so whatever the view shows at that
                // moment is passed on.
                this.callback.handlePrimary(((MaterialTextView) ((MessageViewHolderViews) this.holder.views).reversedView).getText().toString());
                return;
            case 1:
                ((MaterialTextView) ((MessageViewHolderViews) this.holder.views).transformedView).getText().toString();
                this.callback.handlePrimary(((MaterialTextView) ((MessageViewHolderViews) this.holder.views).transformedView).getText().toString());
                return;
            case 2:
                this.callback.handlePrimary(((MaterialTextView) ((MessageViewHolderViews) this.holder.views).reversedTransformedView).getText().toString());
                return;
            case 3:
                // A null action handler is skipped, but handleSecondary still runs.
                ActionHandler actionHandler = (ActionHandler) this.holder.actionHandler;
                if (actionHandler != null) {
                    actionHandler.perform();
                }
                this.callback.handleSecondary(((MaterialTextView) ((MessageViewHolderViews) this.holder.views).reversedView).getText().toString());
                return;
            case 4:
                ActionHandler actionHandler2 = (ActionHandler) this.holder.actionHandler;
                if (actionHandler2 != null) {
                    actionHandler2.perform();
                }
                this.callback.handleSecondary(((MaterialTextView) ((MessageViewHolderViews) this.holder.views).transformedView).getText().toString());
                return;
            // Every mode above 4 lands here and uses the reversed-transformed view.
            default:
                ActionHandler actionHandler3 = (ActionHandler) this.holder.actionHandler;
                if (actionHandler3 != null) {
                    actionHandler3.perform();
                }
                this.callback.handleSecondary(((MaterialTextView) ((MessageViewHolderViews) this.holder.views).reversedTransformedView).getText().toString());
        }
    }
}
