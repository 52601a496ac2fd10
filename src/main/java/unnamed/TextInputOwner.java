package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        ArrayList<String> symbols = MultiCallbackHandler.splitWords(getString(R.string.SYM1));
        TextSink sink = new TextAppender(this, 0);
        binding.symbolList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.symbolList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(22);
                cell.setMinHeight(96);
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String symbol = symbols.get(position);
                ((TextView) holder.itemView).setText(symbol);
                holder.itemView.setOnClickListener(v -> sink.append(symbol));
            }

            @Override
            public int getItemCount() {
                return symbols.size();
            }
        });
        ChatTextHelper textHelper = new ChatTextHelper(requireActivity(), false);
        binding.copyLayout.setOnClickListener(v -> textHelper.handlePrimary(input.getText().toString()));
        binding.shareLayout.setOnClickListener(v -> textHelper.handleSecondary(input.getText().toString()));
        binding.closeButton.setOnClickListener(v -> {
            int length = input.getText().length();
            if (length > 0) {
                input.getText().delete(length - 1, length);
            }
        });
        binding.filterLayout.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.root;
    }
}
