/*
 * Click listener that writes a stored pin value for a conversation screen: action 0 writes 4 and
 * any other action writes 0. The target is the conversation id resolved from the activity's
 * threadId. After a successful write it updates the in-memory model and notifies
 * AGMG_MainActivity.pinListener, passing 0 after writing 4 and 1 after writing 0. It then hides
 * pinView or unpinView through the activity's static binding.
 */
package unnamed;

import android.view.View;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

public final class PinToggleListener implements View.OnClickListener{
    public final AGMG_TextMessageActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AGMG_TextMessageActivity activityCopy = this.activity;
                {
                    // With no messageModel nothing is written, but the view is still hidden.
                    if (activityCopy.messageModel != null) {
                        try {
                            // Any exception from the id lookup, the write or the listener is
                            // caught and logged with tag "ContentValues", so hiding the view still
                            // runs.
                            activityCopy.database.updateConversationPin(4, activityCopy.database.getConversationId(activityCopy.threadId));
                            {
                                if (AGMG_MainActivity.pinListener != null) {
                                    // setPin runs only when pinListener is set, so without a
                                    // listener the model keeps its old pin value.
                                    activityCopy.messageModel.setPin(4);
                                    AGMG_MainActivity.pinListener.onPinChanged(0, activityCopy.messageModel);
                                }
                            }
                        } catch (Exception mgInitListener) {
                            MessageHelper.logWarning(mgInitListener, new StringBuilder("mgInitListener: "), "ContentValues");
                        }
                    }
                    AGMG_TextMessageActivity.binding.pinView.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                AGMG_TextMessageActivity activity2 = this.activity;
                {
                    if (activity2.messageModel != null) {
                        try {
                            activity2.database.updateConversationPin(0, activity2.database.getConversationId(activity2.threadId));
                            {
                                if (AGMG_MainActivity.pinListener != null) {
                                    activity2.messageModel.setPin(0);
                                    AGMG_MainActivity.pinListener.onPinChanged(1, activity2.messageModel);
                                }
                            }
                        } catch (Exception mgInitListener) {
                            MessageHelper.logWarning(mgInitListener, new StringBuilder("mgInitListener: "), "ContentValues");
                        }
                    }
                    AGMG_TextMessageActivity.binding.unpinView.setVisibility(View.GONE);
                }
            }
        }
    }

    public PinToggleListener(AGMG_TextMessageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
