package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.lanmetor.messages.smstexting.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of item_profile: avatar groups 1 to 7, group N holding N avatars. */
public final class AttachmentPanel {
    public final View root;
    public final View group1Layout, group2Layout, group3Layout, group4Layout, group5Layout, group6Layout, group7Layout;
    public final CircleImageView group1Avatar1;
    public final ImageView group2Avatar1, group2Avatar2, group3Avatar1, group3Avatar2, group3Avatar3, group4Avatar1, group4Avatar2, group4Avatar3, group4Avatar4, group5Avatar1, group5Avatar2, group5Avatar3, group5Avatar4, group5Avatar5, group6Avatar1, group6Avatar2, group6Avatar3, group6Avatar4, group6Avatar5, group6Avatar6, group7Avatar1, group7Avatar2, group7Avatar3, group7Avatar4, group7Avatar5, group7Avatar6, group7Avatar7;

    private AttachmentPanel(View root) {
        this.root = root;
        group1Layout = root.findViewById(R.id.group1Layout);
        group2Layout = root.findViewById(R.id.group2Layout);
        group3Layout = root.findViewById(R.id.group3Layout);
        group4Layout = root.findViewById(R.id.group4Layout);
        group5Layout = root.findViewById(R.id.group5Layout);
        group6Layout = root.findViewById(R.id.group6Layout);
        group7Layout = root.findViewById(R.id.group7Layout);
        group1Avatar1 = root.findViewById(R.id.group1Avatar1);
        group2Avatar1 = root.findViewById(R.id.group2Avatar1);
        group2Avatar2 = root.findViewById(R.id.group2Avatar2);
        group3Avatar1 = root.findViewById(R.id.group3Avatar1);
        group3Avatar2 = root.findViewById(R.id.group3Avatar2);
        group3Avatar3 = root.findViewById(R.id.group3Avatar3);
        group4Avatar1 = root.findViewById(R.id.group4Avatar1);
        group4Avatar2 = root.findViewById(R.id.group4Avatar2);
        group4Avatar3 = root.findViewById(R.id.group4Avatar3);
        group4Avatar4 = root.findViewById(R.id.group4Avatar4);
        group5Avatar1 = root.findViewById(R.id.group5Avatar1);
        group5Avatar2 = root.findViewById(R.id.group5Avatar2);
        group5Avatar3 = root.findViewById(R.id.group5Avatar3);
        group5Avatar4 = root.findViewById(R.id.group5Avatar4);
        group5Avatar5 = root.findViewById(R.id.group5Avatar5);
        group6Avatar1 = root.findViewById(R.id.group6Avatar1);
        group6Avatar2 = root.findViewById(R.id.group6Avatar2);
        group6Avatar3 = root.findViewById(R.id.group6Avatar3);
        group6Avatar4 = root.findViewById(R.id.group6Avatar4);
        group6Avatar5 = root.findViewById(R.id.group6Avatar5);
        group6Avatar6 = root.findViewById(R.id.group6Avatar6);
        group7Avatar1 = root.findViewById(R.id.group7Avatar1);
        group7Avatar2 = root.findViewById(R.id.group7Avatar2);
        group7Avatar3 = root.findViewById(R.id.group7Avatar3);
        group7Avatar4 = root.findViewById(R.id.group7Avatar4);
        group7Avatar5 = root.findViewById(R.id.group7Avatar5);
        group7Avatar6 = root.findViewById(R.id.group7Avatar6);
        group7Avatar7 = root.findViewById(R.id.group7Avatar7);
    }

    public static AttachmentPanel bind(View root) {
        return new AttachmentPanel(root);
    }
}
