/*
 * Builds one of two screens in a single fragment, chosen by the mode given at construction. Mode 0
 * shows a scrolling list of fixed text-art strings, and every other mode shows a form that repeats
 * typed text a chosen number of times. onAttach stores the host as activity. onCreateView then
 * inflates the layout for the mode, checks that each required view exists, and wires listeners
 * that are given this fragment. The untyped fields repeats and binding swap roles between modes,
 * so every cast of them must match the mode that filled them, and in mode 0 sharedState is handed
 * to the list adapter, so it has to be set before the view is created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_ListModel;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Fragment showing either the text-art list (mode 0) or the text repeater (any other mode).
 */
public final class ChatFragment extends Fragment {

    /**
     * Repeated text in repeat mode; the view binding in design mode.
     */
    public Object repeats;
    /**
     * View binding in repeat mode; the list adapter in design mode.
     */
    public Object binding;
    /**
     * Selects the branch in both onAttach and onCreateView: 0 gives the art list and any other
     * value gives the repeater. It is final, so an instance never changes layout after
     * construction.
     */
    public final int mode;
    /**
     * Cast to PermissionResultListener and passed to the list adapter in mode 0. A value of
     * another type makes that cast throw ClassCastException, while null passes through the cast
     * unchanged.
     */
    public ActionHandler sharedState;
    /**
     * Set from the attach context in onAttach and used for the layout manager, adapter,
     * preferences helper, ad load, toasts and the copy helper. It stays null until the fragment is
     * attached.
     */
    public Activity activity;

    /**
     * The mode has to be passed in every time the app creates an instance.
     */
    public ChatFragment(int mode)
    {
        // Only stores the mode; all view work waits for attach and view creation.
        this.mode = mode;
    }

    /**
     * Used by the framework when it recreates the fragment; the host screen then replaces it with
     * one of the right mode.
     */
    public ChatFragment()
    {
        // Delegates with mode 0, so an instance made this way builds the art list layout.
        this(0);
    }

