/*
 * Handles a tap on a phone-number list item: it dismisses the adapter's listener if one is set,
 * opens the dialer with the tapped number filled in, and closes the dialog. Mode 0 lets a launch
 * failure propagate, while any other mode catches it and shows a short "something went wrong"
 * toast instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanmetor.messages.smstexting.R;

public final class DialItemClickListener implements ItemClickCallback {
    public final int mode;
    public final MessagePagerAdapter adapter;
    public final Dialog dialog;
    public final String[] numbers;

    public DialItemClickListener(MessagePagerAdapter messagePagerAdapter, String[] numbers, Dialog dialog, int mode) {
        this.mode = mode;
        this.adapter = messagePagerAdapter;
        this.numbers = numbers;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int i) {
        switch (mode) {
            case 0:
                ActionListener actionListener = this.adapter.listener;
                if (actionListener != null) {
                    actionListener.dismiss();
                }
                Intent intent = new Intent("android.intent.action.DIAL");
                // The tel: URI only fills in the dialer; ACTION_DIAL does not place the call
                // itself.
                intent.setData(Uri.parse("tel:" + this.numbers[i]));
                this.adapter.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                String[] numbers = this.numbers;
                Dialog dialog = this.dialog;
                MessagePagerAdapter messagePagerAdapter = this.adapter;
                FragmentActivity context = messagePagerAdapter.context;
                try {
                    ActionListener actionListener2 = messagePagerAdapter.listener;
                    if (actionListener2 != null) {
                        actionListener2.dismiss();
                    }
                    Intent intent2 = new Intent("android.intent.action.DIAL");
                    intent2.setData(Uri.parse("tel:" + numbers[i]));
                    context.startActivity(intent2);
                    // Dismissal comes after startActivity, so on failure the dialog stays open
                    // while the toast shows.
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), 0).show();
                    return;
                }
        }
    }
}
