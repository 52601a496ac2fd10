/*
 * Extends the send_message Settings with extra fields that the constructor gives defaults.
 * setPriority forwards its value to setSubscriptionId and mirrors it in priority; markDone turns
 * on delivery reports and sets finished.
 */
package unnamed;

import com.klinker.android.send_message.Settings;

public final class SendOptions extends Settings {
    public boolean enabled, finished, visible, locked, ignored;
    public String label, summary, level, category, tag, note, extra;
    public int maxRetries, priority;

    public SendOptions() {
        label = "";
        summary = "";
        level = "0";
        category = "";
        tag = "";
        note = "";
        enabled = true;
        finished = false;
        visible = false;
        locked = false;
        ignored = false;
        extra = "";
        maxRetries = 3;
        priority = -1;
    }
    public final void setPriority(Integer value) {
        // The Integer goes to setSubscriptionId first; a null value leaves priority at -1.
        setSubscriptionId(value);
        if (value == null)
            this.priority = -1;
        else this.priority = value;
    }
    public final void markDone() {
        setDeliveryReports(true);
        this.finished = true;
    }

}