    /**
     * Builds a new list on every call by wrapping each literal string in its own AGMG_ListModel,
     * in the order added. The result always holds 18 entries, and each caller gets an independent
     * list.
     */
    public static ArrayList<AGMG_ListModel> buildArtModels()
    {
        ArrayList<AGMG_ListModel> list = new ArrayList<>();

        ArrayList<String> arrayList = new ArrayList<>();
        // Each entry is one multi-line piece of text art: the embedded newline characters split it
        // into display rows, and its place in this sequence fixes its position in the list.
        arrayList.add("¯`v´¯) I Love My Girls\n" +
                "`*.¸.*´ ?\n" +
                "¸.•´¸.•*¨) ¸.•*¨)?\n" +
                "(¸.•´ (¸.•´ .•´ ¸¸.•¨¯`•.\n" +
                "(¯`v´¯)\n" +
                ".`·.¸.·´ ?\n" +
                "¸.·´¸.·´¨) ¸.·*¨)\n" +
                "(¸.·´ (¸.·´ .·´ ¸\n");

        arrayList.add("..... (¯`v´¯)♥\n"+
                ".......•.¸.•´\n"+
                "....¸.•´\n"+
                "... (\n"+
                "☻/\n"+
                "/▌♥♥\n"+
                "/ \\ ♥♥\n");

        arrayList.add("(\u25cf\u032e\u032e\u0303\u2022\u0303)\n/█\\\n.Π.\n");

        arrayList.add("∵*.•´¸.•*´\u2736´♡\n" +
                "° ☆ ° ˛*˛☆_Π______˚☆\n" +
                "*˚ ˛★˛•*/________/ ~ \u29f9。˚ ˚\n" +
                "˚ ˛•˛•˚  ｜ 田田 ｜門｜ ˚\n" +
                "🌷╬╬🌷╬╬🌷╬╬🌷╬╬🌷\n");
        arrayList.add("```````` * ` ` * ` ` *\n" +
                "'```````` 0 ` ` 0 ` ` 0\n" +
                "```````` ||___||___||\n" +
                "```` * ` {,,,,,,,,,,,,,,,,,,,} ` *\n" +
                "```` 0 ` {/\\/\\/\\/\\/\\/\\/\\/\\} ` 0\n" +
                "'```_||_{_______”_____}_||_\n" +
                "```{/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\}\n" +
                "```{,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,}\n" +
                "```{/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\/\\}\n" +
                "```{_____________”________}\n");

        arrayList.add("▀██▀─▄███▄─▀██─██▀██▀▀█\n" +
                "─██─███─███─██─██─██▄█\n" +
                "─██─▀██▄██▀─▀█▄█▀─██▀█\n" +
                "▄██▄▄█▀▀▀─────▀──▄██▄▄█\n");

        arrayList.add("\u2554\u2550\u2550\u2557\u2554\u2557 \u2661 \u2661 \u2661\n" +
                "\u255a\u2557\u2554\u255d\u2551\u2551\u2554\u2550\u2566\u2566\u2566\u2554\u2557\n" +
                "\u2554\u255d\u255a\u2557\u2551\u255a\u2563\u2551\u2551\u2551\u2551\u2554\u2563\n" +
                "\u255a\u2550\u2550\u255d\u255a\u2550\u2569\u2550\u2569\u2550\u2569\u2550\u255d\n" +
                "\u0b9c\u06de\u0b9c YOU \u0b9c\u06de\u0b9c");

        arrayList.add("╔══╗\n" +
                "╚╗╔╝\n" +
                "╔╝(¯`v´¯)\n" +
                "╚══`.¸.[Y NAME]");

        arrayList.add("\u2588\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2580\u2588\n" +
                "\u2588\u2591\u2591\u2566\u2500\u2566\u2554\u2557\u2566\u2500\u2554\u2557\u2554\u2557\u2554\u2566\u2557\u2554\u2557\u2591\u2591\u2588\n" +
                "\u2588\u2591\u2591\u2551\u2551\u2551\u2560\u2500\u2551\u2500\u2551\u2500\u2551\u2551\u2551\u2551\u2551\u2560\u2500\u2591\u2591\u2588\n" +
                "\u2588\u2591\u2591\u255a\u2569\u255d\u255a\u255d\u255a\u255d\u255a\u255d\u255a\u255d\u2569\u2500\u2569\u255a\u255d\u2591\u2591\u2588\n" +
                "\u2588\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2588");

        arrayList.add("╔══╗♥\n" +
                "╚╗╔╝♥\n" +
                "╔╝╚╗♥\n" +
                "╚══╝♥\n" +
                "  ╔╗ღ♥ღ♥ღ♥\n" +
                "║║╔═╦╦╦╔╗\n" +
                "║╚╣║║║║╔╣\n" +
                "╚═╩═╩═╩═╝\n" +
                "╔╗╔╗♥\n" +
                "║║║║♥\n" +
                "║╚╝║♥\n" +
                "╚══╝♥");

        arrayList.add("♡♡♡♡♡♡♡♡♡♡♡♡♡♡♡\n" +
                "♡┏┓┈╭━━╮┓┏┓━━┓♡\n" +
                "♡┃┃┉┃╭╮┃┃┃┃┏━┛♡\n" +
                "♡┃┃┈┃┃┃┃┃┃┃┗━┓♡\n" +
                "♡┃┃┉┃┃┃┃┃┃┃┏━┛♡\n" +
                "♡┃┗━┓╰╯┃╰╯┃┗━┓♡\n" +
                "♡┗━━┛━━╯━━╯━━┛♡\n" +
                "♡♡♡♡♡♡♡♡♡♡♡♡♡♡♡");
        arrayList.add("\u2500\u2500\u2500\u2584\u2584\u2584\u2584\u2584\u2584\u2500\u2500\u2500\u2500\u2500\u2584\u2584\u2584\u2584\u2584\u2584\n" +
                "\u2500\u2584\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2584\u2500\u2584\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2584\n" +
                "\u2590\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u258c\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2554\u2550\u2566\u2550\u2566\u2550\u2566\u2550\u2566\u2550\u2557\u2588\u2588\u2588\u2588\u2588\u2588\n" +
                "\u2588\u2588\u2588\u2588\u2588\u2588\u2551\u256c\u2551\u2569\u2563\u256c\u2551\u2560\u2563\u2569\u2563\u2588\u2588\u2588\u2588\u2588\u2588\n" +
                "\u2590\u2588\u2588\u2588\u2588\u2588\u2551\u2554\u2569\u2550\u2569\u2569\u2569\u2550\u2569\u2550\u255d\u2588\u2588\u2588\u2588\u2588\u258c\n" +
                "\u2500\u2580\u2588\u2588\u2588\u2588\u255a\u255d\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n" +
                "\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n" +
                "\u2500\u2500\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n" +
                "\u2500\u2500\u2500\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2580\n" +
                "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2580\u2588\u2588\u2588\u2580\n" +
                "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2580");

        arrayList.add("\u00b8.\u2022\u00b0*\u201d\u02dc\u02dc\u201d*\u00b0\u2022.\u00b8\u2606 \u2605 \u2606\u00b8.\u2022\u00b0*\u201d\u02dc\u02dc\u201d*\u00b0\n" +
                "\u2554\u2557\u2554\u2566\u2550\u2550\u2566\u2550\u2566\u2550\u2566\u2557\u2554\u2557 \u2605 \u2605 \n" +
                "\u2551\u255a\u255d\u2551\u2550\u2550\u2551\u2550\u2551\u2550\u2551\u255a\u255d\u2551 \u2606\u00b8.\u2022\u00b0\n" +
                "\u2551\u2554\u2557\u2551\u2554\u2557\u2551\u2554\u2563\u2554\u2569\u2557\u2554\u255d \u2605\n" +
                "\u255a\u255d\u255a\u2569\u255d\u255a\u2569\u255d\u255a\u255d\u2550\u255a\u255d\u2605Birthday!\u2605");

        arrayList.add("\u2554\u2550\u2566\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2566\u2550\u2557\n" +
                "\u2551\u2554\u2569\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2569\u2557\u2551\n" +
                "\u2551\u2551\u2554\u2566\u2566\u2566\u2550\u2566\u2557\u2554\u2550\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2550\u2557\u2551\u2551\n" +
                "\u2551\u2551\u2551\u2551\u2551\u2551\u2550\u2563\u2551\u2551\u2554\u2563\u2554\u2557\u2551\u2551\u2551\u2551\u2550\u2563\u2551\u2551\n" +
                "\u2551\u2551\u2551\u2551\u2551\u2551\u2550\u2563\u255a\u2563\u255a\u2563\u255a\u255d\u2551\u2551\u2551\u2551\u2550\u2563\u2551\u2551\n" +
                "\u2551\u2551\u255a\u2550\u2550\u2569\u2550\u2569\u2550\u2569\u2550\u2569\u2550\u2550\u2569\u2569\u2569\u2569\u2550\u255d\u2551\u2551\n" +
                "\u2551\u255a\u2566\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2550\u2550\u2566\u2550\u2550\u2566\u2566\u2566\u255d\u2551\n" +
                "\u255a\u2550\u2569\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2550\u2550\u2569\u2550\u2550\u2569\u2569\u2569\u2550\u255d");

        arrayList.add("\u256d\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u256e\n" +
                "\u2503\u3000\u3000\u25cf \u2550\u2550\u3000    \u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2503\n" +
                "\u2503\u3000\u3000 \u3000O\u3000  \u3000  \u2503\n" +
                "\u2570\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u256f");

        arrayList.add("...............,\u00b4\u00af\u00ad\u00ad`,\n" +
                ".........,\u00b4\u00af`,....\u00ad\u00ad/\n" +
                "....../\u00af/.../..../\n" +
                "..../../.../..../\u00ad\u00ad..,-----,\n" +
                "../../.../....//\u00ad\u00ad\u00b4...........`.\n" +
                "./../.../..../\u00ad\u00ad......../\u00b4\u00af\\....\\\n" +
                "('.('..('....('....\u00ad\u00ad...|.....'._.'\n" +
                ".\\.................\u00ad\u00ad...`\\.../\u00b4...)\n" +
                "...\\...............\u00ad\u00ad......V...../\n" +
                ".....\\.............\u00ad\u00ad............/\n" +
                ".......`\u2022............\u00ad\u00ad.......\u2022\u00b4\n" +
                "..........|.........\u00ad\u00ad........|\n" +
                "........\u2593\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2593\n" +
                "........\u2593\u2592\u2592\u2592\u2592\u2592\u2592\u2592\u2593");

        arrayList.add("\u2572\u250f\u2501\u2533\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2513\u2572\u2572 \n" +
                "\u2572\u2503\u25ef\u2503\u256d\u253b\u253b\u256e\u256d\u253b\u253b\u256e\u2503\u2572\u2572 \n" +
                "\u2572\u2503\u256e\u2503\u2503\u256d\u256e\u2503\u2503\u256d\u256e\u2503\u2503\u2572\u2572 \n" +
                "\u2572\u2503\u256f\u2503\u2517\u253b\u253b\u251b\u2517\u253b\u253b\u253b\u253b\u256e\u2572 \n" +
                "\u2572\u2503\u25ef\u2503\u256d\u256e\u2570\u256f\u250f\u2501\u2501\u2501\u2533\u256f\u2572 \n" +
                "\u2572\u2503\u256d\u2503\u2570\u250f\u2533\u2533\u2533\u2533\u2513\u25ef\u2503\u2572\u2572 \n" +
                "\u2572\u2503\u2570\u2503\u25ef\u2570\u2517\u251b\u2517\u251b\u256f\u256d\u2503\u2572\u2572\n\n");

        arrayList.add("█░█\u2003█\n" +
                "█▀█\u2003█");

        // Copies the strings one-to-one by index, so an entry's index in arrayList equals its
        // position in the returned list, for example the fourth string added becomes element 3.
        for(int i = 0; i < arrayList.size(); i++)
        {
            list.add(new AGMG_ListModel(arrayList.get(i)));
        }
        return list;
    }

