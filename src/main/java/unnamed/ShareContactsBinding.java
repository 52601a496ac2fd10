/*
 * Inflates the same layout as ShareBackupBinding under descriptive names, so a change to that
 * layout affects both screens.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

/** activity_share_backup for the share-contacts screen. */
public final class ShareContactsBinding {
    public View root, bannerContainer, bannerPlaceholder, adLayout, layoutAds, titleText, recyclerView, emptyView, actionButton;

    public static ShareContactsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_share_backup, null, false);
        ShareContactsBinding binding = new ShareContactsBinding();
        binding.root = root;
        // bannerContainer matches ShareBackupBinding.minPosition, bannerPlaceholder its state,
        // adLayout its topView, titleText its maxPosition and recyclerView its bottomView.
        binding.bannerContainer = root.findViewById(R.id.adsFrameLayout);
        binding.bannerPlaceholder = root.findViewById(R.id.shimmerLayout);
        binding.adLayout = root.findViewById(R.id.layoutOFBannerAds);
        // layoutAds and adLayout refer to one view.
        binding.layoutAds = binding.adLayout;
        binding.titleText = root.findViewById(R.id.txtTitle);
        binding.recyclerView = root.findViewById(R.id.rvList);
        binding.emptyView = root.findViewById(R.id.llNoRecord);
        binding.actionButton = root.findViewById(R.id.filter);
        return binding;
    }
}
