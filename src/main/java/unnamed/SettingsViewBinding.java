/*
 * Holds direct references to the views of the settings screen so other code can reach them without
 * lookups. The constructor receives the views in one long parameter list named after the layout
 * and assigns each to a field under a different, generic name. The constructor is therefore the
 * only place that ties a field to its view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ads.config.view.LibFrameLayout;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.suke.widget.SwitchButton;

/**
 * View binding class for the Settings screen layout.
 */
public final class SettingsViewBinding {

    /**
     * Text fields map from parameters as follows: titleText from tvPageTitle, subtitleText from
     * tvSmsBubbleLabel, captionText from tvUnicode, summaryText from textView, descriptionText
     * from tvResetPrefDesc, valueText from tvOnline, hintText from textView7, labelOne from
     * textView8, labelTwo from textView9.
     */
    public final AGMG_CustomTextView titleText;
    public final AGMG_CustomTextView subtitleText;
    public final AGMG_CustomTextView captionText;
    public final AGMG_CustomTextView summaryText;
    public final AGMG_CustomTextView descriptionText;
    public final AGMG_CustomTextView valueText;
    public final AGMG_CustomTextView hintText;
    public final AGMG_CustomTextView labelOne;
    public final AGMG_CustomTextView labelTwo;
    /**
     * infoOne to infoEight come from tvHindiEnable, tvHindiEnableDesc, tvPwEvent, tvPwEventDesc,
     * tvSortMsg, tvSortMsgDesc, tvBackupDesc and msgGroup, in that order.
     */
    public final AGMG_CustomTextView infoOne;
    public final AGMG_CustomTextView infoTwo;
    /**
     * SettingsSwitchListener.updateGroupLabel writes the group SMS or MMS string into this view.
     */
    public final AGMG_CustomTextView infoThree;
    public final AGMG_CustomTextView infoFour;
    public final AGMG_CustomTextView infoFive;
    public final AGMG_CustomTextView infoSix;
    public final AGMG_CustomTextView infoSeven;
    public final AGMG_CustomTextView infoEight;

    /**
     * contentFrame comes from innerFrameContainer and overlayFrame from main; cardTop, cardMiddle,
     * cardBottom and cardFooter come from cvSelf, cvReal, cvCollapsing and cardView3.
     */
    public final FrameLayout contentFrame;
    public final AppBarLayout appBarLayout;
    /**
     * Switches map as switchPrimary from swOnOff, switchSecondary from swRemoveDuplicate,
     * switchTertiary from switchButton, switchQuaternary from swOnline, switchFive from swOnline2,
     * switchSix from swOnline4 and switchSeven from swOnline5.
     */
    public final SwitchButton switchPrimary;
    public final SwitchButton switchSecondary;
    public final CardView cardTop;
    public final CardView cardMiddle;
    public final CardView cardBottom;
    public final CardView cardFooter;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final SwitchButton switchTertiary;

    /**
     * sectionOne to sectionFour come from crLin1 to crLin4, sectionRelative from crLin5,
     * sectionFive from crLin6 and sectionSix from crLin7, so the section numbers and the crLin
     * numbers drift apart after the fourth.
     */
    public final CircularRevealLinearLayout sectionOne;
    public final CircularRevealLinearLayout sectionTwo;
    public final CircularRevealLinearLayout sectionThree;
    public final CircularRevealLinearLayout sectionFour;
    public final CircularRevealRelativeLayout sectionRelative;
    public final CircularRevealLinearLayout sectionFive;

    /**
     * adContainer comes from adsTemplate and iconImage from imvContactSale.
     */
    public final LibFrameLayout adContainer;
    public final View divider;
    public final ShapeableImageView iconImage;
    public final CircularRevealLinearLayout sectionSix;

    public final FrameLayout overlayFrame;
    public final SwitchButton switchQuaternary;

    public final SwitchButton switchFive;
    public final SwitchButton switchSix;
    public final SwitchButton switchSeven;

