/*
 * Click handler for a group info pager, where the int picks an action on the holder's message. 0
 * opens a new-contact form with the address as the phone, 1 shows or creates the contact for that
 * number, 2 returns the pager to its first page, and any other value composes an email. Each
 * branch that launches something first dismisses the holder's callbacks when they are set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

public final class ContactActionListener implements View.OnClickListener {
    public final int action;
    public final GroupInfoPagerAdapter holder;

    public ContactActionListener(GroupInfoPagerAdapter groupInfoPagerAdapter, int i) {
        this.action = i;
        this.holder = groupInfoPagerAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GroupInfoPagerAdapter profilePagerAdapter = this.holder;
                ActionListener callbacks = profilePagerAdapter.callbacks;
                if (callbacks != null) {
                    callbacks.dismiss();
                }
                Intent intent = new Intent("android.intent.action.INSERT");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra("phone", profilePagerAdapter.message.getAddress());
                profilePagerAdapter.host.startActivity(intent);
                return;
            case 1:
                GroupInfoPagerAdapter profilePagerAdapter2 = this.holder;
                ActionListener callbacks2 = profilePagerAdapter2.callbacks;
                if (callbacks2 != null) {
                    callbacks2.dismiss();
                }
                // The tel: URI carries the address as the number, and request code 2 routes the
                // result to the host's onActivityResult.
                Intent intent2 = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", Uri.fromParts("tel", profilePagerAdapter2.message.getAddress(), null));
                profilePagerAdapter2.host.startActivityForResult(intent2, 2);
                return;
            case 2:
                this.holder.pager.setCurrentItem(0);
                return;
            default:
                GroupInfoPagerAdapter profilePagerAdapter3 = this.holder;
                AGMG_MessageModel aGMG_MessageModel = profilePagerAdapter3.message;
                // With a null or empty email nothing happens, and the callbacks are not dismissed
                // either.
                if (aGMG_MessageModel.getEmail() != null && !TextUtils.isEmpty(aGMG_MessageModel.getEmail())) {
                    ActionListener callbacks3 = profilePagerAdapter3.callbacks;
                    if (callbacks3 != null) {
                        callbacks3.dismiss();
                    }
                    Intent intent3 = new Intent("android.intent.action.SENDTO");
                    // The recipient goes in EXTRA_EMAIL as a one-element array, while the bare
                    // mailto: data only marks the intent as email.
                    intent3.putExtra("android.intent.extra.EMAIL", new String[]{aGMG_MessageModel.getEmail()});
                    intent3.setData(Uri.parse("mailto:"));
                    profilePagerAdapter3.host.startActivity(intent3);
                    return;
                }
                return;
        }
    }
}
