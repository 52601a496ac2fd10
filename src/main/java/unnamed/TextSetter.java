/*
 * Runnable that, when run, writes its text into one of two text views of an ItemViewHolder2's
 * binding, chosen by kind. Kinds 0, 4, 5 and 6 target titleView, while kinds 1 to 3, 7 to 13 and
 * any other value through default target subtitleView. All three fields are fixed at construction,
 * so an instance always performs the same write.
 */
package unnamed;

import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

public final class TextSetter implements Runnable {
    public final ItemViewHolder2 holder;
    public final int kind;
    public final String text;

    @Override
    public void run() {
        ItemViewHolder2 holder = this.holder;
        switch (this.kind) {

            // Any kind outside 0 to 13, such as -1 or 42, lands here and updates the subtitle.
            default: {
                // The binding fields are cast to AGMG_CustomTextView, so the holder's layout must
                // provide that type or run() throws ClassCastException.
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 13: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 12: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 11: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 10: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 9: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 8: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 7: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            // Kinds 6, 5, 4 and 0 are the only ones that write the title; for example new
            // TextSetter(h, "Hi", 5).run() sets h.binding.titleView to Hi.
            case 6: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.titleView;
                textView.setText(this.text);
                break;
            }
            case 5: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.titleView;
                textView.setText(this.text);
                break;
            }
            case 4: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.titleView;
                textView.setText(this.text);
                break;
            }
            case 3: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 2: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 1: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.subtitleView;
                textView.setText(this.text);
                break;
            }
            case 0: {
                AGMG_CustomTextView textView = (AGMG_CustomTextView) holder.binding.titleView;
                textView.setText(this.text);
            }
        }
    }

    /**
     * Arguments arrive as holder, text, kind, unlike the field order; swapping text and kind will
     * not compile, but a wrong int silently targets the other view.
     */
    public TextSetter(ItemViewHolder2 itemViewHolder, String string, int n) {
        this.kind = n;
        this.holder = itemViewHolder;
        this.text = string;
    }
}
