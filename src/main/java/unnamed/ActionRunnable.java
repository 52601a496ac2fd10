/*
 * Runs one of several actions on a MessageComposeFragment, picked by an integer code. The code and
 * the fragment are fixed at construction, and run() reads them each time it executes. Codes 4, 5,
 * 7 and 9 do their own work: code 4 refreshes the filter input from FilterListStore, codes 5 and 9
 * pass the draft message to runSendOnUi, and code 7 builds the message list. Every other code,
 * including values outside 0 to 28, dismisses the fragment's dialog.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final MessageComposeFragment fragment;

    public ActionRunnable(MessageComposeFragment messageComposeFragment, int action) {
        this.action = action;
        this.fragment = messageComposeFragment;
    }

    @Override
    public final void run() {
        // The dismissing codes dereference fragment.dialog and throw NullPointerException if it is
        // null; codes 4 and 7 reach into fragment.binding, so the fragment's view must already
        // exist.
        switch (this.action) {
            case 0:
                this.fragment.dialog.dismiss();
                return;
            case 1:
                this.fragment.dialog.dismiss();
                return;
            case 2:
                this.fragment.dialog.dismiss();
                return;
            case 3:
                this.fragment.dialog.dismiss();
                return;
            case 4:
                MessageComposeFragment messageComposeFragment = this.fragment;
                messageComposeFragment.getClass();
                try {
                    // FilterListStore.items is a static list read at the moment run() executes;
                    // while it is still null the filter input keeps whatever list it had.
                    ArrayList items = FilterListStore.items;
                    if (items != null) {
                        messageComposeFragment.binding.filterInput.setFilterableList(items);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    // An exception thrown while handing the list to the filter input is logged
                    // under the AGMG_FragmentMessages tag and does not propagate out of run().
                    MessageHelper.logException(e2, new StringBuilder("mgGetBytes: "), "AGMG_FragmentMessages");
                    return;
                }
            case 5:
                MessageComposeFragment messageComposeFragment2 = this.fragment;
                // Passes 1, the fragment's current draftMessage and null to runSendOnUi; code 9
                // makes the identical call.
                messageComposeFragment2.runSendOnUi(1, messageComposeFragment2.draftMessage, null);
                return;
            case 6:
                this.fragment.dialog.dismiss();
                return;
            case 7:
                MessageComposeFragment messageComposeFragment3 = this.fragment;
                ArrayList arrayList = messageComposeFragment3.messages;
                // A new ContactRepository is built over the fragment's messages and mediaItems and
                // stored on the fragment, replacing any earlier one, before it is set as the
                // list's adapter.
                messageComposeFragment3.contactRepository = new ContactRepository(messageComposeFragment3.requireActivity(), arrayList, 1, messageComposeFragment3.mediaItems, new Variant(14));
                // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false;
                // setStackFromEnd(true) then fills the list from the bottom, so a short list sits
                // at the bottom edge.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(messageComposeFragment3.requireActivity(), 1, false);
                linearLayoutManager.setStackFromEnd(true);
                messageComposeFragment3.binding.messageList.setLayoutManager(linearLayoutManager);
                messageComposeFragment3.binding.messageList.setAdapter(messageComposeFragment3.contactRepository);
                messageComposeFragment3.binding.messageList.setVisibility(View.VISIBLE);
                // The isEmpty guard keeps scrollToPosition from getting -1; with 5 messages it
                // scrolls to position 4, the last one.
                if (!arrayList.isEmpty()) {
                    messageComposeFragment3.binding.messageList.scrollToPosition(arrayList.size() - 1);
                    return;
                }
                return;
            case 8:
                this.fragment.dialog.dismiss();
                return;
            case 9:
                MessageComposeFragment messageComposeFragment4 = this.fragment;
                messageComposeFragment4.runSendOnUi(1, messageComposeFragment4.draftMessage, null);
                return;
            case 10:
                this.fragment.dialog.dismiss();
                return;
            case 11:
                this.fragment.dialog.dismiss();
                return;
            case 12:
                this.fragment.dialog.dismiss();
                return;
            case 13:
                this.fragment.dialog.dismiss();
                return;
            case 14:
                this.fragment.dialog.dismiss();
                return;
            case 15:
                this.fragment.dialog.dismiss();
                return;
            case 16:
                this.fragment.dialog.dismiss();
                return;
            case 17:
                this.fragment.dialog.dismiss();
                return;
            case 18:
                this.fragment.dialog.dismiss();
                return;
            case 19:
                this.fragment.dialog.dismiss();
                return;
            case 20:
                this.fragment.dialog.dismiss();
                return;
            case 21:
                this.fragment.dialog.dismiss();
                return;
            case 22:
                this.fragment.dialog.dismiss();
                return;
            case 23:
                this.fragment.dialog.dismiss();
                return;
            case 24:
                this.fragment.dialog.dismiss();
                return;
            case 25:
                this.fragment.dialog.dismiss();
                return;
            case 26:
                this.fragment.dialog.dismiss();
                return;
            case 27:
                this.fragment.dialog.dismiss();
                return;
            case 28:
                this.fragment.dialog.dismiss();
                return;
            // Codes with no case of their own, such as -1 or 29, end up here and dismiss the
            // dialog the same way the numbered dismiss cases do.
            default:
                this.fragment.dialog.dismiss();
        }
    }
}
