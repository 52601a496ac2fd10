/*
 * Pushes a switch change to every place that keeps a conversation's alert flag: stored
 * preferences, the in-memory message, the inbox activity when one exists, then the widgets.
 */
package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

/** The group sheet's hide-alerts switch: stored like the contact sheet's (SwitchChangeListener kind 0), read back as alert 1. */
public final class ConversationLocationCallback implements ConversationActionListener {
    public final GroupInfoPagerAdapter holder;

    public ConversationLocationCallback(GroupInfoPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onToggled(boolean checked) {
        AGMG_MessageModel message = holder.message;
        // On maps to 1 and off to 0. The stored flag is keyed by the message id, so holder.message
        // must be set before the switch can fire or this throws NullPointerException.
        holder.prefs.updateConversationAlert(checked ? 1 : 0, message.getId());
        message.setAlert(checked ? 1 : 0);
        // The inbox's static instance is null when no inbox exists, and then only storage and the
        // model change.
        if (AGMG_MainActivity.instance != null) {
            AGMG_MainActivity.instance.updateAlertState(checked ? 1 : 0, message);
        }
        // Runs last, after the preference is written, using holder.host as the context.
        AGMG_MessageWidgetService.requestWidgetUpdate(holder.host);
    }
}