    /**
     * Repeat text for n number of times taken from user.
     */
    public void repeatText() {

        /* input text store in local variables. */
        String text = Objects.requireNonNull(((TextInputEditText) ((ChatFragmentRepeatBinding) binding).inputText).getText()).toString();
        // requireNonNull turns a null Editable from either field into a NullPointerException
        // before any check runs. The count stays a string here, so an empty count can be detected
        // without parsing it.
        String number = Objects.requireNonNull(((TextInputEditText) ((ChatFragmentRepeatBinding) binding).countInput).getText()).toString();

        // Whitespace-only input counts as empty: for text "   ", trim() gives an empty string, so
        // the toast shows and the method returns before the preview changes. When the count field
        // is empty, the loop is skipped and the preview is set to whatever repeats held from the
        // previous run.
        if (((TextInputEditText) ((ChatFragmentRepeatBinding) binding).inputText).getText().toString().trim().isEmpty() || text.isEmpty()) {
            // Uses the activity stored in onAttach as the toast context, so this needs an attached
            // fragment.
            Toast.makeText(activity,R.string.toast, Toast.LENGTH_LONG).show();
            return;
        }

        /* Repeat only when a count was entered. */
        if(!number.isEmpty()){
            // Parses the count field's text as read at this moment. Input such as "12a", or a
            // number past Integer.MAX_VALUE, makes parseInt throw NumberFormatException, which is
            // not caught here. A count of 0 or below skips the loop and leaves repeats as the
            // empty string set next.
            int textCounter = Integer.parseInt(((TextInputEditText) ((ChatFragmentRepeatBinding) binding).countInput).getText().toString());
            // Reset before the loop so the new result does not grow onto the string from the
            // previous run.
            repeats = "";

            /* Multiline Check. */
            for (int i = 0; i < textCounter; i++) {
                // The switch is read on each pass, and when it is on every copy gets a trailing
                // newline. For text "hi" with count 3, the result is "hi", newline, "hi", newline,
                // "hi", newline when the switch is checked, and "hihihi" when it is not.
                if (((SwitchCompat) ((ChatFragmentRepeatBinding) binding).newLineSwitch).isChecked()) repeats = ((String) repeats).concat(text + "\n");
                else repeats = ((String) repeats) + text;
            }
        }

        /* Display result. */
        ((MaterialTextView) ((ChatFragmentRepeatBinding) binding).previewText).setText((String) repeats);
    }

