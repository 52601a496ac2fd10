/*
 * A hand-written view binding for a profile row that holds seven avatar groups, each a
 * LinearLayout sized for one more recipient than the last. bind inflates nothing: it looks up
 * every group and avatar on an existing view, so the caller inflates item_profile first and then
 * toggles group visibility. Choosing which group to show and which avatars to fill is left to the
 * caller; for three recipients, that is thirdAction with trioAvatar1 to trioAvatar3.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.lanmetor.messages.smstexting.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_profile: seven avatar groups for one to seven recipients, of which the caller
 * shows one (setViewVisibilities). Group n holds n avatars.
 */
public final class AttachmentPanel {
    public final View root;
    /**
     * Despite their names, these are the containers profile_group1 to profile_group7 in order:
     * firstAction holds one avatar and seventhAction holds seven.
     */
    public LinearLayout firstAction, secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction;
    // The one-recipient avatar (MultiTypeAdapter's schedule rows).
    public CircleImageView group1Avatar1;
    /**
     * Each line holds one group's avatars: pairAvatarM is profile_avatar2_M, the trio fields use
     * 3, and so on up to the sept fields with 7.
     */
    public CircleImageView pairAvatar1, pairAvatar2;
    public CircleImageView trioAvatar1, trioAvatar2, trioAvatar3;
    public CircleImageView quadAvatar1, quadAvatar2, quadAvatar3, quadAvatar4;
    public CircleImageView quintAvatar1, quintAvatar2, quintAvatar3, quintAvatar4, quintAvatar5;
    public CircleImageView sextAvatar1, sextAvatar2, sextAvatar3, sextAvatar4, sextAvatar5, sextAvatar6;
    public CircleImageView septAvatar1, septAvatar2, septAvatar3, septAvatar4, septAvatar5, septAvatar6, septAvatar7;

    /**
     * Only root is set; every group and avatar field stays null until bind fills it.
     */
    public AttachmentPanel(View root) {
        this.root = root;
    }

    public static AttachmentPanel bind(View view) {
        // Each findViewById call is independent, so the lookup order does not matter, and an id
        // missing from the layout leaves its field null rather than failing here.
        AttachmentPanel panel = new AttachmentPanel(view);
        panel.firstAction = view.findViewById(R.id.profile_group1);
        panel.group1Avatar1 = view.findViewById(R.id.profile_avatar1_1);
        panel.secondAction = view.findViewById(R.id.profile_group2);
        panel.thirdAction = view.findViewById(R.id.profile_group3);
        panel.fourthAction = view.findViewById(R.id.profile_group4);
        panel.fifthAction = view.findViewById(R.id.profile_group5);
        panel.sixthAction = view.findViewById(R.id.profile_group6);
        panel.seventhAction = view.findViewById(R.id.profile_group7);
        panel.pairAvatar1 = view.findViewById(R.id.profile_avatar2_1);
        panel.pairAvatar2 = view.findViewById(R.id.profile_avatar2_2);
        panel.trioAvatar1 = view.findViewById(R.id.profile_avatar3_1);
        panel.trioAvatar2 = view.findViewById(R.id.profile_avatar3_2);
        panel.trioAvatar3 = view.findViewById(R.id.profile_avatar3_3);
        panel.quadAvatar1 = view.findViewById(R.id.profile_avatar4_1);
        panel.quadAvatar2 = view.findViewById(R.id.profile_avatar4_2);
        panel.quadAvatar3 = view.findViewById(R.id.profile_avatar4_3);
        panel.quadAvatar4 = view.findViewById(R.id.profile_avatar4_4);
        panel.quintAvatar1 = view.findViewById(R.id.profile_avatar5_1);
        panel.quintAvatar2 = view.findViewById(R.id.profile_avatar5_2);
        panel.quintAvatar3 = view.findViewById(R.id.profile_avatar5_3);
        panel.quintAvatar4 = view.findViewById(R.id.profile_avatar5_4);
        panel.quintAvatar5 = view.findViewById(R.id.profile_avatar5_5);
        panel.sextAvatar1 = view.findViewById(R.id.profile_avatar6_1);
        panel.sextAvatar2 = view.findViewById(R.id.profile_avatar6_2);
        panel.sextAvatar3 = view.findViewById(R.id.profile_avatar6_3);
        panel.sextAvatar4 = view.findViewById(R.id.profile_avatar6_4);
        panel.sextAvatar5 = view.findViewById(R.id.profile_avatar6_5);
        panel.sextAvatar6 = view.findViewById(R.id.profile_avatar6_6);
        panel.septAvatar1 = view.findViewById(R.id.profile_avatar7_1);
        panel.septAvatar2 = view.findViewById(R.id.profile_avatar7_2);
        panel.septAvatar3 = view.findViewById(R.id.profile_avatar7_3);
        panel.septAvatar4 = view.findViewById(R.id.profile_avatar7_4);
        panel.septAvatar5 = view.findViewById(R.id.profile_avatar7_5);
        panel.septAvatar6 = view.findViewById(R.id.profile_avatar7_6);
        panel.septAvatar7 = view.findViewById(R.id.profile_avatar7_7);
        // That makes seven groups and 28 avatars, since 1+2+3+4+5+6+7 gives 28.
        return panel;
    }
}
