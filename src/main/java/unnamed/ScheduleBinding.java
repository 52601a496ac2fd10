/*
 * Inflates the schedule screen's layout and caches its views, so the activity reads fields instead
 * of repeating lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.lanmetor.messages.smstexting.R;

/** activity_sms_schedule: the list, its empty view and the ad container. */
public final class ScheduleBinding {
    /**
     * Each view is looked up once in inflate; an id missing from the layout leaves its field null.
     */
    public View root, backButton, recyclerView, emptyView, adContainer;

    public static ScheduleBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout parameters only take effect once a caller
        // attaches it.
        View root = inflater.inflate(R.layout.activity_sms_schedule, null, false);
        ScheduleBinding binding = new ScheduleBinding();
        binding.root = root;
        binding.backButton = root.findViewById(R.id.ivBack);
        binding.recyclerView = root.findViewById(R.id.rvList);
        binding.emptyView = root.findViewById(R.id.llNoRecord);
        binding.adContainer = root.findViewById(R.id.adContainer);
        return binding;
    }
}
