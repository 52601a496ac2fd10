/*
 * Builds a message model for one group member and starts the conversation screen with it. The
 * member is read from the adapter's selectedIndex when run executes, not at construction, so
 * whichever member the sheet shows at that moment is the one opened. addresses and names must be
 * parallel arrays long enough for that index.
 */
package unnamed;

import android.content.Intent;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;

import java.util.Collections;

/**
 * Runs once the group's screen has closed: opens the conversation with the member the group sheet
 * shows (selectedIndex). Mode 1 comes from the send-message row, 0 from the message card.
 */
public final class DelayedGroupAction implements Runnable {
    public final GroupInfoPagerAdapter adapter;
    public final String[] addresses;
    public final String[] names;
    public final int mode;

    public DelayedGroupAction(GroupInfoPagerAdapter adapter, String[] addresses, String[] names, int mode) {
        this.adapter = adapter;
        this.addresses = addresses;
        this.names = names;
        this.mode = mode;
    }

    @Override
    public void run() {
        String address = addresses[adapter.selectedIndex].trim();
        AGMG_MessageModel model = new AGMG_MessageModel();
        model.setAddress(address);
        model.setName(names[adapter.selectedIndex].trim());
        // The thread id is found or created for this single address only, so the screen opens the
        // one-to-one thread rather than the group's.
        model.setThreadId(ThreadIdResolver.getOrCreateThreadId(adapter.host, Collections.singleton(address)));
        adapter.host.startActivity(new Intent(adapter.host, AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 0));
    }
}
