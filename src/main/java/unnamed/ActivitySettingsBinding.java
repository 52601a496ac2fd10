package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;

/** Views of activity_settings (written by hand). */
public final class ActivitySettingsBinding {
    public final View root;
    public final View backButton, bubbleColorLayout, bubbleColorView, fontSizeLayout, themeLayout, notificationLayout,
            groupMessageLayout, phoneNumberLayout;
    public final AGMG_CustomTextView infoThree;
    public final SwitchCompat darkSwitch, deleteOtpSwitch;
    public final FrameLayout nativeAdLayout;

    private ActivitySettingsBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        bubbleColorLayout = root.findViewById(R.id.bubbleColorLayout);
        bubbleColorView = root.findViewById(R.id.bubbleColorView);
        fontSizeLayout = root.findViewById(R.id.fontSizeLayout);
        themeLayout = root.findViewById(R.id.themeLayout);
        notificationLayout = root.findViewById(R.id.notificationLayout);
        groupMessageLayout = root.findViewById(R.id.groupMessageLayout);
        phoneNumberLayout = root.findViewById(R.id.phoneNumberLayout);
        infoThree = root.findViewById(R.id.infoThree);
        darkSwitch = root.findViewById(R.id.darkSwitch);
        deleteOtpSwitch = root.findViewById(R.id.deleteOtpSwitch);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }
}
