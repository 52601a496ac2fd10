/*
 * Holds direct references to 121 views of one layout: a collapsing app bar with a toolbar, a title
 * and a switch, an ad container, cards, and long numbered runs of images, rows, labels and
 * dividers. Each reference is a public final field set exactly once by the single constructor, and
 * the class keeps no other state and never looks a view up itself. Whoever builds it must already
 * have found every view and pass them all in the constructor's fixed positional order, which is
 * interleaved and does not follow the order of the field declarations.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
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

public final class SettingsScreenBinding {

    /**
     * A Material layout that collapses as content scrolls; its argument comes right after
     * dividerEight, not next to appBar or toolbar.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Typed as LibFrameLayout rather than a platform FrameLayout; its argument follows
     * headerLayout in the constructor.
     */
    @NonNull
    public final LibFrameLayout adContainer;

    /**
     * Eight CardView fields, cardOne through cardEight, whose arguments form one unbroken run in
     * numeric order right after labelTwo.
     */
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardFive;

    @NonNull
    public final CardView cardSix;

    @NonNull
    public final CardView cardSeven;

    @NonNull
    public final CardView cardEight;

    /**
     * A ShapeableImageView kept outside the numbered image run; its argument sits between
     * labelNine and labelTen, far from imageOne.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Filled from the second constructor argument, right after the root.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Its argument sits between labelTen and labelEleven, far from frameContainer; both are plain
     * FrameLayouts, so passing them in swapped positions still compiles and binds each view to the
     * wrong field.
     */
    @NonNull
    public final FrameLayout frameSecondary;

    /**
     * First of 25 ShapeableImageView fields, imageOne through imageTwentyFive, passed as one run
     * in numeric order right after appBar. Every one has the same type, so a caller that skips or
     * repeats an argument in this run still compiles and shifts images onto the wrong fields.
     */
    @NonNull
    public final ShapeableImageView imageOne;

    @NonNull
    public final ShapeableImageView imageTwo;

    @NonNull
    public final ShapeableImageView imageThree;

    @NonNull
    public final ShapeableImageView imageFour;

    @NonNull
    public final ShapeableImageView imageFive;

    @NonNull
    public final ShapeableImageView imageSix;

    @NonNull
    public final ShapeableImageView imageSeven;

    @NonNull
    public final ShapeableImageView imageEight;

    @NonNull
    public final ShapeableImageView imageNine;

    @NonNull
    public final ShapeableImageView imageTen;

    @NonNull
    public final ShapeableImageView imageEleven;

    @NonNull
    public final ShapeableImageView imageTwelve;

    @NonNull
    public final ShapeableImageView imageThirteen;

    @NonNull
    public final ShapeableImageView imageFourteen;

    @NonNull
    public final ShapeableImageView imageFifteen;

    @NonNull
    public final ShapeableImageView imageSixteen;

    @NonNull
    public final ShapeableImageView imageSeventeen;

    @NonNull
    public final ShapeableImageView imageEighteen;

    @NonNull
    public final ShapeableImageView imageNineteen;

    @NonNull
    public final ShapeableImageView imageTwenty;

    @NonNull
    public final ShapeableImageView imageTwentyOne;

    @NonNull
    public final ShapeableImageView imageTwentyTwo;

    @NonNull
    public final ShapeableImageView imageTwentyThree;

    @NonNull
    public final ShapeableImageView imageTwentyFour;

    @NonNull
    public final ShapeableImageView imageTwentyFive;

    /**
     * Same type as rootLayout; its argument sits between rowNineteen and adContainer, so the two
     * relative layouts are told apart only by position.
     */
    @NonNull
    public final CircularRevealRelativeLayout headerLayout;

    /**
     * Filled from the first constructor argument, named rootNode, which is the only parameter
     * whose name differs from its field.
     */
    @NonNull
    public final CircularRevealRelativeLayout rootLayout;

    /**
     * Filled from the third argument, right after frameContainer.
     */
    @NonNull
    public final CircularRevealLinearLayout contentLayout;

    /**
     * Its argument directly follows imageTwentyFive and comes before labelOne.
     */
    @NonNull
    public final CircularRevealLinearLayout innerLayout;

    /**
     * First of 24 CircularRevealLinearLayout fields. In the argument list rowOne and rowTwo are
     * each followed by a label, rowThree through rowNineteen run unbroken, and rowTwenty through
     * rowTwentyFour are scattered among labels, the toolbar and other views.
     */
    @NonNull
    public final CircularRevealLinearLayout rowOne;

    @NonNull
    public final CircularRevealLinearLayout rowTwo;

    @NonNull
    public final CircularRevealLinearLayout rowThree;

    @NonNull
    public final CircularRevealLinearLayout rowFour;

    @NonNull
    public final CircularRevealLinearLayout rowFive;

    @NonNull
    public final CircularRevealLinearLayout rowSix;

    @NonNull
    public final CircularRevealLinearLayout rowSeven;

    @NonNull
    public final CircularRevealLinearLayout rowEight;

    @NonNull
    public final CircularRevealLinearLayout rowNine;

    @NonNull
    public final CircularRevealLinearLayout rowTen;

    @NonNull
    public final CircularRevealLinearLayout rowEleven;

    @NonNull
    public final CircularRevealLinearLayout rowTwelve;

    @NonNull
    public final CircularRevealLinearLayout rowThirteen;

    @NonNull
    public final CircularRevealLinearLayout rowFourteen;

    @NonNull
    public final CircularRevealLinearLayout rowFifteen;

    @NonNull
    public final CircularRevealLinearLayout rowSixteen;

    @NonNull
    public final CircularRevealLinearLayout rowSeventeen;

    @NonNull
    public final CircularRevealLinearLayout rowEighteen;

    @NonNull
    public final CircularRevealLinearLayout rowNineteen;

    @NonNull
    public final CircularRevealLinearLayout rowTwenty;

    @NonNull
    public final CircularRevealLinearLayout rowTwentyOne;

    @NonNull
    public final CircularRevealLinearLayout rowTwentyTwo;

    @NonNull
    public final CircularRevealLinearLayout rowTwentyThree;

    @NonNull
    public final CircularRevealLinearLayout rowTwentyFour;

    /**
     * First of 30 AGMG_CustomTextView fields. Only labelTwelve through labelTwentyNine are passed
     * as one unbroken run; the other labels sit singly or in short groups across the argument
     * list, between views of other types.
     */
    @NonNull
    public final AGMG_CustomTextView labelOne;

    @NonNull
    public final AGMG_CustomTextView labelTwo;

    @NonNull
    public final AGMG_CustomTextView labelThree;

    @NonNull
    public final AGMG_CustomTextView labelFour;

    @NonNull
    public final AGMG_CustomTextView labelFive;

    @NonNull
    public final AGMG_CustomTextView labelSix;

    @NonNull
    public final AGMG_CustomTextView labelSeven;

    @NonNull
    public final AGMG_CustomTextView labelEight;

    @NonNull
    public final AGMG_CustomTextView labelNine;

    @NonNull
    public final AGMG_CustomTextView labelTen;

    @NonNull
    public final AGMG_CustomTextView labelEleven;

    @NonNull
    public final AGMG_CustomTextView labelTwelve;

    @NonNull
    public final AGMG_CustomTextView labelThirteen;

    @NonNull
    public final AGMG_CustomTextView labelFourteen;

    @NonNull
    public final AGMG_CustomTextView labelFifteen;

    @NonNull
    public final AGMG_CustomTextView labelSixteen;

    @NonNull
    public final AGMG_CustomTextView labelSeventeen;

    @NonNull
    public final AGMG_CustomTextView labelEighteen;

    @NonNull
    public final AGMG_CustomTextView labelNineteen;

    @NonNull
    public final AGMG_CustomTextView labelTwenty;

    @NonNull
    public final AGMG_CustomTextView labelTwentyOne;

    @NonNull
    public final AGMG_CustomTextView labelTwentyTwo;

    @NonNull
    public final AGMG_CustomTextView labelTwentyThree;

    @NonNull
    public final AGMG_CustomTextView labelTwentyFour;

    @NonNull
    public final AGMG_CustomTextView labelTwentyFive;

    @NonNull
    public final AGMG_CustomTextView labelTwentySix;

    @NonNull
    public final AGMG_CustomTextView labelTwentySeven;

    @NonNull
    public final AGMG_CustomTextView labelTwentyEight;

    @NonNull
    public final AGMG_CustomTextView labelTwentyNine;

    @NonNull
    public final AGMG_CustomTextView labelThirty;

    /**
     * Same type as the numbered labels but kept apart from them; its argument is the fourth, after
     * contentLayout.
     */
    @NonNull
    public final AGMG_CustomTextView titleText;

    /**
     * The only SwitchButton held here; its argument comes right after collapsingToolbar.
     */
    @NonNull
    public final SwitchButton switchButton;

    /**
     * First of 21 plain View fields, passed in two runs: dividerOne through dividerEight right
     * after cardEight, and dividerNine through dividerTwentyOne as the final thirteen arguments.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    @NonNull
    public final View dividerSeven;

    @NonNull
    public final View dividerEight;

    @NonNull
    public final View dividerNine;

    @NonNull
    public final View dividerTen;

    @NonNull
    public final View dividerEleven;

    @NonNull
    public final View dividerTwelve;

    @NonNull
    public final View dividerThirteen;

    @NonNull
    public final View dividerFourteen;

    @NonNull
    public final View dividerFifteen;

    @NonNull
    public final View dividerSixteen;

    @NonNull
    public final View dividerSeventeen;

    @NonNull
    public final View dividerEighteen;

    @NonNull
    public final View dividerNineteen;

    @NonNull
    public final View dividerTwenty;

    @NonNull
    public final View dividerTwentyOne;

    /**
     * Filled from the fifth argument, between titleText and imageOne.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * An AndroidX Toolbar whose argument sits between rowTwentyTwo and rowTwentyThree.
     */
    @NonNull
    public final Toolbar toolbar;

    public SettingsScreenBinding(
            @NonNull CircularRevealRelativeLayout rootNode,
            @NonNull FrameLayout frameContainer,

            @NonNull CircularRevealLinearLayout contentLayout,
            @NonNull AGMG_CustomTextView titleText,
            @NonNull AppBarLayout appBar,
            @NonNull ShapeableImageView imageOne,
            @NonNull ShapeableImageView imageTwo,
            @NonNull ShapeableImageView imageThree,
            @NonNull ShapeableImageView imageFour,
            @NonNull ShapeableImageView imageFive,
            @NonNull ShapeableImageView imageSix,
            @NonNull ShapeableImageView imageSeven,
            @NonNull ShapeableImageView imageEight,
            @NonNull ShapeableImageView imageNine,
            @NonNull ShapeableImageView imageTen,
            @NonNull ShapeableImageView imageEleven,
            @NonNull ShapeableImageView imageTwelve,
            @NonNull ShapeableImageView imageThirteen,
            @NonNull ShapeableImageView imageFourteen,
            @NonNull ShapeableImageView imageFifteen,
            @NonNull ShapeableImageView imageSixteen,
            @NonNull ShapeableImageView imageSeventeen,
            @NonNull ShapeableImageView imageEighteen,
            @NonNull ShapeableImageView imageNineteen,
            @NonNull ShapeableImageView imageTwenty,
            @NonNull ShapeableImageView imageTwentyOne,
            @NonNull ShapeableImageView imageTwentyTwo,
            @NonNull ShapeableImageView imageTwentyThree,
            @NonNull ShapeableImageView imageTwentyFour,
            @NonNull ShapeableImageView imageTwentyFive,
            @NonNull CircularRevealLinearLayout innerLayout,
            @NonNull AGMG_CustomTextView labelOne,
            @NonNull AGMG_CustomTextView labelTwo,
            @NonNull CardView cardOne,
            @NonNull CardView cardTwo,
            @NonNull CardView cardThree,
            @NonNull CardView cardFour,
            @NonNull CardView cardFive,
            @NonNull CardView cardSix,
            @NonNull CardView cardSeven,
            @NonNull CardView cardEight,
            @NonNull View dividerOne,
            @NonNull View dividerTwo,
            @NonNull View dividerThree,
            @NonNull View dividerFour,
            @NonNull View dividerFive,
            @NonNull View dividerSix,
            @NonNull View dividerSeven,
            @NonNull View dividerEight,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull SwitchButton switchButton,
            @NonNull AGMG_CustomTextView labelThree,
            @NonNull AGMG_CustomTextView labelFour,
            @NonNull AGMG_CustomTextView labelFive,
            @NonNull CircularRevealLinearLayout rowOne,
            @NonNull AGMG_CustomTextView labelSix,
            @NonNull CircularRevealLinearLayout rowTwo,
            @NonNull AGMG_CustomTextView labelSeven,
            @NonNull CircularRevealLinearLayout rowThree,
            @NonNull CircularRevealLinearLayout rowFour,
            @NonNull CircularRevealLinearLayout rowFive,
            @NonNull CircularRevealLinearLayout rowSix,
            @NonNull CircularRevealLinearLayout rowSeven,
            @NonNull CircularRevealLinearLayout rowEight,
            @NonNull CircularRevealLinearLayout rowNine,
            @NonNull CircularRevealLinearLayout rowTen,
            @NonNull CircularRevealLinearLayout rowEleven,
            @NonNull CircularRevealLinearLayout rowTwelve,
            @NonNull CircularRevealLinearLayout rowThirteen,
            @NonNull CircularRevealLinearLayout rowFourteen,
            @NonNull CircularRevealLinearLayout rowFifteen,
            @NonNull CircularRevealLinearLayout rowSixteen,
            @NonNull CircularRevealLinearLayout rowSeventeen,
            @NonNull CircularRevealLinearLayout rowEighteen,
            @NonNull CircularRevealLinearLayout rowNineteen,
            @NonNull CircularRevealRelativeLayout headerLayout,
            @NonNull LibFrameLayout adContainer,
            @NonNull CircularRevealLinearLayout rowTwenty,
            @NonNull AGMG_CustomTextView labelEight,
            @NonNull CircularRevealLinearLayout rowTwentyOne,
            @NonNull AGMG_CustomTextView labelNine,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AGMG_CustomTextView labelTen,
            @NonNull FrameLayout frameSecondary,
            @NonNull AGMG_CustomTextView labelEleven,
            @NonNull CircularRevealLinearLayout rowTwentyTwo,
            @NonNull Toolbar toolbar,
            @NonNull CircularRevealLinearLayout rowTwentyThree,
            @NonNull AGMG_CustomTextView labelTwelve,
            @NonNull AGMG_CustomTextView labelThirteen,
            @NonNull AGMG_CustomTextView labelFourteen,
            @NonNull AGMG_CustomTextView labelFifteen,
            @NonNull AGMG_CustomTextView labelSixteen,
            @NonNull AGMG_CustomTextView labelSeventeen,
            @NonNull AGMG_CustomTextView labelEighteen,
            @NonNull AGMG_CustomTextView labelNineteen,
            @NonNull AGMG_CustomTextView labelTwenty,
            @NonNull AGMG_CustomTextView labelTwentyOne,
            @NonNull AGMG_CustomTextView labelTwentyTwo,
            @NonNull AGMG_CustomTextView labelTwentyThree,
            @NonNull AGMG_CustomTextView labelTwentyFour,
            @NonNull AGMG_CustomTextView labelTwentyFive,
            @NonNull AGMG_CustomTextView labelTwentySix,
            @NonNull AGMG_CustomTextView labelTwentySeven,
            @NonNull AGMG_CustomTextView labelTwentyEight,
            @NonNull AGMG_CustomTextView labelTwentyNine,
            @NonNull CircularRevealLinearLayout rowTwentyFour,
            @NonNull AGMG_CustomTextView labelThirty,
            @NonNull View dividerNine,
            @NonNull View dividerTen,
            @NonNull View dividerEleven,
            @NonNull View dividerTwelve,
            @NonNull View dividerThirteen,
            @NonNull View dividerFourteen,
            @NonNull View dividerFifteen,
            @NonNull View dividerSixteen,
            @NonNull View dividerSeventeen,
            @NonNull View dividerEighteen,
            @NonNull View dividerNineteen,
            @NonNull View dividerTwenty,
            @NonNull View dividerTwentyOne) {
        // rootNode is stored as rootLayout; headerLayout, of the same type, is assigned much later
        // from its own argument.
        this.rootLayout = rootNode;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        // Only references are copied; no view property is read or changed and no listener is
        // attached, so building the holder has no effect on the views.
        this.titleText = titleText;
        this.appBar = appBar;
        // The image run is assigned in the same numeric order in which its arguments arrive.
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.imageTwelve = imageTwelve;
        this.imageThirteen = imageThirteen;
        this.imageFourteen = imageFourteen;

        this.imageFifteen = imageFifteen;

        this.imageSixteen = imageSixteen;

        this.imageSeventeen = imageSeventeen;

        this.imageEighteen = imageEighteen;

        this.imageNineteen = imageNineteen;

        this.imageTwenty = imageTwenty;

        this.imageTwentyOne = imageTwentyOne;


        this.imageTwentyTwo = imageTwentyTwo;
        this.imageTwentyThree = imageTwentyThree;

        this.imageTwentyFour = imageTwentyFour;

        this.imageTwentyFive = imageTwentyFive;

        // Assignments keep following argument order rather than declaration order, so this block
        // mirrors the parameter list line for line.
        this.innerLayout = innerLayout;

        this.labelOne = labelOne;

        this.labelTwo = labelTwo;

        // The cards are assigned as one run, matching their contiguous arguments.
        this.cardOne = cardOne;

        this.cardTwo = cardTwo;


        this.cardThree = cardThree;

        this.cardFour = cardFour;

        this.cardFive = cardFive;

        this.cardSix = cardSix;

        this.cardSeven = cardSeven;

        this.cardEight = cardEight;

        // First divider run; the rest, from dividerNine, are assigned at the very end.
        this.dividerOne = dividerOne;

        this.dividerTwo = dividerTwo;

        this.dividerThree = dividerThree;

        this.dividerFour = dividerFour;


        this.dividerFive = dividerFive;

        this.dividerSix = dividerSix;

        this.dividerSeven = dividerSeven;

        this.dividerEight = dividerEight;

        // collapsingToolbar and switchButton are assigned between the first divider run and the
        // scattered labels, just as their arguments are placed.
        this.collapsingToolbar = collapsingToolbar;

        this.switchButton = switchButton;

        this.labelThree = labelThree;

        this.labelFour = labelFour;

        this.labelFive = labelFive;

        // From here rows and labels alternate, matching their interleaved arguments.
        this.rowOne = rowOne;

        this.labelSix = labelSix;

        this.rowTwo = rowTwo;

        this.labelSeven = labelSeven;

        // rowThree through rowNineteen are assigned back to back.
        this.rowThree = rowThree;

        this.rowFour = rowFour;

        this.rowFive = rowFive;

        this.rowSix = rowSix;

        this.rowSeven = rowSeven;

        this.rowEight = rowEight;

        this.rowNine = rowNine;

        this.rowTen = rowTen;

        this.rowEleven = rowEleven;

        this.rowTwelve = rowTwelve;

        this.rowThirteen = rowThirteen;

        this.rowFourteen = rowFourteen;

        this.rowFifteen = rowFifteen;


        this.rowSixteen = rowSixteen;

        this.rowSeventeen = rowSeventeen;

        this.rowEighteen = rowEighteen;

        this.rowNineteen = rowNineteen;

        // headerLayout and adContainer are assigned between the row runs, where their arguments
        // sit.
        this.headerLayout = headerLayout;

        this.adContainer = adContainer;

        this.rowTwenty = rowTwenty;

        this.labelEight = labelEight;

        this.rowTwentyOne = rowTwentyOne;

        this.labelNine = labelNine;

        // avatarImage is assigned among the labels, not with the numbered images.
        this.avatarImage = avatarImage;

        this.labelTen = labelTen;

        this.frameSecondary = frameSecondary;

        this.labelEleven = labelEleven;

        this.rowTwentyTwo = rowTwentyTwo;

        // toolbar is assigned between rowTwentyTwo and rowTwentyThree, away from appBar.
        this.toolbar = toolbar;

        this.rowTwentyThree = rowTwentyThree;

        // labelTwelve through labelTwentyNine are assigned as the one unbroken label run.
        this.labelTwelve = labelTwelve;

        this.labelThirteen = labelThirteen;

        this.labelFourteen = labelFourteen;

        this.labelFifteen = labelFifteen;

        this.labelSixteen = labelSixteen;

        this.labelSeventeen = labelSeventeen;

        this.labelEighteen = labelEighteen;

        this.labelNineteen = labelNineteen;

        this.labelTwenty = labelTwenty;

        this.labelTwentyOne = labelTwentyOne;

        this.labelTwentyTwo = labelTwentyTwo;

        this.labelTwentyThree = labelTwentyThree;

        this.labelTwentyFour = labelTwentyFour;

        this.labelTwentyFive = labelTwentyFive;

        this.labelTwentySix = labelTwentySix;

        this.labelTwentySeven = labelTwentySeven;

        this.labelTwentyEight = labelTwentyEight;

        this.labelTwentyNine = labelTwentyNine;

        // rowTwentyFour and labelThirty come just before the final divider run.
        this.rowTwentyFour = rowTwentyFour;

        this.labelThirty = labelThirty;

        // Second divider run: the last thirteen arguments in numeric order.
        this.dividerNine = dividerNine;


        this.dividerTen = dividerTen;

        this.dividerEleven = dividerEleven;

        this.dividerTwelve = dividerTwelve;

        this.dividerThirteen = dividerThirteen;

        this.dividerFourteen = dividerFourteen;

        this.dividerFifteen = dividerFifteen;

        this.dividerSixteen = dividerSixteen;

        this.dividerSeventeen = dividerSeventeen;

        this.dividerEighteen = dividerEighteen;

        this.dividerNineteen = dividerNineteen;

        this.dividerTwenty = dividerTwenty;

        // Last assignment; after it all 121 final fields are set, as Java requires before the
        // constructor can return.
        this.dividerTwentyOne = dividerTwentyOne;
    }
}
