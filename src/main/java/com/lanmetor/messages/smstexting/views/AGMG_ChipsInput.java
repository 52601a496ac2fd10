package com.lanmetor.messages.smstexting.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChipContact;

/**
 * Recipient field: the chosen contacts as chips, followed by an edit text for typing the next one.
 * Chips and the edit text wrap onto new rows like words in a line of text. Tapping a chip removes it.
 */
public class AGMG_ChipsInput extends ViewGroup {
    /** Told of every chip added or removed and of every change of the typed text. */
    public interface ChipsListener {
        void onChipAdded(ChipContact chip, int newSize);

        void onChipRemoved(ChipContact chip, int newSize);

        void onTextChanged(CharSequence text);
    }

    public final ArrayList chipsListeners = new ArrayList(), chipListeners = chipsListeners, chipEntries = chipsListeners;
    public Object chipsListener;
    public boolean chipClickEnabled = true;
    public List filterableList;
    public View filterableListView;
    private final ArrayList<ChipContact> chips = new ArrayList<>();
    private final EditText editText;
    private final String hint;

    public AGMG_ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setMinWidth((int) (80 * getResources().getDisplayMetrics().density));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (Object listener : chipsListeners) {
                    ((ChipsListener) listener).onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(editText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getHint() {
        return hint;
    }

    public List<ChipContact> getSelectedChipList() {
        return chips;
    }

    public void setFilterableList(List list) {
        this.filterableList = list;
    }

    /** A new chip view: the contact's label, or its number when it has no label. */
    public View getChipView() {
        TextView chip = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        chip.setPadding(pad, pad / 2, pad, pad / 2);
        return chip;
    }

    public void addChip(ChipContact chip) {
        chips.add(chip);
        TextView view = (TextView) getChipView();
        view.setText(chip.getLabel() != null ? chip.getLabel() : chip.getInfo());
        view.setOnClickListener(v -> {
            if (chipClickEnabled) removeChip(chip);
        });
        addView(view, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.setText("");
        editText.setHint(null);
        for (Object listener : chipsListeners) {
            ((ChipsListener) listener).onChipAdded(chip, chips.size());
        }
    }

    public void removeChip(ChipContact chip) {
        int index = chips.indexOf(chip);
        if (index < 0) return;
        chips.remove(index);
        removeViewAt(index);
        // The hint returns only when the last chip is gone.
        if (chips.isEmpty()) editText.setHint(hint);
        for (Object listener : chipsListeners) {
            ((ChipsListener) listener).onChipRemoved(chip, chips.size());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l, x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
