/*
 * Builds a screen that lists ninety-nine AGMG_FontModel entries labelled "Decoration 1" to
 * "Decoration 99" in a vertical RecyclerView, and wires its search field, buttons and filter area
 * to small listener objects. onAttach stores the host Activity, and onCreateView later uses it for
 * the adapter, the layout manager and the ad request; the fragment lifecycle runs attach before
 * view creation. onCreateView inflates the layout, checks seven required child views, and packs
 * the root and five of them into a ChatFragmentDecorationBinding. It then refills the
 * fragment-owned models list and hands that list to a new PermissionHost adapter. When the shared
 * ad settings on AGMG_SplashActivity allow ads, it also starts an AdLoader request whose outcome
 * goes to a PickerHost built around this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_FontModel;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The fragment's fields, including models and adapter, live as long as the fragment instance,
 * while its view exists only between onCreateView and the framework's view teardown. Because of
 * that split, the list is rebuilt on each view creation instead of being appended to.
 */
public final class DecorationPickerFragment extends androidx.fragment.app.Fragment {

    /**
     * Holds the root and child views found in onCreateView. It is null until that method succeeds,
     * and each later view creation replaces it with a new binding instead of reusing the old one.
     */
    public ChatFragmentDecorationBinding binding;
    /**
     * Set in onAttach from the Context cast to Activity. onCreateView reads it for the adapter,
     * the layout manager, the lazily created ad settings and the ad request, so it is only valid
     * after attach.
     */
    public Activity activity;
    /**
     * Recreated on every onCreateView call around the current models list. The previous adapter is
     * dropped along with the previous view.
     */
    public PermissionHost adapter;
    /**
     * Passed to every adapter built in onCreateView. It is null when the fragment was made through
     * the no-argument constructor, and the adapter then receives null.
     */
    public final PermissionResultListener callback;

    /**
     * Raw list of AGMG_FontModel entries. It belongs to the fragment rather than to the view, so
     * it survives view recreation, and onCreateView empties and refills it each time.
     */
    public final ArrayList models = new ArrayList<>();

    /**
     * Stores the listener that each adapter created by onCreateView receives. The fragment keeps
     * no other reference to its caller.
     */
    public DecorationPickerFragment(PermissionResultListener resultListener) {
        this.callback = resultListener;
    }

