/*
 * Inflates the backup-share layout and exposes its views under generic slot names that do not
 * describe their content, so go by the ids when editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

/**
 * activity_share_backup for the share-messages screen, under the slot names that screen reads
 * (the LayoutBinding switchboard fills the same slots).
 */
public final class ShareBackupBinding {
    public View root, minPosition, state, topView, maxPosition, bottomView, rightView, leftView, adLayout;

    public static ShareBackupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_share_backup, null, false);
        ShareBackupBinding binding = new ShareBackupBinding();
        binding.root = root;
        // minPosition gets the ad frame, state the shimmer, topView the banner layout, maxPosition
        // the title, bottomView the list, rightView the empty view and leftView the filter.
        binding.minPosition = root.findViewById(R.id.adsFrameLayout);
        binding.state = root.findViewById(R.id.shimmerLayout);
        binding.topView = root.findViewById(R.id.layoutOFBannerAds);
        // adLayout is the same view object as topView, not a second lookup.
        binding.adLayout = binding.topView;
        binding.maxPosition = root.findViewById(R.id.txtTitle);
        binding.bottomView = root.findViewById(R.id.rvList);
        binding.rightView = root.findViewById(R.id.llNoRecord);
        binding.leftView = root.findViewById(R.id.filter);
        return binding;
    }
}
