package unnamed;

import android.view.View;

/**
 * Views of chat_fragment_repeat (the text repeater). The repeater's listeners name the input and
 * the preview under more than one name; the aliases point at the same views.
 */
public final class ChatFragmentRepeatBinding {
    public final Object root, button, closeButton, inputText, previewText, filterLayout, copyLayout, shareLayout,
            newLineSwitch, countInput;
    public final Object inputField, settingsSource, outputText, textView, hintView;

    public ChatFragmentRepeatBinding(View root, View button, View closeButton, View inputText, View previewText,
                                     View filterLayout, View copyLayout, View shareLayout, View newLineSwitch,
                                     View countInput) {
        this.root = root;
        this.button = button;
        this.closeButton = closeButton;
        this.inputText = inputField = settingsSource = inputText;
        this.previewText = outputText = textView = hintView = previewText;
        this.filterLayout = filterLayout;
        this.copyLayout = copyLayout;
        this.shareLayout = shareLayout;
        this.newLineSwitch = newLineSwitch;
        this.countInput = countInput;
    }
}
