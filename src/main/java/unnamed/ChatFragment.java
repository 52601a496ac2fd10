package unnamed;

import androidx.fragment.app.Fragment;

/** Placeholder (helper F owns this class): ViewClickListener.kt kind 2 goes back from its activity. */
public final class ChatFragment extends Fragment {
}