    /**
     * Both switch branches run the same steps: call the superclass first, then cast the context to
     * Activity. The cast throws ClassCastException if the fragment is attached to a context that
     * is not an Activity.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
    	switch(mode){
    		case 0:
  				super.onAttach(context);
        		// The framework attaches a fragment before it creates the view, so this field is
        		// set by the time onCreateView reads it for the adapter and layout manager.
        		activity = (Activity) context;
        	break;
        	
        	default:
        		super.onAttach(context);
        		// Same steps as mode 0, so the repeater also has activity set before repeatText or
        		// its copy helper use it.
        		activity = (Activity) context;
        	break;
        }
    }

    // Inflates the layout for the current mode and wires up its views.

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,

    @Nullable
        ViewGroup container,
        @Nullable
        Bundle savedInstanceState)
        {
    	    // Each branch inflates its own layout without attaching it to container, looks up the
    	    // required views in a fixed order, and then either returns the root or throws an
    	    // exception that names the first missing view.
    	    switch (mode) {
                case 0:
                    int id;
                    View root = inflater.inflate(R.layout.chat_fragment_design, container, false);
                    // The list view is looked up first; if it is absent, id becomes csf_txt_sedign
                    // and the remaining lookups are skipped.
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(root, R.id.csf_txt_sedign);
                    if (recyclerView != null) {
                        CircularRevealLinearLayout circularRevealLinearLayout = (CircularRevealLinearLayout) ViewFinder.find(root, R.id.filter);
                        if (circularRevealLinearLayout != null) {
                            CircularRevealRelativeLayout circularRevealRelativeLayout = (CircularRevealRelativeLayout) ViewFinder.find(root, R.id.toolbar);
                            if (circularRevealRelativeLayout != null) {
                                // The title is only checked for presence and is not passed to the
                                // binding.
                                if((AGMG_CustomTextView) ViewFinder.find(root, R.id.txtTitle) != null)
                                {
                                    // In this mode repeats holds the view binding, built with the
                                    // inflated root cast to CircularRevealRelativeLayout, so the
                                    // layout's root must be of that type or the cast throws.
                                    repeats = new FragmentChatBinding((CircularRevealRelativeLayout) root, recyclerView, circularRevealLinearLayout, 12);
                                    // LinearLayoutManager with only a context lays items out
                                    // vertically; it needs the activity stored in onAttach.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                    // The adapter receives a fresh art list, the host activity,
                                    // and sharedState cast as its listener.
                                    PermissionHost permissionHost = new PermissionHost(buildArtModels(), activity, (PermissionResultListener) sharedState);
                                    // In this mode binding holds the adapter, matching the role
                                    // documented on the field.
                                    this.binding = permissionHost;
                                    ((RecyclerView) ((FragmentChatBinding) repeats).recyclerView).setAdapter(permissionHost);
                                    // buildArtModels builds a second new list just for this check;
                                    // with its 18 fixed entries the condition always holds.
                                    if (!buildArtModels().isEmpty()) {
                                        // The static preferences helper on AGMG_SplashActivity is
                                        // created here only if it is still null, and it is then
                                        // kept for every later reader of that field.
                                        if (AGMG_SplashActivity.prefsHelper == null) {
                                            AGMG_SplashActivity.prefsHelper = new PrefsHelper(activity);
                                        }
                                        // An AdLoader is created and a load started only when the
                                        // helper's shouldShowAds returns true.
                                        if (AGMG_SplashActivity.prefsHelper.shouldShowAds()) {
                                            AdLoader adLoader = new AdLoader(0);
                                            // This local variable shadows the field but holds the
                                            // same value for the load call.
                                            Activity activity = this.activity;
                                            String adUnitId = AGMG_SplashActivity.prefsHelper.getAdUnitId();
                                            // A null ad unit id throws NullPointerException here,
                                            // before load is called.
                                            Objects.requireNonNull(adUnitId);
                                            // The third argument wraps this fragment together with
                                            // the value 2.
                                            adLoader.load(activity, adUnitId, new ObjectWrapper(this, 2));
                                        }
                                    }
                                    ((CircularRevealLinearLayout) ((FragmentChatBinding) repeats).filterLayout).setOnTouchListener(new TouchHandler(this, 4));
                                    ((CircularRevealLinearLayout) ((FragmentChatBinding) repeats).filterLayout).setOnClickListener(new ViewClickListener(this, 2));
                                    // The view is returned only after the layout manager, the
                                    // adapter, the optional ad load and the filter layout's touch
                                    // and click listeners are in place.
                                    return (CircularRevealRelativeLayout) ((FragmentChatBinding) repeats).root;
                                }
                                // Reached when the title is missing. Each else below records the
                                // lookup that failed, so id always names the first missing view in
                                // lookup order.
                                id = R.id.txtTitle;
                            } else id = R.id.toolbar;
                        } else id = R.id.filter;
                    } else id = R.id.csf_txt_sedign;
                    // For example, if filter is absent, id is R.id.filter and the message ends
                    // with that id's full resource name from getResourceName.
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                // Any nonzero mode builds the repeater: binding gets the view binding, and repeats
                // is left for repeatText to fill with the result string.
                default:
                    int id2;
                    View root2 = inflater.inflate(R.layout.chat_fragment_repeat, container, false);
                    AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(root2, R.id.button);
                    if (appCompatButton != null) {
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(root2, R.id.csf_cls_btn);
                        if (shapeableImageView != null) {
                            TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.find(root2, R.id.csf_ed_ff);
                            if (textInputEditText != null) {
                                // csf_sym1 is only required to exist; it is not passed to the
                                // binding.
                                if (((ShapeableImageView) ViewFinder.find(root2, R.id.csf_sym1)) != null) {
                                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(root2, R.id.csf_txt_pev);
                                    if (materialTextView != null) {
                                        CircularRevealLinearLayout circularRevealLinearLayout2 = (CircularRevealLinearLayout) ViewFinder.find(root2, R.id.filter);
                                        if (circularRevealLinearLayout2 != null) {
                                            CircularRevealRelativeLayout circularRevealRelativeLayout2 = (CircularRevealRelativeLayout) ViewFinder.find(root2, R.id.imgCopy);
                                            if (circularRevealRelativeLayout2 != null) {
                                                CircularRevealRelativeLayout circularRevealRelativeLayout3 = (CircularRevealRelativeLayout) ViewFinder.find(root2, R.id.imgShare);
                                                if (circularRevealRelativeLayout3 != null) {
                                                    SwitchCompat switchCompat = (SwitchCompat) ViewFinder.find(root2, R.id.nLine);
                                                    if (switchCompat != null) {
                                                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.find(root2, R.id.number);
                                                        if (textInputEditText2 != null) {
                                                            // The toolbar and title are checked the same way,
                                                            // required to exist but not passed to the binding.
                                                            if ((CircularRevealRelativeLayout) ViewFinder.find(root2, R.id.toolbar) != null) {
                                                                if((AGMG_CustomTextView) ViewFinder.find(root2, R.id.txtTitle) != null)
                                                                {
                                                                    // The order of these constructor arguments has to
                                                                    // match the order of the ChatFragmentRepeatBinding
                                                                    // constructor.
                                                                    binding = new ChatFragmentRepeatBinding((CircularRevealRelativeLayout) root2, appCompatButton, shapeableImageView, textInputEditText, materialTextView, circularRevealLinearLayout2, circularRevealRelativeLayout2, circularRevealRelativeLayout3, switchCompat, textInputEditText2);
                                                                    // One helper instance is shared by the copy and
                                                                    // share listeners, which differ only by their last
                                                                    // argument, 0 or 1.
                                                                    ChatTextHelper copyHelper = new ChatTextHelper(this.activity, false);
                                                                    // binding is assigned above before any listener is
                                                                    // created, so a listener that reads binding through
                                                                    // this fragment sees the repeat binding.
                                                                    appCompatButton.setOnClickListener(new ClickHandler4(this, 0));
                                                                    ((CircularRevealRelativeLayout) ((ChatFragmentRepeatBinding) binding).copyLayout).setOnClickListener(new ClickHandler5(this, copyHelper, 0));
                                                                    ((CircularRevealRelativeLayout) ((ChatFragmentRepeatBinding) binding).shareLayout).setOnClickListener(new ClickHandler5(this, copyHelper, 1));
                                                                    ((SwitchCompat) ((ChatFragmentRepeatBinding) binding).newLineSwitch).setOnCheckedChangeListener(new CheckChangeListener(this, 1));
                                                                    ((ShapeableImageView) ((ChatFragmentRepeatBinding) binding).closeButton).setOnClickListener(new ClickHandler4(this, 1));
                                                                    ((TextInputEditText) ((ChatFragmentRepeatBinding) binding).inputText).addTextChangedListener(new TextWatcherAdapter(this, 6));
                                                                    ((ShapeableImageView) ((ChatFragmentRepeatBinding) binding).closeButton).setOnLongClickListener(new LongClickListener(this, 5));
                                                                    ((CircularRevealLinearLayout) ((ChatFragmentRepeatBinding) binding).filterLayout).setOnTouchListener(new TouchHandler(this, 15));
                                                                    ((CircularRevealLinearLayout) ((ChatFragmentRepeatBinding) binding).filterLayout).setOnClickListener(new ClickHandler4(this, 2));
                                                                    // Returns the root held in the binding once all nine
                                                                    // listeners are attached.
                                                                    return (CircularRevealRelativeLayout) ((ChatFragmentRepeatBinding) binding).root;
                                                                }
                                                                // As in mode 0, the else chain keeps the first
                                                                // failed lookup, here among twelve required ids.
                                                                id2 = R.id.txtTitle;
                                                            } else id2 = R.id.toolbar;
                                                        } else id2 = R.id.number;
                                                    } else id2 = R.id.nLine;
                                                } else id2 = R.id.imgShare;
                                            } else id2 = R.id.imgCopy;
                                        } else id2 = R.id.filter;
                                    } else id2 = R.id.csf_txt_pev;
                                } else id2 = R.id.csf_sym1;
                            } else id2 = R.id.csf_ed_ff;
                        } else id2 = R.id.csf_cls_btn;
                    } else id2 = R.id.button;
                    // Throws rather than returning a partial view, so a layout that lacks any of
                    // the twelve checked ids fails here with that id's resource name in the
                    // message.
                    throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(id2)));
            }
        }
}
