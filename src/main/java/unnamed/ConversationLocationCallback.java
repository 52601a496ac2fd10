package unnamed;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

/** The group sheet's hide-alerts switch: stored like the contact sheet's (PinToggleListener2's alert branch). */
public final class ConversationLocationCallback implements ConversationActionListener {
    public final GroupInfoPagerAdapter holder;

    public ConversationLocationCallback(GroupInfoPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onToggled(boolean checked) {
        AGMG_MessageModel message = holder.message;
        holder.prefs.updateConversationAlert(checked ? 3 : 0, message.getId());
        if (AGMG_MainActivity.instance != null) {
            message.setPin(checked ? 3 : 0);
            AGMG_MainActivity.instance.updateAlertState(checked ? 0 : 1, message);
        }
        AGMG_MessageWidgetService.requestWidgetUpdate(holder.host);
    }
}
