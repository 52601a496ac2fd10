/*
 * Shows a list of decorated renderings of the text typed into its input field, one row per text
 * generator. onCreateView looks up every required view, may start a native ad load, builds the
 * generator list in a fixed default order and then reorders it from positions kept in shared
 * preferences. Each edit of the field reruns every generator on the current text and replaces the
 * adapter's rows, so the list mirrors the field. The typed text is saved in onDestroyView and
 * restored by the next onCreateView, and that restore is also what first fills the list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_BlueEffectsStyle;
import com.lanmetor.messages.smstexting.model.AGMG_LeftEffectsStyle;
import com.lanmetor.messages.smstexting.model.AGMG_ReplaceEffectsStyle;
import com.lanmetor.messages.smstexting.model.AGMG_RgtEffectsStyle;
import com.lanmetor.messages.smstexting.model.AGMG_RhtEffectsStyle;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class FontFragment extends Fragment implements TextWatcher {
    /**
     * Generators in display order; assigned only near the end of onCreateView, and onTextChanged
     * dereferences it, so no text change may reach this fragment before then.
     */
    public ItemList itemList;
    public FragmentActivity activity;
    public FontFragmentBinding binding;
    /**
     * Created in onCreateView before the text watcher is registered; onTextChanged writes straight
     * into its items list.
     */
    public EmotionAdapter2 adapter;
    /**
     * Never assigned in this class; whatever the owner has set by the time onCreateView runs is
     * handed to the adapter as is, possibly null.
     */
    public ActionHandler actionHandler;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s, so the result is the same whichever part changed;
        // an empty field renders the placeholder so rows are never blank.
        String fancyText = binding.inputField.getText().toString();
        String fontText = fancyText.isEmpty() ? "Fancy Text" : fancyText;
        EmotionAdapter2 itemAdapter = this.adapter;

        ItemList itemList = this.itemList;

        ArrayList<String> items = new ArrayList<>();
        ArrayList<TextGenerator> generators = itemList.items;
        // One output per generator in the same order, so row n always shows generator n of
        // itemList.items.
        for (TextGenerator generator : generators) {
            items.add(generator.generate(fontText));
        }

        // The adapter's own list instance is cleared and refilled in place, and the whole data set
        // is reported changed, so every visible row is redrawn.
        ArrayList<String> list = itemAdapter.items;
        list.clear();
        list.addAll(items);
        itemAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup stores its id in i before trying it, so when one returns null the exception
        // at the end names exactly that view; every id must exist in the layout or the fragment
        // cannot be created.
        View root = inflater.inflate(R.layout.chat_fragment_font, container, false);
        int i = R.id.csf_cls_btn;
        ShapeableImageView imageView = ViewFinder.findView(root, i);
        if (imageView != null) {
            i = R.id.csf_ed_ff;
            TextInputEditText editText = ViewFinder.findView(root, i);
            if (editText != null) {
                i = R.id.csf_rec_v_f;
                RecyclerView recyclerView = ViewFinder.findView(root, i);
                if (recyclerView != null) {
                    i = R.id.csf_sym1;
                    ShapeableImageView imageButton = ViewFinder.findView(root, i);
                    if (imageButton != null) {
                        i = R.id.filter;
                        CircularRevealLinearLayout imageView2 = ViewFinder.findView(root, i);
                        if (imageView2 != null) {
                            i = R.id.toolbar;
                            CircularRevealRelativeLayout relativeLayout = ViewFinder.findView(root, i);
                            if (relativeLayout != null) {
                                i = R.id.txtTitle;
                                AGMG_CustomTextView textView1 = ViewFinder.findView(root, i);
                                if (textView1 != null) {

                                    // The root is cast to CircularRevealRelativeLayout, so the
                                    // layout's root must be that type; the toolbar and title
                                    // lookups only prove those views exist and are not kept.
                                    FontFragmentBinding binding = new FontFragmentBinding(((CircularRevealRelativeLayout) root), imageView, editText, recyclerView, imageButton, imageView2);
                                    this.binding = binding;
                                    this.activity = this.getActivity();
                                    // The ad settings live in a static field shared with the
                                    // splash activity and are created here only when nothing has
                                    // set them yet.
                                    if (AGMG_SplashActivity.adSettings == null) {
                                        AGMG_SplashActivity.adSettings = new ObjectDispatcher(this.activity);
                                    }
                                    if (AGMG_SplashActivity.adSettings.isAppAds()) {
                                        // requireNonNull makes a null native ad id throw here
                                        // instead of starting a load.
                                        new AdLoader(0).load(this.activity, Objects.requireNonNull(AGMG_SplashActivity.adSettings.getNativeAdsFour()), new ObjectAdapter(this, 3));
                                    }
                                    Context context = this.activity;

                                    // Default order: one AGMG_BlueEffectsStyle first, then the
                                    // styles from AGMG_ReplaceEffectsStyle.createStyle(), then one
                                    // wrapping style per decoration pair, one prefix style per
                                    // prefix and one mark style per mark; since the first entry is
                                    // always present, list2.get(0) below never hits an empty list.
                                    ItemList itemList = new ItemList();
                                    final ArrayList<TextGenerator> items = new ArrayList<>();
                                    items.add(new AGMG_BlueEffectsStyle());
                                    items.addAll(AGMG_ReplaceEffectsStyle.createStyle());

                                    // Each pair supplies the opening and closing strings of one
                                    // AGMG_RgtEffectsStyle, added in list order.
                                    final ArrayList<Decoration> decorations = new ArrayList<>();

                                    decorations.add(new Decoration("\u2af7", "\u2af8"));
                                    decorations.add(new Decoration("\u2570", "\u256f"));
                                    decorations.add(new Decoration("\u256d", "\u256e"));
                                    decorations.add(new Decoration("\u255f", "\u2562"));
                                    decorations.add(new Decoration("\u255a", "\u255d"));
                                    decorations.add(new Decoration("\u2554", "\u2557"));
                                    decorations.add(new Decoration("\u269e", "\u269f"));
                                    decorations.add(new Decoration("\u27c5", "\u27c6"));
                                    decorations.add(new Decoration("\u27e6", "\u27e7"));
                                    decorations.add(new Decoration("\u263e", "\u263d"));
                                    decorations.add(new Decoration("\u3010", "\u3011"));
                                    decorations.add(new Decoration("\u3014", "\u3015"));
                                    decorations.add(new Decoration("\u300a", "\u300b"));
                                    decorations.add(new Decoration("\u3018", "\u3019"));
                                    decorations.add(new Decoration("\u300e", "\u300f"));
                                    decorations.add(new Decoration("\u250b", "\u250b"));
                                    decorations.add(new Decoration("[\u0332\u0305", "\u0332\u0305]"));
                                    final Iterator<Decoration> it = decorations.iterator();
                                    while (it.hasNext()) {
                                        final Decoration n = it.next();
                                        String startText = n.open;
                                        String endText = n.close;
                                        items.add(new AGMG_RgtEffectsStyle(startText, endText));
                                    }

                                    // Each entry gathered in prefixes becomes one
                                    // AGMG_LeftEffectsStyle, in insertion order.
                                    final ArrayList<String> prefixes = new ArrayList<>();
                                    prefixes.add("\u0e56\u06e3\u06dc");
                                    prefixes.add("\u2e3e");
                                    prefixes.add("\u2e3d");
                                    prefixes.add("\u2e3e\u2e3e");
                                    prefixes.add("\u2e3d\u2e3d");
                                    MessageHelper.addAllStrings(prefixes, "\u2622", "\u2623", "\u2620", "\u26a0");
                                    MessageHelper.addAllStrings(prefixes, "\u2624", "\u2695", "\u269a", "\u2020");
                                    MessageHelper.addAllStrings(prefixes, "\u262f", "\u2696", "\u262e", "\u2698");
                                    MessageHelper.addAllStrings(prefixes, "\u2694", "\u262d", "\u2692", "\u2693");
                                    MessageHelper.addAllStrings(prefixes, "\u269b", "\u269c", "\u26a1", "\u26b6");
                                    MessageHelper.addAllStrings(prefixes, "\u2625", "\u2720", "\u2719", "\u271e");
                                    MessageHelper.addAllStrings(prefixes, "\u271f", "\u2727", "\u22c6", "\u2605");
                                    MessageHelper.addAllStrings(prefixes, "\u2606", "\u272a", "\u272b", "\u272c");
                                    MessageHelper.addAllStrings(prefixes, "\u272d", "\u272e", "\u272f", "\u2638");
                                    MessageHelper.addAllStrings(prefixes, "\u2735", "\u2742", "\u2618", "\u2661");
                                    MessageHelper.addAllStrings(prefixes, "\u2665", "\u2764", "\u2698", "\u2740");
                                    MessageHelper.addAllStrings(prefixes, "\u2743", "\u2741", "\u273c", "\u2600");
                                    MessageHelper.addAllStrings(prefixes, "\u270c", "\u266b", "\u266a", "\u2603");
                                    MessageHelper.addAllStrings(prefixes, "\u2744", "\u2745", "\u2746", "\u2615");
                                    MessageHelper.addAllStrings(prefixes, "\u2602", "\u2766", "\u2708", "\u2655");
                                    MessageHelper.addAllStrings(prefixes, "\u265b", "\u2656", "\u265c", "\u2601");
                                    prefixes.add("\u263e");
                                    final Iterator<String> iterator = prefixes.iterator();
                                    while (iterator.hasNext()) {
                                        items.add(new AGMG_LeftEffectsStyle(iterator.next()));
                                    }

                                    // Each entry in marks becomes one AGMG_RhtEffectsStyle: the
                                    // literal strings first, then single characters copied from
                                    // the three RecyclerUtils tables.
                                    final ArrayList<String> marks = new ArrayList<>();
                                    marks.add("\u20e0");
                                    marks.add("\u033e");
                                    marks.add("\u035a");
                                    marks.add("\u032b");
                                    marks.add("\u030f");
                                    MessageHelper.addAllStrings(marks, "\u0352", "\u0310", "\u0325", "\u0303");
                                    MessageHelper.addAllStrings(marks, "\u2665", "\u034e", "\u033d\u0353", "\u031f");
                                    MessageHelper.addAllStrings(marks, "\u0359", "\u033a", "\u0346", "\u033e");
                                    MessageHelper.addAllStrings(marks, "\u0333", "\u0332", "\u0338", "\u0337");
                                    marks.add("\u0334");
                                    marks.add("\u0336");

                                    // Only the first 50, 40 and 23 characters of the three tables
                                    // are used, so each table must be at least that long or the
                                    // copy throws ArrayIndexOutOfBoundsException.
                                    final char[] wideChars = RecyclerUtils.wideChars;
                                    for (int i2 = 0; i2 < 50; ++i2) {
                                        marks.add("" + wideChars[i2]);
                                    }

                                    final char[] mediumChars = RecyclerUtils.mediumChars;
                                    for (int i3 = 0; i3 < 40; ++i3) {
                                        marks.add("" + mediumChars[i3]);
                                    }

                                    final char[] narrowChars = RecyclerUtils.narrowChars;
                                    for (int i4 = 0; i4 < 23; ++i4) {
                                        marks.add("" + narrowChars[i4]);
                                    }

                                    final Iterator<String> iterator2 = marks.iterator();
                                    while (iterator2.hasNext()) {
                                        items.add(new AGMG_RhtEffectsStyle(iterator2.next()));
                                    }
                                    itemList.items = items;
                                    // Despite its name this holds wall-clock milliseconds; the
                                    // println below reports how long the saved-order step took.
                                    final long nanos = System.currentTimeMillis();
                                    final Context activity = context;
                                    // getActivity() can return null when the fragment is not
                                    // attached; then the saved order is skipped and the list keeps
                                    // its default order.
                                    if (activity != null) {
                                        final String s = "stylish_position.xml";
                                        final ArrayList<TextGenerator> list2 = itemList.items;
                                        // Maps each generator to its position, seeded with the
                                        // default index; the later loop overwrites every entry
                                        // with the stored value.
                                        final HashMap hashMap = new HashMap<>();
                                        for (int i5 = 0; i5 < list2.size(); ++i5) {
                                            hashMap.put(list2.get(i5), i5);
                                        }
                                        // Positions live in the stylish_position.xml preferences
                                        // file, keyed by the hex form of each generator's
                                        // hashCode; for example a hashCode of 255 gives the key
                                        // ff.
                                        final SharedPreferences sharedPreferences = activity.getSharedPreferences(s, 0);
                                        // Store the default order on first use
                                        if (sharedPreferences.getInt(Integer.toHexString(list2.get(0).hashCode()), -1) == -1) {
                                            // Only the first generator's key is checked: when it
                                            // is missing, every generator's current index is
                                            // written in one batch, and apply() commits that batch
                                            // asynchronously.
                                            final SharedPreferences.Editor edit = sharedPreferences.edit();
                                            for (int i6 = 0; i6 < list2.size(); ++i6) {
                                                edit.putInt(Integer.toHexString(list2.get(i6).hashCode()), i6);
                                            }
                                            edit.apply();
                                        }
                                        // A generator whose key is absent keeps its current index
                                        // as its position, so one sitting at index 7 gets position
                                        // 7.
                                        for (int i7 = 0; i7 < list2.size(); ++i7) {
                                            final TextGenerator overriddenKey = list2.get(i7);
                                            hashMap.put(overriddenKey, sharedPreferences.getInt(Integer.toHexString(overriddenKey.hashCode()), i7));
                                        }
                                        // The list is sorted in place by PositionComparator, which
                                        // receives the generator-to-position map; this is the only
                                        // place the order is applied, so stored positions take
                                        // effect at view creation.
                                        list2.sort(new PositionComparator(hashMap, 1));
                                    }
                                    System.out.println("time = " + (System.currentTimeMillis() - nanos));
                                    this.itemList = itemList;
                                    binding.symbolButton.setOnClickListener(new ClickHandler7(this, 0));
                                    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed;
                                    // setHasFixedSize tells the RecyclerView its own size does not
                                    // depend on adapter contents.
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                                    binding.recyclerView.setHasFixedSize(true);
                                    this.adapter = new EmotionAdapter2(this.activity, this.actionHandler);
                                    binding.recyclerView.setAdapter(this.adapter);
                                    // The watcher must be registered after the adapter and item
                                    // list exist and before setText below: setText notifies it,
                                    // which runs onTextChanged and fills the list, showing the
                                    // placeholder rows when the restored text is empty.
                                    binding.inputField.addTextChangedListener(this);
                                    // Restores the text saved under FontFragment1 in the MyPre
                                    // preferences, defaulting to an empty string on first use.
                                    binding.inputField.setText(this.activity.getSharedPreferences("MyPre", 0).getString("FontFragment1", ""));
                                    binding.closeButton.setOnClickListener(new ClickHandler7(this, 1));
                                    binding.closeButton.setOnLongClickListener(new LongClickListener(this, 2));
                                    binding.filterLayout.setOnTouchListener(new TouchHandler(this, 7));
                                    binding.filterLayout.setOnClickListener(new ClickHandler7(this, 2));
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i still holds that view's id.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public void onDestroyView() {
        FragmentActivity activity = this.activity;
        // Saves the current text under the same MyPre key that onCreateView restores from, before
        // super.onDestroyView() and while the binding is still held; apply() writes it
        // asynchronously.
        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPre", 0).edit();
        String string = binding.inputField.getText().toString();
        editor.putString("FontFragment1", string).apply();
        super.onDestroyView();
    }
}
