package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmetor.messages.smstexting.R;

/**
 * The text-transform tool of AGMG_ShowActivity (chat_fragment_transform): Home 5 is mode 0 (upside
 * down), Home 11 mode 1 (struck through), Home 9 mode 2 (spaced letters). Each change of the input or
 * of the capital-letters switch shows the text reversed, transformed, and transformed reversed
 * (TextWatcherAdapter's default kind), each with copy and share (TextActionClickListener 0-5).
 */
public class AdAdapterHolder extends Fragment {
    private static final String PLAIN = "abcdefghijklmnopqrstuvwxyz0123456789.,?!'\"()[]{}<>&_";
    private static final String FLIPPED = "\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez"
            + "0\u0196\u1105\u0190\u3123\u03db9\u312586\u02d9'\u00bf\u00a1,\u201e)(][}{><\u214b\u203e";

    public final int mode;
    public ActionHandler actionHandler;
    /** MessageViewHolderViews: the input and the three results. */
    public Object views;
    /** TaggedHolder whose third view is the input field (ClearOrBackClickListener). */
    public Object content;
    public SwitchCompat capsSwitch;
    public TextWatcherAdapter filler;

    public AdAdapterHolder(int mode) {
        this.mode = mode;
    }

    /**
     * Used by the framework when it recreates the fragment; the host screen then replaces it with
     * one of the right mode.
     */
    public AdAdapterHolder() {
        this(0);
    }

    public AdAdapterHolder(ActionHandler actionHandler) {
        this(1);
        this.actionHandler = actionHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.chat_fragment_transform, container, false);
        MessageViewHolderViews holderViews = new MessageViewHolderViews();
        holderViews.inputField = root.findViewById(R.id.csf_ed_ff);
        holderViews.reversedView = root.findViewById(R.id.txtReversed);
        holderViews.transformedView = root.findViewById(R.id.txtTransformed);
        holderViews.reversedTransformedView = root.findViewById(R.id.txtReversedTransformed);
        views = holderViews;
        TaggedHolder tagged = new TaggedHolder();
        tagged.third = holderViews.inputField;
        content = tagged;
        capsSwitch = root.findViewById(R.id.capsSwitch);
        filler = new TextWatcherAdapter(this, 8);
        ChatTextHelper textHelper = new ChatTextHelper(requireActivity(), false);
        int[] buttons = {R.id.copyReversed, R.id.copyTransformed, R.id.copyReversedTransformed,
                R.id.shareReversed, R.id.shareTransformed, R.id.shareReversedTransformed};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).setOnClickListener(new TextActionClickListener(this, textHelper, i));
        }
        ((TextInputEditText) holderViews.inputField).addTextChangedListener(new TextWatcherAdapter(this, 3));
        capsSwitch.setOnCheckedChangeListener(new ToggleListener(this, mode));
        root.findViewById(R.id.csf_cls_btn).setOnClickListener(new ClearOrBackClickListener(this, 0));
        root.findViewById(R.id.filter).setOnClickListener(new ClearOrBackClickListener(this, 1));
        return root;
    }

    /** The mode's transform of the text, upper-cased first while the switch is on. */
    public String transform(String text) {
        String source = capsSwitch.isChecked() ? text.toUpperCase() : text;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (mode == 0) {
                int index = PLAIN.indexOf(Character.toLowerCase(c));
                builder.append(index < 0 ? c : FLIPPED.charAt(index));
            } else if (mode == 1) {
                builder.append(c).append(c == ' ' ? "" : "\u0336");
            } else {
                builder.append(i == 0 ? "" : " ").append(c);
            }
        }
        return builder.toString();
    }

    /** Refills the three results from the input. */
    public void notifyChanged() {
        filler.onTextChanged(null, 0, 0, 0);
    }

    public void onToggle() {
        notifyChanged();
    }
}
