/*
 * Builds the symbol tool's view: a five-column symbol grid whose taps add to the input, copy and
 * share buttons that hand the current text to ChatTextHelper, a delete-last-character button and a
 * back button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.lanmetor.messages.smstexting.R;

import java.util.ArrayList;

/**
 * The symbol-text tool of AGMG_ShowActivity (Home 4): a tapped symbol of the grid (R.string.SYM1) is
 * appended to the input through TextAppender; the text is copied or shared.
 */
public class TextInputOwner extends Fragment {
    public TextInputBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TextInputBinding.inflate(inflater, container);
        TextInputEditText input = (TextInputEditText) binding.holder.editText;
        // The grid always starts with SYM1 split into words.
        ArrayList<String> symbols = MultiCallbackHandler.splitWords(getString(R.string.SYM1));
        TextSink sink = new TextAppender(this, 0);
        binding.symbolList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.symbolList.setAdapter(new MediaListAdapter(symbols, sink, 1));
        ChatTextHelper textHelper = new ChatTextHelper(requireActivity(), false);
        // The text is read at click time, so the latest input is copied or shared.
        binding.copyLayout.setOnClickListener(v -> textHelper.handlePrimary(input.getText().toString()));
        binding.shareLayout.setOnClickListener(v -> textHelper.handleSecondary(input.getText().toString()));
        // closeButton deletes the last character; on empty input it does nothing.
        binding.closeButton.setOnClickListener(v -> {
            int length = input.getText().length();
            if (length > 0) {
                input.getText().delete(length - 1, length);
            }
        });
        // filterLayout works as a back press on the activity.
        binding.filterLayout.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.root;
    }
}
