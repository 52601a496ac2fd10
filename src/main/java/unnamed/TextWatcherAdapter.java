/*
 * Routes Android text-change callbacks from many input fields through one TextWatcher. It picks
 * the behaviour by the integer id given at construction and casts holder to the screen type that
 * id expects. onTextChanged handles chip suggestion filtering (0), contact-picker search (1), font
 * preview text (2), main-screen conversation and contact search (4) and the repeat-text refresh
 * (6). For any id outside 0 to 7 it shows reversed and transformed previews. afterTextChanged acts
 * for ids 3, 5 and 7 by notifying a holder, clearing a dialog's error state and swapping the
 * message screen's buttons, and beforeTextChanged does nothing. Each branch casts holder without
 * checking, so id and holder type must be paired as the switches expect.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_FontModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

// Adapter class that implements TextWatcher interface
public final class TextWatcherAdapter implements TextWatcher {
    /**
     * Selects which branch of each callback runs, and so which type holder must be.
     */
    public final int id;
    /**
     * Owner of the watched field, cast by id: 0 ChipsAdapter, 1 AGMG_ContactPickActivity, 2
     * DecorationPickerFragment, 3 and any id outside 0 to 7 AdAdapterHolder, 4 AGMG_MainActivity,
     * 5 SettingsInputDialog, 6 ChatFragment, 7 AGMG_TextMessageActivity.
     */
    public final Object holder;

    public TextWatcherAdapter(Object holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    private void beforeChipsTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {

    }

    private void beforeContactSearchChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforePreviewTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforeCounterTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforeSearchTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforeErrorTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforeRepeatTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforeMessageTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void beforeStyledTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void onCounterTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void onErrorTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void onMessageTextChanged(int startPosition, int beforePosition, int afterPosition, CharSequence string) {
    }

    private void afterChipsTextChanged(Editable editable) {
    }

    private void afterContactSearchChanged(Editable editable) {
    }

    private void afterPreviewTextChanged(Editable editable) {
    }

    private void afterSearchTextChanged(Editable editable) {
    }

    private void afterRepeatTextChanged(Editable editable) {
    }

    private void afterStyledTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence str, int i, int i2, int i3) {
        // Ids 3, 5 and 7 do nothing here; their work happens in afterTextChanged.
        switch (id) {
            case 0:
                AGMG_ChipsInput chipsInput = ((ChipsAdapter) holder).chipsInput;
                // Both the chip-entry loop and the suggestion update depend on filterableList
                // being set; when it is null the typed text is ignored.
                if (chipsInput.filterableList != null) {
                    // Every chip entry reacts to the new text before the suggestion list is
                    // updated.
                    for (ChipEntry chipEntry : (ArrayList<ChipEntry>) chipsInput.chipEntries) {
                        // Entry id 0 stores the typed text as the phone number, and id 1 does
                        // nothing. Any other id (the suggestion list) scrolls back to its top.
                        switch (chipEntry.kind) {
                            case 0:
                                ((MessageComposeFragment) chipEntry.target).phoneNumber = str + "";
                                break;
                            case 1:
                                break;
                            default:
                                ((ChipsHost) chipEntry.target).scroller.scrollToPosition(0);
                                continue;
                        }
                    }
                    if (chipsInput.filterableListView != null) {
                        // Empty text hides the suggestion layout. Otherwise the text goes to the
                        // helper's filter with a FilterCompleteListener bound to the same layout,
                        // and nothing happens when there is no helper.
                        if (!(str.length() > 0)) {
                            ((SuggestionChipsLayout) chipsInput.filterableListView).hide();
                        } else if (((SuggestionChipsLayout) chipsInput.filterableListView).helper != null) {
                            ((SuggestionChipsLayout) chipsInput.filterableListView).helper.getFilter().filter(str, new FilterCompleteListener((SuggestionChipsLayout) chipsInput.filterableListView));
                        }
                    }
                }
                return;
            case 1:
                String newText;
                // The search ignores case on the name but matches the number as a plain substring:
                // typing "An" matches "Anna" and "Dan", and typing "555" matches any number
                // containing 555.
                if (!TextUtils.isEmpty(str)) {
                    newText = str.toString().toLowerCase();
                    AGMG_ContactPickActivity activity = (AGMG_ContactPickActivity) holder;
                    ArrayList<AGMG_UserContactModel> filteredContacts = new ArrayList<>();
                    Iterator<AGMG_UserContactModel> iterator = activity.libZoom.iterator();
                    while (iterator.hasNext()) {
                        AGMG_UserContactModel contact = iterator.next();
                        if (contact.getName().toLowerCase().contains(newText) || contact.getNumber().contains(newText)) {
                            filteredContacts.add(contact);
                        }
                    }
                    ContactAdapter adapter = activity.contactAdapter;
                    // The adapter's list is replaced rather than filtered in place, so libZoom
                    // keeps the full contact set for when the query is cleared.
                    adapter.items = filteredContacts;
                    adapter.notifyDataSetChanged();
                    // A non-empty result shows the list and hides the no-contact layout; an empty
                    // result does the opposite.
                    if (!filteredContacts.isEmpty()) {
                        ((RecyclerView) activity.musicItemViewHolder.recyclerView).setVisibility(View.VISIBLE);
                        ((CircularRevealLinearLayout) activity.musicItemViewHolder.noContactLayout).setVisibility(View.GONE);
                        return;
                    } else {
                        ((RecyclerView) activity.musicItemViewHolder.recyclerView).setVisibility(View.GONE);
                        ((CircularRevealLinearLayout) activity.musicItemViewHolder.noContactLayout).setVisibility(View.VISIBLE);
                        return;
                    }
                } else if (((AGMG_ContactPickActivity) holder).contactAdapter != null) {
                    ((AGMG_ContactPickActivity) holder).contactAdapter.items = ((AGMG_ContactPickActivity) holder).libZoom;
                    ((AGMG_ContactPickActivity) holder).contactAdapter.notifyDataSetChanged();
                    ((RecyclerView) ((AGMG_ContactPickActivity) holder).musicItemViewHolder.recyclerView).setVisibility(View.VISIBLE);
                    ((CircularRevealLinearLayout) ((AGMG_ContactPickActivity) holder).musicItemViewHolder.noContactLayout).setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            case 2:
                // Reads the preview field itself rather than the callback text; an empty field
                // falls back to "Preview text", so the font samples never show blank.
                Editable text = ((DecorationPickerFragment) holder).binding.previewInput.getText();
                Objects.requireNonNull(text);
                String editable = text.toString();
                if (editable.isEmpty()) {
                    editable = "Preview text";
                }
                // Every font model gets the same preview text, and the adapter is told to redraw.
                for (int i4 = 0; i4 < ((DecorationPickerFragment) holder).models.size(); i4++) {
                    ((AGMG_FontModel) ((DecorationPickerFragment) holder).models.get(i4)).setPreviewText(editable);
                    ((DecorationPickerFragment) holder).adapter.notifyDataSetChanged();
                }
                return;
            case 3:
                return;
            case 4:
                // A non-empty query shows the clear button and rebuilds both filtered lists from
                // scratch using a lowercase substring match.
                if (!TextUtils.isEmpty(str.toString())) {
                    ((AGMG_MainActivity) holder).binding.searchClearButton.setVisibility(View.VISIBLE);
                    newText = str.toString().toLowerCase();
                    ((AGMG_MainActivity) holder).filteredConversations.clear();
                    ((AGMG_MainActivity) holder).filteredContacts.clear();
                    // The toolbar title chooses the source: when it equals the messages string,
                    // conversations and contacts are searched; otherwise otherConversations and
                    // otherContacts are.
                    if (((AGMG_MainActivity) holder).binding.toolbar.getTitle().equals(((AGMG_MainActivity) holder).getString(R.string.messages))) {
                        int i5 = 0;
                        while (true) {
                            if (i5 >= ((AGMG_MainActivity) holder).conversations.size()) {
                                break;
                            }
                            // A conversation is kept only if it is non-null, has an address, a
                            // name and a body, and any of the three, lowercased, contains the
                            // query; e.g. the query "hi" keeps a conversation whose body is "Hi
                            // there".
                            if (!(((AGMG_MainActivity) holder).conversations.get(i5) == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5)).getAddress() == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5)).getName() == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5)).getBody() == null || (!((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5)).getAddress().toLowerCase().contains(newText) && !((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5)).getName().toLowerCase().contains(newText) && !((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5)).getBody().toLowerCase().contains(newText)))) {
                                ((AGMG_MainActivity) holder).filteredConversations.add((AGMG_MessageModel) ((AGMG_MainActivity) holder).conversations.get(i5));
                            }
                            i5++;
                        }
                        for (int i6 = 0; i6 < ((AGMG_MainActivity) holder).contacts.size(); i6++) {
                            // Contacts are matched on address or name only, and both of those must
                            // be non-null.
                            if (!(((AGMG_MessageModel) ((AGMG_MainActivity) holder).contacts.get(i6)).getAddress() == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).contacts.get(i6)).getName() == null || (!((AGMG_MessageModel) ((AGMG_MainActivity) holder).contacts.get(i6)).getAddress().toLowerCase().contains(newText) && !((AGMG_MessageModel) ((AGMG_MainActivity) holder).contacts.get(i6)).getName().toLowerCase().contains(newText)))) {
                                ((AGMG_MainActivity) holder).filteredContacts.add((AGMG_MessageModel) ((AGMG_MainActivity) holder).contacts.get(i6));
                            }
                        }
                    } else {
                        ((AGMG_MainActivity) holder).filteredConversations.clear();
                        ((AGMG_MainActivity) holder).filteredContacts.clear();
                        for (int i7 = 0; i7 < ((AGMG_MainActivity) holder).otherConversations.size(); i7++) {
                            if (!(((AGMG_MainActivity) holder).otherConversations.get(i7) == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7)).getAddress() == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7)).getName() == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7)).getBody() == null || (!((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7)).getAddress().toLowerCase().contains(newText) && !((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7)).getName().toLowerCase().contains(newText) && !((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7)).getBody().toLowerCase().contains(newText)))) {
                                ((AGMG_MainActivity) holder).filteredConversations.add((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherConversations.get(i7));
                            }
                        }
                        for (int i8 = 0; i8 < ((AGMG_MainActivity) holder).otherContacts.size(); i8++) {
                            if (!(((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherContacts.get(i8)).getAddress() == null || ((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherContacts.get(i8)).getName() == null || (!((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherContacts.get(i8)).getAddress().toLowerCase().contains(newText) && !((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherContacts.get(i8)).getName().toLowerCase().contains(newText)))) {
                                ((AGMG_MainActivity) holder).filteredContacts.add((AGMG_MessageModel) ((AGMG_MainActivity) holder).otherContacts.get(i8));
                            }
                        }
                    }
                    // The adapter receives the filtered lists only when it exists; the empty-view
                    // toggle below runs either way.
                    if (((AGMG_MainActivity) holder).conversationAdapter != null) {
                        ((AGMG_MainActivity) holder).conversationAdapter.setData(((AGMG_MainActivity) holder).filteredConversations, ((AGMG_MainActivity) holder).filteredContacts);
                    }
                    // When both filtered lists are empty the empty view is shown; any match shows
                    // the message list instead.
                    if (((AGMG_MainActivity) holder).filteredConversations.isEmpty() && ((AGMG_MainActivity) holder).filteredContacts.isEmpty()) {
                        ((AGMG_MainActivity) holder).binding.emptyView.setVisibility(View.VISIBLE);
                        ((AGMG_MainActivity) holder).binding.messageList.setVisibility(View.GONE);
                        return;
                    }
                    ((AGMG_MainActivity) holder).binding.emptyView.setVisibility(View.GONE);
                    ((AGMG_MainActivity) holder).binding.messageList.setVisibility(View.VISIBLE);
                    return;
                } else if (((AGMG_MainActivity) holder).binding.toolbar.getTitle().equals(((AGMG_MainActivity) holder).getString(R.string.messages))) {
                    ((AGMG_MainActivity) holder).binding.searchClearButton.setVisibility(View.GONE);
                    if (!((AGMG_MainActivity) holder).conversations.isEmpty()) {
                        // A null first conversation is taken out before sorting and put back at
                        // index 0, so that leading null stays on top while the remaining entries
                        // are sorted.
                        if (((AGMG_MainActivity) holder).conversations.get(0) != null) {
                            ((AGMG_MainActivity) holder).conversations.sort(new MessageComparator(2));
                        } else {
                            ((AGMG_MainActivity) holder).conversations.remove(0);
                            ((AGMG_MainActivity) holder).conversations.sort(new MessageComparator(3));
                            ((AGMG_MainActivity) holder).conversations.add(0, null);
                        }
                    }
                    ((AGMG_MainActivity) holder).contacts.sort(new MessageComparator(4));
                    if (((AGMG_MainActivity) holder).conversationAdapter != null) {
                        ((AGMG_MainActivity) holder).conversationAdapter.setData(((AGMG_MainActivity) holder).conversations, ((AGMG_MainActivity) holder).contacts);
                    }
                    // The empty view appears only when both full lists are empty.
                    if (((AGMG_MainActivity) holder).conversations.isEmpty() && ((AGMG_MainActivity) holder).contacts.isEmpty()) {
                        ((AGMG_MainActivity) holder).binding.emptyView.setVisibility(View.VISIBLE);
                        ((AGMG_MainActivity) holder).binding.messageList.setVisibility(View.GONE);
                        return;
                    }
                    ((AGMG_MainActivity) holder).binding.emptyView.setVisibility(View.GONE);
                    ((AGMG_MainActivity) holder).binding.messageList.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((AGMG_MainActivity) holder).binding.searchClearButton.setVisibility(View.GONE);
                    // The same restore for the other source lists: the null-first rule applies to
                    // otherConversations, and different MessageComparator variants are used.
                    if (!((AGMG_MainActivity) holder).otherConversations.isEmpty()) {
                        if (((AGMG_MainActivity) holder).otherConversations.get(0) != null) {
                            ((AGMG_MainActivity) holder).otherConversations.sort(new MessageComparator(5));
                        } else {
                            ((AGMG_MainActivity) holder).otherConversations.remove(0);
                            ((AGMG_MainActivity) holder).otherConversations.sort(new MessageComparator(6));
                            ((AGMG_MainActivity) holder).otherConversations.add(0, null);
                        }
                    }
                    ((AGMG_MainActivity) holder).otherContacts.sort(new MessageComparator(7));
                    if (((AGMG_MainActivity) holder).conversationAdapter != null) {
                        ((AGMG_MainActivity) holder).conversationAdapter.setData(((AGMG_MainActivity) holder).otherConversations, ((AGMG_MainActivity) holder).otherContacts);
                    }
                    // As above, the empty view shows only when both other lists are empty.
                    if (((AGMG_MainActivity) holder).otherConversations.isEmpty() && ((AGMG_MainActivity) holder).otherContacts.isEmpty()) {
                        ((AGMG_MainActivity) holder).binding.emptyView.setVisibility(View.VISIBLE);
                        ((AGMG_MainActivity) holder).binding.messageList.setVisibility(View.GONE);
                        return;
                    }
                    ((AGMG_MainActivity) holder).binding.emptyView.setVisibility(View.GONE);
                    ((AGMG_MainActivity) holder).binding.messageList.setVisibility(View.VISIBLE);
                    return;
                }
            case 5:
                return;
            case 6:
                // Reads the fragment's own input field; text that is blank after trimming restores
                // the repeat_text hint instead of calling repeatText.
                Editable text2 = ((TextInputEditText) ((ChatFragmentRepeatBinding) ((ChatFragment) holder).binding).inputField).getText();
                Objects.requireNonNull(text2);
                if (!text2.toString().trim().isEmpty()) {
                    ((ChatFragment) holder).repeatText();
                    return;
                } else {
                    ((MaterialTextView) ((ChatFragmentRepeatBinding) ((ChatFragment) holder).binding).hintView).setHint(R.string.repeat_text);
                    return;
                }
            case 7:
                return;
            default:
                // Any id outside 0 to 7 lands here. The input is shown reversed, transformed, and
                // transformed then reversed; e.g. "abc" gives "cba" in reversedView.
                MaterialTextView reversedView = (MaterialTextView) ((MessageViewHolderViews) ((AdAdapterHolder) holder).views).reversedView;
                Editable text3 = ((TextInputEditText) ((MessageViewHolderViews) ((AdAdapterHolder) holder).views).inputField).getText();
                Objects.requireNonNull(text3);
                String editable2 = text3.toString();
                StringBuilder stringBuilder = new StringBuilder(editable2);
                // StringBuilder.reverse keeps surrogate pairs together, so characters outside the
                // Basic Multilingual Plane are not split.
                stringBuilder.reverse();
                reversedView.setText(String.valueOf(stringBuilder));
                ((MaterialTextView) ((MessageViewHolderViews) ((AdAdapterHolder) holder).views).transformedView).setText(((AdAdapterHolder) holder).transform(((TextInputEditText) ((MessageViewHolderViews) ((AdAdapterHolder) holder).views).inputField).getText().toString()));
                MessageViewHolderViews views = (MessageViewHolderViews) ((AdAdapterHolder) holder).views;
                MaterialTextView reversedTransformedView = (MaterialTextView) views.reversedTransformedView;
                Editable text4 = ((TextInputEditText) views.inputField).getText();
                Objects.requireNonNull(text4);
                // transform is applied again to a fresh read of the field and the result is
                // reversed; e.g. if transform turned "ab" into "XY", this view would show "YX".
                String transformed = ((AdAdapterHolder) holder).transform(text4.toString());
                StringBuilder stringBuilder2 = new StringBuilder(transformed);
                stringBuilder2.reverse();
                reversedTransformedView.setText(String.valueOf(stringBuilder2));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Every id falls through to an empty default, so nothing happens before a change.
        switch (id) {
            case 0:
            case 1:
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only ids 3, 5 and 7 act once the edit is applied; every other id returns at once.
        switch (id) {
            case 0:
            case 1:
            case 2:
                return;
            case 3:
                ((AdAdapterHolder) holder).notifyChanged();
                return;
            case 4:
                return;
            case 5:
                SettingsInputDialog dialog = (SettingsInputDialog) holder;
                // Id 5 clears a visible error as soon as the user edits: the error text is hidden
                // and the input gets the grey bordered background again. When no error is visible,
                // nothing changes.
                if (((MaterialTextView) ((DialogViewBinding) dialog.views).errorView).getVisibility() == View.VISIBLE) {
                    ((MaterialTextView) ((DialogViewBinding) dialog.views).errorView).setVisibility(View.GONE);
                    ((TextInputEditText) ((DialogViewBinding) dialog.views).inputField).setBackground(ContextCompat.getDrawable(dialog.activity, R.drawable.bg_round_corner_grey_border));
                    return;
                }
                return;
            case 6:
                return;
            case 7:
                // Any text that is non-blank after trimming shows the send button and hides the
                // secondary one; spaces alone count as blank.
                if (!editable.toString().trim().isEmpty()) {
                    AGMG_TextMessageActivity.activityBinding.sendButton.setVisibility(View.VISIBLE);
                    AGMG_TextMessageActivity.activityBinding.secondaryButton.setVisibility(View.GONE);
                    return;
                } else if (((AGMG_TextMessageActivity) holder).messageModel == null) {
                    return;
                } else {
                    // For blank text the buttons depend on the contact name. A name made of
                    // optional plus signs followed by digits, at least 10 characters long, shows
                    // the secondary button; e.g. "+15551234567" (12 characters) does, while "Anna"
                    // or "12345" keep the send button.
                    if (!((AGMG_TextMessageActivity) holder).messageModel.getName().matches("(\\+|)+[0-9]+") || ((AGMG_TextMessageActivity) holder).messageModel.getName().length() < 10) {
                        AGMG_TextMessageActivity.activityBinding.sendButton.setVisibility(View.VISIBLE);
                        AGMG_TextMessageActivity.activityBinding.secondaryButton.setVisibility(View.GONE);
                        return;
                    } else {
                        AGMG_TextMessageActivity.activityBinding.sendButton.setVisibility(View.GONE);
                        AGMG_TextMessageActivity.activityBinding.secondaryButton.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            default:
        }
    }
}
