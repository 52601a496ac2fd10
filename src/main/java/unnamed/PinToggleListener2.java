package unnamed;

import android.location.Location;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

/**
 * Handles actions on the adapter's current conversation. Mode 0 toggles pin. Other modes toggle
 * the block (pin 3). Any mode can send a picked location.
 */
public final class PinToggleListener2 implements ConversationActionListener, ToggleListener2 {
    public final int mode;
    public final MessagePagerAdapter holder;

    public PinToggleListener2(MessagePagerAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = adapter;
    }

    @Override
    public void onLocationPicked(Location location) {
        MessagePagerAdapter holder = this.holder;
        AGMG_MessageModel message = holder.message;

        // The location is sent as text: the prefix followed by "lat,long". For example, latitude
        // 12.5 and longitude 7.25 give prefix + "12.5,7.25".
        String url = Constants.locationUrlPrefix + location.getLatitude() + "," + location.getLongitude();
        MessageRequest request = new MessageRequest(url, message.getName());
        new MessageSender(holder.context, new SendOptions()).send(request, message.getThreadId());

        // The screen and loading dialog are updated only after the send has been started.
        AGMG_TextMessageActivity activity = AGMG_TextMessageActivity.instance;
        if (activity != null) {
            activity.onMessageSent("Location");
        }

        AppDialog dialog = BaseBottomSheetFragment.dialogListener;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onToggled(boolean checked) {
        switch (mode) {
            // Although listed first, default is taken only for modes other than 0.
            default: {
                MessagePagerAdapter holder = this.holder;
                TextMessageDatabase db = holder.blockDb;
                AGMG_MessageModel message = holder.message;
                if (checked) {
                    // The database is written first, so the stored state changes even when the
                    // main activity is gone. The in-memory model changes only when the activity
                    // exists. Checked stores pin 3 (blocked, as the block switch reads it back)
                    // and passes state 0; unchecked stores 0 and passes state 1.
                    db.updateConversationPin(3, message.getId());
                    if (AGMG_MainActivity.instance != null) {
                        message.setPin(3);
                        AGMG_MainActivity.instance.updateAlertState(0, message);
                    }
                } else {
                    db.updateConversationPin(0, message.getId());
                    if (AGMG_MainActivity.instance != null) {
                        message.setPin(0);
                        AGMG_MainActivity.instance.updateAlertState(1, message);
                    }
                }
                // Only the block branch asks for a widget refresh. Pin changes do not.
                AGMG_MessageWidgetService.requestWidgetUpdate(holder.context);
                break;
            }
            case 0: {
                MessagePagerAdapter holder = this.holder;
                TextMessageDatabase db = holder.blockDb;
                AGMG_MessageModel message = holder.message;
                if (checked) {
                    db.updateConversationPin(1, message.getId());
                    AGMG_MainActivity activity = AGMG_MainActivity.instance;
                    if (activity != null) {
                        activity.updatePinState(1, message);
                    }
                } else {
                    db.updateConversationPin(0, message.getId());
                    AGMG_MainActivity activity = AGMG_MainActivity.instance;
                    if (activity != null) {
                        activity.updatePinState(0, message);
                    }
                }
                break;
            }
        }
    }
}