    /**
     * Used by the framework when it recreates the fragment. No listener is attached then.
     */
    public DecorationPickerFragment() {
        // Delegating to the one-argument constructor keeps callback final and still offers the
        // public no-argument constructor the framework needs. In that case callback holds null.
        this(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached through a Context that is
        // not an Activity. The stored reference is what later steps pass on as their Context.
        this.activity = (Activity) context;
    }

    /**
     * Inflates the layout, verifies the required views, builds the binding, refills models,
     * attaches the adapter, optionally starts an ad load, registers input listeners and returns
     * the root. The order matters: models must be filled before the adapter and the non-empty
     * check read it, and binding must exist before any listener is set on its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the root's layout parameters be
        // resolved against it.
        View inflate = inflater.inflate(R.layout.chat_fragment_decoration, container, false);
        // id is reassigned before every lookup. If a lookup fails, the exception at the end
        // therefore names the view that was missing, not the first one tried.
        int id = R.id.csf_cls_btn;
        // Each nested check runs only if the previous view was found. Any null result skips the
        // rest of the block and falls through to the throw at the bottom of the method.
        ShapeableImageView imageView = (ShapeableImageView) ViewFinder.findChildViewById(inflate, id);
        if (imageView != null) {
            id = R.id.csf_ed_ff;
            TextInputEditText editText = (TextInputEditText) ViewFinder.findChildViewById(inflate, id);
            if (editText != null) {
                id = R.id.csf_rec_v_f;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, id);
                if (recyclerView != null) {
                    id = R.id.csf_sym1;
                    ShapeableImageView imageView2 = (ShapeableImageView) ViewFinder.findChildViewById(inflate, id);
                    if (imageView2 != null) {
                        id = R.id.filter;
                        CircularRevealLinearLayout linearLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(inflate, id);
                        if (linearLayout != null) {
                            id = R.id.toolbar;
                            CircularRevealRelativeLayout circularRevealRelativeLayout = (CircularRevealRelativeLayout) ViewFinder.findChildViewById(inflate, id);
                            // The toolbar and, next, the title view must be present for the layout
                            // to be accepted, although neither one is stored in the binding.
                            if (circularRevealRelativeLayout != null) {
                                id = R.id.txtTitle;
                                AGMG_CustomTextView customTextView = (AGMG_CustomTextView) ViewFinder.findChildViewById(inflate, id);
                                if (customTextView != null) {
                                    // The cast requires the inflated root to be a
                                    // CircularRevealRelativeLayout; any other root type fails here
                                    // with ClassCastException. The binding receives that root plus
                                    // five of the seven views checked above.
                                    binding = new ChatFragmentDecorationBinding((CircularRevealRelativeLayout) inflate, imageView, editText, recyclerView, imageView2, linearLayout);
                                    // Both branches leave the same ninety-nine entries in models.
                                    // The else branch clears first, so creating the view again on
                                    // the same fragment instance, as after a back-stack return,
                                    // does not append a second set and show each decoration twice.
                                    if (models.isEmpty()) {
                                        // Labels run from Decoration 1 to Decoration 99. The
                                        // variable model holds the first label, and modelN holds
                                        // label number N plus one, so model98 is Decoration 99.
                                        AGMG_FontModel model = new AGMG_FontModel("Decoration 1");
                                        AGMG_FontModel model1 = new AGMG_FontModel("Decoration 2");
                                        AGMG_FontModel model2 = new AGMG_FontModel("Decoration 3");
                                        AGMG_FontModel model3 = new AGMG_FontModel("Decoration 4");
                                        AGMG_FontModel model4 = new AGMG_FontModel("Decoration 5");
                                        AGMG_FontModel model5 = new AGMG_FontModel("Decoration 6");
                                        AGMG_FontModel model6 = new AGMG_FontModel("Decoration 7");
                                        AGMG_FontModel model7 = new AGMG_FontModel("Decoration 8");
                                        AGMG_FontModel model8 = new AGMG_FontModel("Decoration 9");
                                        AGMG_FontModel model9 = new AGMG_FontModel("Decoration 10");
                                        AGMG_FontModel model10 = new AGMG_FontModel("Decoration 11");
                                        AGMG_FontModel model11 = new AGMG_FontModel("Decoration 12");
                                        AGMG_FontModel model12 = new AGMG_FontModel("Decoration 13");
                                        AGMG_FontModel model13 = new AGMG_FontModel("Decoration 14");
                                        AGMG_FontModel model14 = new AGMG_FontModel("Decoration 15");
                                        AGMG_FontModel model15 = new AGMG_FontModel("Decoration 16");
                                        AGMG_FontModel model16 = new AGMG_FontModel("Decoration 17");
                                        AGMG_FontModel model17 = new AGMG_FontModel("Decoration 18");
                                        AGMG_FontModel model18 = new AGMG_FontModel("Decoration 19");
                                        AGMG_FontModel model19 = new AGMG_FontModel("Decoration 20");
                                        AGMG_FontModel model20 = new AGMG_FontModel("Decoration 21");
                                        AGMG_FontModel model21 = new AGMG_FontModel("Decoration 22");
                                        AGMG_FontModel model22 = new AGMG_FontModel("Decoration 23");
                                        AGMG_FontModel model23 = new AGMG_FontModel("Decoration 24");
                                        AGMG_FontModel model24 = new AGMG_FontModel("Decoration 25");
                                        AGMG_FontModel model25 = new AGMG_FontModel("Decoration 26");
                                        AGMG_FontModel model26 = new AGMG_FontModel("Decoration 27");
                                        AGMG_FontModel model27 = new AGMG_FontModel("Decoration 28");
                                        AGMG_FontModel model28 = new AGMG_FontModel("Decoration 29");
                                        AGMG_FontModel model29 = new AGMG_FontModel("Decoration 30");
                                        AGMG_FontModel model30 = new AGMG_FontModel("Decoration 31");
                                        AGMG_FontModel model31 = new AGMG_FontModel("Decoration 32");
                                        AGMG_FontModel model32 = new AGMG_FontModel("Decoration 33");
                                        AGMG_FontModel model33 = new AGMG_FontModel("Decoration 34");
                                        AGMG_FontModel model34 = new AGMG_FontModel("Decoration 35");
                                        AGMG_FontModel model35 = new AGMG_FontModel("Decoration 36");
                                        AGMG_FontModel model36 = new AGMG_FontModel("Decoration 37");
                                        AGMG_FontModel model37 = new AGMG_FontModel("Decoration 38");
                                        AGMG_FontModel model38 = new AGMG_FontModel("Decoration 39");
                                        AGMG_FontModel model39 = new AGMG_FontModel("Decoration 40");
                                        AGMG_FontModel model40 = new AGMG_FontModel("Decoration 41");
                                        AGMG_FontModel model41 = new AGMG_FontModel("Decoration 42");
                                        AGMG_FontModel model42 = new AGMG_FontModel("Decoration 43");
                                        AGMG_FontModel model43 = new AGMG_FontModel("Decoration 44");
                                        AGMG_FontModel model44 = new AGMG_FontModel("Decoration 45");
                                        AGMG_FontModel model45 = new AGMG_FontModel("Decoration 46");
                                        AGMG_FontModel model46 = new AGMG_FontModel("Decoration 47");
                                        AGMG_FontModel model47 = new AGMG_FontModel("Decoration 48");
                                        AGMG_FontModel model48 = new AGMG_FontModel("Decoration 49");
                                        AGMG_FontModel model49 = new AGMG_FontModel("Decoration 50");
                                        AGMG_FontModel model50 = new AGMG_FontModel("Decoration 51");
                                        AGMG_FontModel model51 = new AGMG_FontModel("Decoration 52");
                                        AGMG_FontModel model52 = new AGMG_FontModel("Decoration 53");
                                        AGMG_FontModel model53 = new AGMG_FontModel("Decoration 54");
                                        AGMG_FontModel model54 = new AGMG_FontModel("Decoration 55");
                                        AGMG_FontModel model55 = new AGMG_FontModel("Decoration 56");
                                        AGMG_FontModel model56 = new AGMG_FontModel("Decoration 57");
                                        AGMG_FontModel model57 = new AGMG_FontModel("Decoration 58");
                                        AGMG_FontModel model58 = new AGMG_FontModel("Decoration 59");
                                        AGMG_FontModel model59 = new AGMG_FontModel("Decoration 60");
                                        AGMG_FontModel model60 = new AGMG_FontModel("Decoration 61");
                                        AGMG_FontModel model61 = new AGMG_FontModel("Decoration 62");
                                        AGMG_FontModel model62 = new AGMG_FontModel("Decoration 63");
                                        AGMG_FontModel model63 = new AGMG_FontModel("Decoration 64");
                                        AGMG_FontModel model64 = new AGMG_FontModel("Decoration 65");
                                        AGMG_FontModel model65 = new AGMG_FontModel("Decoration 66");
                                        AGMG_FontModel model66 = new AGMG_FontModel("Decoration 67");
                                        AGMG_FontModel model67 = new AGMG_FontModel("Decoration 68");
                                        AGMG_FontModel model68 = new AGMG_FontModel("Decoration 69");
                                        AGMG_FontModel model69 = new AGMG_FontModel("Decoration 70");
                                        AGMG_FontModel model70 = new AGMG_FontModel("Decoration 71");
                                        AGMG_FontModel model71 = new AGMG_FontModel("Decoration 72");
                                        AGMG_FontModel model72 = new AGMG_FontModel("Decoration 73");
                                        AGMG_FontModel model73 = new AGMG_FontModel("Decoration 74");
                                        AGMG_FontModel model74 = new AGMG_FontModel("Decoration 75");
                                        AGMG_FontModel model75 = new AGMG_FontModel("Decoration 76");
                                        AGMG_FontModel model76 = new AGMG_FontModel("Decoration 77");
                                        AGMG_FontModel model77 = new AGMG_FontModel("Decoration 78");
                                        AGMG_FontModel model78 = new AGMG_FontModel("Decoration 79");
                                        AGMG_FontModel model79 = new AGMG_FontModel("Decoration 80");
                                        AGMG_FontModel model80 = new AGMG_FontModel("Decoration 81");
                                        AGMG_FontModel model81 = new AGMG_FontModel("Decoration 82");
                                        AGMG_FontModel model82 = new AGMG_FontModel("Decoration 83");
                                        AGMG_FontModel model83 = new AGMG_FontModel("Decoration 84");
                                        AGMG_FontModel model84 = new AGMG_FontModel("Decoration 85");
                                        AGMG_FontModel model85 = new AGMG_FontModel("Decoration 86");
                                        AGMG_FontModel model86 = new AGMG_FontModel("Decoration 87");
                                        AGMG_FontModel model87 = new AGMG_FontModel("Decoration 88");
                                        AGMG_FontModel model88 = new AGMG_FontModel("Decoration 89");
                                        AGMG_FontModel model89 = new AGMG_FontModel("Decoration 90");
                                        AGMG_FontModel model90 = new AGMG_FontModel("Decoration 91");
                                        AGMG_FontModel model91 = new AGMG_FontModel("Decoration 92");
                                        AGMG_FontModel model92 = new AGMG_FontModel("Decoration 93");
                                        AGMG_FontModel model93 = new AGMG_FontModel("Decoration 94");
                                        AGMG_FontModel model94 = new AGMG_FontModel("Decoration 95");
                                        AGMG_FontModel model95 = new AGMG_FontModel("Decoration 96");
                                        AGMG_FontModel model96 = new AGMG_FontModel("Decoration 97");
                                        AGMG_FontModel model97 = new AGMG_FontModel("Decoration 98");
                                        AGMG_FontModel model98 = new AGMG_FontModel("Decoration 99");
                                        // The first three entries are added one by one. Together
                                        // with the 24 addAll calls below, each passing four
                                        // models, the count is 3 + 24 × 4 = 99, in label order.
                                        this.models.add(model);
                                        this.models.add(model1);
                                        this.models.add(model2);
                                        // MessageHelper.addAll receives the target list and four
                                        // consecutive models. The groups continue without gaps
                                        // from model3 up to model98.
                                        MessageHelper.addAll(models, model3, model4, model5, model6);
                                        MessageHelper.addAll(models, model7, model8, model9, model10);
                                        MessageHelper.addAll(models, model11, model12, model13, model14);
                                        MessageHelper.addAll(models, model15, model16, model17, model18);
                                        MessageHelper.addAll(models, model19, model20, model21, model22);
                                        MessageHelper.addAll(models, model23, model24, model25, model26);
                                        MessageHelper.addAll(models, model27, model28, model29, model30);
                                        MessageHelper.addAll(models, model31, model32, model33, model34);
                                        MessageHelper.addAll(models, model35, model36, model37, model38);
                                        MessageHelper.addAll(models, model39, model40, model41, model42);
                                        MessageHelper.addAll(models, model43, model44, model45, model46);
                                        MessageHelper.addAll(models, model47, model48, model49, model50);
                                        MessageHelper.addAll(models, model51, model52, model53, model54);
                                        MessageHelper.addAll(models, model55, model56, model57, model58);
                                        MessageHelper.addAll(models, model59, model60, model61, model62);
                                        MessageHelper.addAll(models, model63, model64, model65, model66);
                                        MessageHelper.addAll(models, model67, model68, model69, model70);
                                        MessageHelper.addAll(models, model71, model72, model73, model74);
                                        MessageHelper.addAll(models, model75, model76, model77, model78);
                                        MessageHelper.addAll(models, model79, model80, model81, model82);
                                        MessageHelper.addAll(models, model83, model84, model85, model86);
                                        MessageHelper.addAll(models, model87, model88, model89, model90);
                                        MessageHelper.addAll(models, model91, model92, model93, model94);
                                        // The last group ends at model98, which is Decoration 99.
                                        // This matches the ninety-nine models constructed above.
                                        MessageHelper.addAll(models, model95, model96, model97, model98);
                                    } else {
                                        // Clearing before refilling keeps the list at ninety-nine
                                        // entries on repeat calls. Without it, a second
                                        // onCreateView would stack a second set on top of the
                                        // first, giving 198.
                                        this.models.clear();
                                        // The same labels are rebuilt here in the same order as in
                                        // the first branch. A change to the entries must be made
                                        // in both branches to keep the two paths matching.
                                        AGMG_FontModel model = new AGMG_FontModel("Decoration 1");
                                        AGMG_FontModel model1 = new AGMG_FontModel("Decoration 2");
                                        AGMG_FontModel model2 = new AGMG_FontModel("Decoration 3");
                                        AGMG_FontModel model3 = new AGMG_FontModel("Decoration 4");
                                        AGMG_FontModel model4 = new AGMG_FontModel("Decoration 5");
                                        AGMG_FontModel model5 = new AGMG_FontModel("Decoration 6");
                                        AGMG_FontModel model6 = new AGMG_FontModel("Decoration 7");
                                        AGMG_FontModel model7 = new AGMG_FontModel("Decoration 8");
                                        AGMG_FontModel model8 = new AGMG_FontModel("Decoration 9");
                                        AGMG_FontModel model9 = new AGMG_FontModel("Decoration 10");
                                        AGMG_FontModel model10 = new AGMG_FontModel("Decoration 11");
                                        AGMG_FontModel model11 = new AGMG_FontModel("Decoration 12");
                                        AGMG_FontModel model12 = new AGMG_FontModel("Decoration 13");
                                        AGMG_FontModel model13 = new AGMG_FontModel("Decoration 14");
                                        AGMG_FontModel model14 = new AGMG_FontModel("Decoration 15");
                                        AGMG_FontModel model15 = new AGMG_FontModel("Decoration 16");
                                        AGMG_FontModel model16 = new AGMG_FontModel("Decoration 17");
                                        AGMG_FontModel model17 = new AGMG_FontModel("Decoration 18");
                                        AGMG_FontModel model18 = new AGMG_FontModel("Decoration 19");
                                        AGMG_FontModel model19 = new AGMG_FontModel("Decoration 20");
                                        AGMG_FontModel model20 = new AGMG_FontModel("Decoration 21");
                                        AGMG_FontModel model21 = new AGMG_FontModel("Decoration 22");
                                        AGMG_FontModel model22 = new AGMG_FontModel("Decoration 23");
                                        AGMG_FontModel model23 = new AGMG_FontModel("Decoration 24");
                                        AGMG_FontModel model24 = new AGMG_FontModel("Decoration 25");
                                        AGMG_FontModel model25 = new AGMG_FontModel("Decoration 26");
                                        AGMG_FontModel model26 = new AGMG_FontModel("Decoration 27");
                                        AGMG_FontModel model27 = new AGMG_FontModel("Decoration 28");
                                        AGMG_FontModel model28 = new AGMG_FontModel("Decoration 29");
                                        AGMG_FontModel model29 = new AGMG_FontModel("Decoration 30");
                                        AGMG_FontModel model30 = new AGMG_FontModel("Decoration 31");
                                        AGMG_FontModel model31 = new AGMG_FontModel("Decoration 32");
                                        AGMG_FontModel model32 = new AGMG_FontModel("Decoration 33");
                                        AGMG_FontModel model33 = new AGMG_FontModel("Decoration 34");
                                        AGMG_FontModel model34 = new AGMG_FontModel("Decoration 35");
                                        AGMG_FontModel model35 = new AGMG_FontModel("Decoration 36");
                                        AGMG_FontModel model36 = new AGMG_FontModel("Decoration 37");
                                        AGMG_FontModel model37 = new AGMG_FontModel("Decoration 38");
                                        AGMG_FontModel model38 = new AGMG_FontModel("Decoration 39");
                                        AGMG_FontModel model39 = new AGMG_FontModel("Decoration 40");
                                        AGMG_FontModel model40 = new AGMG_FontModel("Decoration 41");
                                        AGMG_FontModel model41 = new AGMG_FontModel("Decoration 42");
                                        AGMG_FontModel model42 = new AGMG_FontModel("Decoration 43");
                                        AGMG_FontModel model43 = new AGMG_FontModel("Decoration 44");
                                        AGMG_FontModel model44 = new AGMG_FontModel("Decoration 45");
                                        AGMG_FontModel model45 = new AGMG_FontModel("Decoration 46");
                                        AGMG_FontModel model46 = new AGMG_FontModel("Decoration 47");
                                        AGMG_FontModel model47 = new AGMG_FontModel("Decoration 48");
                                        AGMG_FontModel model48 = new AGMG_FontModel("Decoration 49");
                                        AGMG_FontModel model49 = new AGMG_FontModel("Decoration 50");
                                        AGMG_FontModel model50 = new AGMG_FontModel("Decoration 51");
                                        AGMG_FontModel model51 = new AGMG_FontModel("Decoration 52");
                                        AGMG_FontModel model52 = new AGMG_FontModel("Decoration 53");
                                        AGMG_FontModel model53 = new AGMG_FontModel("Decoration 54");
                                        AGMG_FontModel model54 = new AGMG_FontModel("Decoration 55");
                                        AGMG_FontModel model55 = new AGMG_FontModel("Decoration 56");
                                        AGMG_FontModel model56 = new AGMG_FontModel("Decoration 57");
                                        AGMG_FontModel model57 = new AGMG_FontModel("Decoration 58");
                                        AGMG_FontModel model58 = new AGMG_FontModel("Decoration 59");
                                        AGMG_FontModel model59 = new AGMG_FontModel("Decoration 60");
                                        AGMG_FontModel model60 = new AGMG_FontModel("Decoration 61");
                                        AGMG_FontModel model61 = new AGMG_FontModel("Decoration 62");
                                        AGMG_FontModel model62 = new AGMG_FontModel("Decoration 63");
                                        AGMG_FontModel model63 = new AGMG_FontModel("Decoration 64");
                                        AGMG_FontModel model64 = new AGMG_FontModel("Decoration 65");
                                        AGMG_FontModel model65 = new AGMG_FontModel("Decoration 66");
                                        AGMG_FontModel model66 = new AGMG_FontModel("Decoration 67");
                                        AGMG_FontModel model67 = new AGMG_FontModel("Decoration 68");
                                        AGMG_FontModel model68 = new AGMG_FontModel("Decoration 69");
                                        AGMG_FontModel model69 = new AGMG_FontModel("Decoration 70");
                                        AGMG_FontModel model70 = new AGMG_FontModel("Decoration 71");
                                        AGMG_FontModel model71 = new AGMG_FontModel("Decoration 72");
                                        AGMG_FontModel model72 = new AGMG_FontModel("Decoration 73");
                                        AGMG_FontModel model73 = new AGMG_FontModel("Decoration 74");
                                        AGMG_FontModel model74 = new AGMG_FontModel("Decoration 75");
                                        AGMG_FontModel model75 = new AGMG_FontModel("Decoration 76");
                                        AGMG_FontModel model76 = new AGMG_FontModel("Decoration 77");
                                        AGMG_FontModel model77 = new AGMG_FontModel("Decoration 78");
                                        AGMG_FontModel model78 = new AGMG_FontModel("Decoration 79");
                                        AGMG_FontModel model79 = new AGMG_FontModel("Decoration 80");
                                        AGMG_FontModel model80 = new AGMG_FontModel("Decoration 81");
                                        AGMG_FontModel model81 = new AGMG_FontModel("Decoration 82");
                                        AGMG_FontModel model82 = new AGMG_FontModel("Decoration 83");
                                        AGMG_FontModel model83 = new AGMG_FontModel("Decoration 84");
                                        AGMG_FontModel model84 = new AGMG_FontModel("Decoration 85");
                                        AGMG_FontModel model85 = new AGMG_FontModel("Decoration 86");
                                        AGMG_FontModel model86 = new AGMG_FontModel("Decoration 87");
                                        AGMG_FontModel model87 = new AGMG_FontModel("Decoration 88");
                                        AGMG_FontModel model88 = new AGMG_FontModel("Decoration 89");
                                        AGMG_FontModel model89 = new AGMG_FontModel("Decoration 90");
                                        AGMG_FontModel model90 = new AGMG_FontModel("Decoration 91");
                                        AGMG_FontModel model91 = new AGMG_FontModel("Decoration 92");
                                        AGMG_FontModel model92 = new AGMG_FontModel("Decoration 93");
                                        AGMG_FontModel model93 = new AGMG_FontModel("Decoration 94");
                                        AGMG_FontModel model94 = new AGMG_FontModel("Decoration 95");
                                        AGMG_FontModel model95 = new AGMG_FontModel("Decoration 96");
                                        AGMG_FontModel model96 = new AGMG_FontModel("Decoration 97");
                                        AGMG_FontModel model97 = new AGMG_FontModel("Decoration 98");
                                        AGMG_FontModel model98 = new AGMG_FontModel("Decoration 99");
                                        // Same add order as the first branch: three single adds,
                                        // then four models per addAll call through model98.
                                        this.models.add(model);
                                        this.models.add(model1);
                                        this.models.add(model2);
                                        MessageHelper.addAll(models, model3, model4, model5, model6);
                                        MessageHelper.addAll(models, model7, model8, model9, model10);
                                        MessageHelper.addAll(models, model11, model12, model13, model14);
                                        MessageHelper.addAll(models, model15, model16, model17, model18);
                                        MessageHelper.addAll(models, model19, model20, model21, model22);
                                        MessageHelper.addAll(models, model23, model24, model25, model26);
                                        MessageHelper.addAll(models, model27, model28, model29, model30);
                                        MessageHelper.addAll(models, model31, model32, model33, model34);
                                        MessageHelper.addAll(models, model35, model36, model37, model38);
                                        MessageHelper.addAll(models, model39, model40, model41, model42);
                                        MessageHelper.addAll(models, model43, model44, model45, model46);
                                        MessageHelper.addAll(models, model47, model48, model49, model50);
                                        MessageHelper.addAll(models, model51, model52, model53, model54);
                                        MessageHelper.addAll(models, model55, model56, model57, model58);
                                        MessageHelper.addAll(models, model59, model60, model61, model62);
                                        MessageHelper.addAll(models, model63, model64, model65, model66);
                                        MessageHelper.addAll(models, model67, model68, model69, model70);
                                        MessageHelper.addAll(models, model71, model72, model73, model74);
                                        MessageHelper.addAll(models, model75, model76, model77, model78);
                                        MessageHelper.addAll(models, model79, model80, model81, model82);
                                        MessageHelper.addAll(models, model83, model84, model85, model86);
                                        MessageHelper.addAll(models, model87, model88, model89, model90);
                                        MessageHelper.addAll(models, model91, model92, model93, model94);
                                        MessageHelper.addAll(models, model95, model96, model97, model98);
                                    }
                                    // A new adapter is built on every view creation from the
                                    // current models list, the stored host activity and callback,
                                    // which may be null.
                                    adapter = new PermissionHost(models, this.activity, callback, 0);
                                    // A RecyclerView with no layout manager lays out no items, so
                                    // this call is needed alongside setAdapter.
                                    // LinearLayoutManager defaults to a vertical list.
                                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                    // Setting the adapter on the freshly inflated RecyclerView is
                                    // what makes the refilled models appear. The old adapter
                                    // stayed with the discarded view.
                                    binding.recyclerView.setAdapter(adapter);
                                    // The ad request only runs when the list is non-empty. The
                                    // three direct add calls in either branch above make that
                                    // true, so the check passes whenever the view is built.
                                    if (!models.isEmpty()) {
                                        // adConfig is a static field reached through
                                        // AGMG_SplashActivity and can still be null when this
                                        // screen is reached first. It is then created from this
                                        // activity and kept in the static field for any later
                                        // reader.
                                        if (AGMG_SplashActivity.adConfig == null) {
                                            AGMG_SplashActivity.adConfig = new AppPreferences(this.activity);
                                        }
                                        // When isAdEnabled returns false, no AdLoader is created
                                        // and the list is shown without any ad request.
                                        if (AGMG_SplashActivity.adConfig.isAdEnabled()) {
                                            // A fresh AdLoader is created on each view creation
                                            // that passes both checks. It is held only in this
                                            // local variable, so the fragment keeps no reference
                                            // to it once load is called.
                                            AdLoader nativeAdHelper1 = new AdLoader(0);
                                            Activity activity1 = this.activity;
                                            String unitId = AGMG_SplashActivity.adConfig.getAdUnitId();
                                            // A null unit id fails here with NullPointerException.
                                            // onCreateView does not catch it, so in that case no
                                            // view is returned and the listeners below are never
                                            // registered.
                                            Objects.requireNonNull(unitId);
                                            // The request uses the host activity as its context
                                            // and hands its outcome to a PickerHost built from
                                            // this fragment and the argument 3. Any result comes
                                            // back through that object, not through a return
                                            // value.
                                            nativeAdHelper1.load(activity1, unitId, new PickerHost(this, 3));
                                        }
                                    }
                                    // Listeners are attached only after binding is assigned. Each
                                    // listener object receives this fragment plus an integer
                                    // argument, and ClickListener instances here get 0, 1 and 2,
                                    // one per registration.
                                    binding.symbolButton.setOnClickListener(new ClickListener(this, 0));
                                    // addTextChangedListener adds to the field's list of watchers
                                    // rather than replacing it. Because each onCreateView inflates
                                    // a new field, only one watcher from this code is ever
                                    // attached to a given field.
                                    binding.searchInput.addTextChangedListener(new TextWatcherAdapter(this, 2));
                                    binding.closeButton.setOnClickListener(new ClickListener(this, 1));
                                    // The close button gets both a click and a long-click
                                    // listener. Android sends a long press to the long-click
                                    // listener, and if that listener returns true it does not also
                                    // report a click.
                                    binding.closeButton.setOnLongClickListener(new LongClickListener(this, 0));
                                    // Android calls an OnTouchListener before the view's own touch
                                    // handling. If TouchHandler's onTouch returns true for a
                                    // touch, the click listener set next does not run for it.
                                    binding.filterLayout.setOnTouchListener(new TouchHandler(this, 3));
                                    binding.filterLayout.setOnClickListener(new ClickListener(this, 2));
                                    // Returns the inflated root stored in the binding, which is
                                    // the same object cast when the binding was built.
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns the id held at
        // that point into its full package:type/entry name for the message; for example, a missing
        // search field reports the name ending in id/csf_ed_ff.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