    public final Toolbar toolbar;
    /**
     * dividerTop, dividerMiddle and dividerBottom come from divider1, divider2 and divider3,
     * separate from the single divider field.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;

    public SettingsViewBinding(CircularRevealRelativeLayout rootAside, AGMG_CustomTextView tvPageTitle, AGMG_CustomTextView tvSmsBubbleLabel, FrameLayout innerFrameContainer, AppBarLayout appbar, SwitchButton swOnOff, SwitchButton swRemoveDuplicate, AGMG_CustomTextView tvUnicode, CardView cvSelf, CardView cvReal, CardView cvCollapsing, CardView cardView3, CollapsingToolbarLayout collapsing, SwitchButton switchButton, AGMG_CustomTextView textView, CircularRevealLinearLayout crLin1, AGMG_CustomTextView tvResetPrefDesc, CircularRevealLinearLayout crLin2, CircularRevealLinearLayout crLin3, CircularRevealLinearLayout crLin4, CircularRevealRelativeLayout crLin5, CircularRevealLinearLayout crLin6, LibFrameLayout adsTemplate, View divider, ShapeableImageView imvContactSale, AGMG_CustomTextView tvOnline, AGMG_CustomTextView textView7, CircularRevealLinearLayout crLin7, FrameLayout main, SwitchButton swOnline, AGMG_CustomTextView textView8, AGMG_CustomTextView textView9, SwitchButton swOnline2, SwitchButton swOnline4, SwitchButton swOnline5, Toolbar toolbar, AGMG_CustomTextView tvHindiEnable, AGMG_CustomTextView tvHindiEnableDesc, AGMG_CustomTextView tvPwEvent, AGMG_CustomTextView tvPwEventDesc, AGMG_CustomTextView tvSortMsg, AGMG_CustomTextView tvSortMsgDesc, AGMG_CustomTextView tvBackupDesc, AGMG_CustomTextView msgGroup, View divider1, View divider2, View divider3) {

        this.titleText = tvPageTitle;
        this.subtitleText = tvSmsBubbleLabel;
        this.contentFrame = innerFrameContainer;
        this.appBarLayout = appbar;
        this.switchPrimary = swOnOff;
        this.switchSecondary = swRemoveDuplicate;
        this.captionText = tvUnicode;
        this.cardTop = cvSelf;
        this.cardMiddle = cvReal;
        this.cardBottom = cvCollapsing;
        this.cardFooter = cardView3;
        this.collapsingToolbar = collapsing;
        this.switchTertiary = switchButton;
        this.summaryText = textView;

        this.sectionOne = crLin1;
        this.descriptionText = tvResetPrefDesc;
        this.sectionTwo = crLin2;
        this.sectionThree = crLin3;
        this.sectionFour = crLin4;
        this.sectionRelative = crLin5;
        this.sectionFive = crLin6;
        this.adContainer = adsTemplate;
        this.divider = divider;
        this.iconImage = imvContactSale;
        this.valueText = tvOnline;
        this.hintText = textView7;
        this.sectionSix = crLin7;
        this.overlayFrame = main;
        this.switchQuaternary = swOnline;
        this.labelOne = textView8;
        this.labelTwo = textView9;
        this.switchFive = swOnline2;
        this.switchSix = swOnline4;
        this.switchSeven = swOnline5;
        this.toolbar = toolbar;
        this.infoOne = tvHindiEnable;
        this.infoTwo = tvHindiEnableDesc;
        this.infoThree = tvPwEvent;
        this.infoFour = tvPwEventDesc;
        this.infoFive = tvSortMsg;
        this.infoSix = tvSortMsgDesc;
        this.infoSeven = tvBackupDesc;
        this.infoEight = msgGroup;



        this.dividerTop = divider1;
        this.dividerMiddle = divider2;
        this.dividerBottom = divider3;
    }
}
