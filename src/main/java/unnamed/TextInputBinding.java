package unnamed;

/** Placeholder for the missing text-input fragment of AGMG_ShowActivity (Home 4). */
public class TextInputBinding extends androidx.fragment.app.Fragment {
}
