/*
 * Inflates the language screen's layout and looks up its child views by id into public fields, so
 * the screen code reaches them without its own findViewById calls. The fields stay null on a
 * binding made with new until inflate fills them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

/** View binding of activity_language. */
public class LanguageBinding {
    public CircularRevealRelativeLayout root;
    public FrameLayout adContainer;
    public CircularRevealLinearLayout adLayout, nextLayout;
    public AGMG_CustomTextView titleText, privacyTitleText;
    public RecyclerView languageList;
    public MaterialTextView actionText;

    public static LanguageBinding inflate(LayoutInflater inflater) {
        LanguageBinding binding = new LanguageBinding();
        // No parent and attachToRoot false, so the root gets no parent layout params and the
        // caller attaches it, for example with setContentView. The cast needs the layout's root to
        // be a CircularRevealRelativeLayout, or it throws ClassCastException.
        binding.root = (CircularRevealRelativeLayout) inflater.inflate(R.layout.activity_language, null, false);
        // Each lookup gives null if the id is absent; the generic findViewById takes the field's
        // type, so a view of another class fails here with ClassCastException.
        binding.adContainer = binding.root.findViewById(R.id.adContainer);
        binding.adLayout = binding.root.findViewById(R.id.adLayout);
        binding.nextLayout = binding.root.findViewById(R.id.nextLayout);
        binding.titleText = binding.root.findViewById(R.id.titleText);
        binding.privacyTitleText = binding.root.findViewById(R.id.privacyTitleText);
        binding.languageList = binding.root.findViewById(R.id.languageList);
        binding.actionText = binding.root.findViewById(R.id.actionText);
        return binding;
    }
}
