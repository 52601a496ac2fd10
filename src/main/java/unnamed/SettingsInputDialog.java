/*
 * Builds one of two settings dialogs, picked by the constructor's mode. A mode of 0 inflates a
 * group-messaging layout whose radio buttons show and change the group-SMS setting. Any other
 * value inflates a phone-number layout prefilled from shared preferences. Each branch looks up its
 * required child views in turn, throws a NullPointerException naming the first missing one, and
 * packs the found views into the DialogViewBinding kept in views. It then sets the window
 * background and colours the card, text and system bars by the dark-theme flag, reading every
 * colour through the activity field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsInputDialog extends Dialog {
    /**
     * 0 selects the group-messaging layout; every other value selects the phone-number layout.
     */
    public final int mode;
    /**
     * Source of every colour lookup in onCreate. It must be set before the dialog is shown,
     * because ContextCompat.getColor needs a non-null context.
     */
    public AGMG_SettingsActivity activity;
    /**
     * Holds the DialogViewBinding built in onCreate. Its slots carry different view types per
     * mode, so every cast must match the layout that filled it.
     */
    public Object views;
    public Object spare;

    public SettingsInputDialog(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Casts firstButton and secondButton to radio buttons, so it fits only the mode 0 binding; in
     * the phone layout those slots hold text views and the casts would fail.
     */
    public void applyThemeColors() {
        final AGMG_SettingsActivity settingsActivity = this.activity;
        ((CardView)((DialogViewBinding)this.views).cardView).setCardBackgroundColor(ContextCompat.getColor(settingsActivity, R.color.drawer_card_back));
        ((MaterialRadioButton)((DialogViewBinding)this.views).firstButton).setTextColor(ContextCompat.getColor(settingsActivity, R.color.black));
        ((MaterialRadioButton)((DialogViewBinding)this.views).secondButton).setTextColor(ContextCompat.getColor(settingsActivity, R.color.black));
        ((MaterialTextView)((DialogViewBinding)this.views).titleView).setTextColor(ContextCompat.getColor(settingsActivity, R.color.black));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        switch (this.mode) {
            default: {
                // The base onCreate runs before inflating, and the layout is inflated without a
                // parent so it can become the window content.
                super.onCreate(bundle);
                final View inflate = this.getLayoutInflater().inflate(R.layout.dialog_number_input, null, false);
                // n always holds the id being looked up, so the exception at the end of this
                // branch names the first view that was not found.
                int n = R.id.dClose;
                final MaterialTextView materialTextView = (MaterialTextView)ViewFinder.findChildViewById(inflate, R.id.dClose);
                // Each lookup is nested inside the previous one's non-null check, so the first
                // null falls straight through to the throw.
                if (materialTextView != null) {
                    n = R.id.edtPhoneNumber;
                    final TextInputEditText textInputEditText = (TextInputEditText)ViewFinder.findChildViewById(inflate, R.id.edtPhoneNumber);
                    if (textInputEditText != null) {
                        n = R.id.mainCard;
                        final CardView cardView = (CardView)ViewFinder.findChildViewById(inflate, R.id.mainCard);
                        if (cardView != null) {
                            n = R.id.okButton;
                            final MaterialTextView materialTextView2 = (MaterialTextView)ViewFinder.findChildViewById(inflate, R.id.okButton);
                            if (materialTextView2 != null) {
                                n = R.id.phoneError;
                                final MaterialTextView materialTextView3 = (MaterialTextView)ViewFinder.findChildViewById(inflate, R.id.phoneError);
                                if (materialTextView3 != null) {
                                    n = R.id.tvTitle;
                                    final MaterialTextView materialTextView4 = (MaterialTextView)ViewFinder.findChildViewById(inflate, R.id.tvTitle);
                                    if (materialTextView4 != null) {
                                        // Slot order here: dClose becomes closeButton, the edit
                                        // text inputView, okButton firstButton, phoneError
                                        // secondButton, and tvTitle titleView.
                                        this.views = new DialogViewBinding((CircularRevealLinearLayout)inflate, materialTextView, textInputEditText, cardView, materialTextView2, materialTextView3, materialTextView4);
                                        // Must come before setContentView, because Android rejects
                                        // window feature requests once content has been set.
                                        this.requestWindowFeature(1);
                                        this.setContentView((View)((DialogViewBinding)this.views).root);
                                        ((TextInputEditText)((DialogViewBinding)this.views).inputView).setText(AGMG_MasterClass.prefs.getString("enteredOhone", "Unknown"));
                                        ((MaterialTextView)((DialogViewBinding)this.views).closeButton).setOnClickListener(new PhoneDialogClickListener(this, 0));
                                        ((MaterialTextView)((DialogViewBinding)this.views).firstButton).setOnClickListener(new PhoneDialogClickListener(this, 1));
                                        ((TextInputEditText)((DialogViewBinding)this.views).inputView).addTextChangedListener(new TextWatcherAdapter(this, 5));
                                        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        // The dark branch returns early, so the light-theme code
                                        // below runs only when isDarkTheme is false.
                                        if (AGMG_MasterClass.isDarkTheme()) {
                                            // The SDK level is read once and reused for the API 26
                                            // check below.
                                            final int sdk_INT = Build.VERSION.SDK_INT;
                                            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.ori_black));
                                            ((CardView)((DialogViewBinding)this.views).cardView).setCardBackgroundColor(ContextCompat.getColor(this.activity, R.color.drawer_card_back));
                                            ((MaterialTextView)((DialogViewBinding)this.views).titleView).setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                            // The status bar takes status_bar_color in both
                                            // themes; only the navigation bar colour differs,
                                            // ori_black here against status_bar_color in the light
                                            // branch.
                                            this.getWindow().setStatusBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                            final View decorView = this.getWindow().getDecorView();
                                            // On API 26 and up, a mask is first applied to the
                                            // current flags. The next line masks the decor view's
                                            // flags again, so all other flags are kept and only
                                            // the masked-out bits are cleared.
                                            if (sdk_INT >= 26) {
                                                final int systemUiVisibility = decorView.getSystemUiVisibility();
                                                this.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility & 0xFFFFFFEF);
                                            }
                                            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & 0xFFFFDFFF);
                                            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.ori_black));
                                            // Returning here skips the light-theme calls,
                                            // including the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag
                                            // that only the light branch adds.
                                            return;
                                        }
                                        ((CardView)((DialogViewBinding)this.views).cardView).setCardBackgroundColor(ContextCompat.getColor(this.activity, R.color.drawer_card_back));
                                        ((MaterialTextView)((DialogViewBinding)this.views).titleView).setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                                        final int sdk_INT2 = Build.VERSION.SDK_INT;
                                        // Dark status bar icons for the light theme.
                                        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                        // setSystemUiVisibility replaces the flags rather than
                                        // adding to them, so this call passes both flags together.
                                        if (sdk_INT2 >= 26) {
                                            // This also darkens the navigation bar icons on API
                                            // 26 and up.
                                            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                        }
                                        this.getWindow().setStatusBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                        // Needed for the status and navigation bar colours to take
                                        // effect.
                                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        this.getWindow().setStatusBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns n into the
                // resource name used in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
            }
            case 0: {
                super.onCreate(bundle);
                final View inflate2 = this.getLayoutInflater().inflate(R.layout.group_message_dialog, null, false);
                int n = R.id.dClose;
                final MaterialTextView materialTextView5 = (MaterialTextView)ViewFinder.findChildViewById(inflate2, R.id.dClose);
                if (materialTextView5 != null) {
                    n = R.id.groupRadio;
                    final RadioGroup radioGroup = (RadioGroup)ViewFinder.findChildViewById(inflate2, R.id.groupRadio);
                    if (radioGroup != null) {
                        n = R.id.mainCard;
                        final CardView cardView2 = (CardView)ViewFinder.findChildViewById(inflate2, R.id.mainCard);
                        if (cardView2 != null) {
                            n = R.id.massMMS;
                            final MaterialRadioButton materialRadioButton = (MaterialRadioButton)ViewFinder.findChildViewById(inflate2, R.id.massMMS);
                            if (materialRadioButton != null) {
                                n = R.id.massSMS;
                                final MaterialRadioButton materialRadioButton2 = (MaterialRadioButton)ViewFinder.findChildViewById(inflate2, R.id.massSMS);
                                if (materialRadioButton2 != null) {
                                    n = R.id.tvTitle;
                                    final MaterialTextView materialTextView6 = (MaterialTextView)ViewFinder.findChildViewById(inflate2, R.id.tvTitle);
                                    if (materialTextView6 != null) {
                                        // Here dClose becomes closeButton, the radio group
                                        // inputView, massMMS firstButton, massSMS secondButton,
                                        // and tvTitle titleView.
                                        this.views = new DialogViewBinding((CircularRevealLinearLayout)inflate2, materialTextView5, radioGroup, cardView2, materialRadioButton, materialRadioButton2, materialTextView6);
                                        this.requestWindowFeature(1);
                                        this.setContentView((View)((DialogViewBinding)this.views).root);
                                        // The current setting picks the initial radio button:
                                        // isGroupSms true checks massSMS, and false checks
                                        // massMMS. This happens before the change listener is
                                        // attached, so setting the initial state does not trigger
                                        // it.
                                        if (AGMG_MasterClass.isGroupSms()) {
                                            ((MaterialRadioButton)((DialogViewBinding)this.views).secondButton).setChecked(true);
                                        }
                                        else {
                                            ((MaterialRadioButton)((DialogViewBinding)this.views).firstButton).setChecked(true);
                                        }
                                        ((RadioGroup)((DialogViewBinding)this.views).inputView).setOnCheckedChangeListener(new GroupSmsCheckListener(this));
                                        ((MaterialTextView)((DialogViewBinding)this.views).closeButton).setOnClickListener(new ViewClickListener(this, 5));
                                        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        if (AGMG_MasterClass.isDarkTheme()) {
                                            final int sdk_INT3 = Build.VERSION.SDK_INT;
                                            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.ori_black));
                                            // Colours the card, both radio buttons and the title;
                                            // the dark and light branches both call it.
                                            this.applyThemeColors();
                                            this.getWindow().setStatusBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                            final View decorView2 = this.getWindow().getDecorView();
                                            // The same flag masking as in the phone dialog's dark
                                            // branch.
                                            if (sdk_INT3 >= 26) {
                                                final int systemUiVisibility2 = decorView2.getSystemUiVisibility();
                                                this.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility2 & 0xFFFFFFEF);
                                            }
                                            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & 0xFFFFDFFF);
                                            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.ori_black));
                                            return;
                                        }
                                        this.applyThemeColors();
                                        final int sdk_INT4 = Build.VERSION.SDK_INT;
                                        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                        // The same replacement rule as in the phone branch: this
                                        // call passes both light flags at once.
                                        if (sdk_INT4 >= 26) {
                                            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                        }
                                        this.getWindow().setStatusBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                        this.getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        this.getWindow().setStatusBarColor(ContextCompat.getColor(this.activity, R.color.status_bar_color));
                                        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // The same failure path as in the phone branch, naming the first missing
                // group-dialog view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(n)));
            }
        }
    }
}
