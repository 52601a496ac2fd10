/*
 * Resets views of the text message activity when an animation ends, and an integer action id fixed
 * at construction chooses the reset. Each instance is attached as an Animation.AnimationListener.
 * Only onAnimationEnd touches views. It reads the panels through the activity's static instance at
 * that moment, so the instance and its panel fields must still be set when the animation finishes,
 * or the field access throws NullPointerException. The start and repeat callbacks and the private
 * methods change nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

public final class AnimationEndResetListener implements Animation.AnimationListener {
    /**
     * Selects the branch in onAnimationEnd. The ids fall into four kinds of reset, and any id
     * outside 0 to 22 gets the panel reset.
     */
    public final int actionId;

    /**
     * Any int is accepted with no range check, because unknown ids already fall through to the
     * panel reset.
     */
    public AnimationEndResetListener(int i) {
        this.actionId = i;
    }

    /**
     * The Animation argument is ignored, so the stored id alone decides which views are reset,
     * whichever animation ended.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        int i = this.actionId;
        // Even ids 0 through 18, and id 22, hide both primaryPanel and secondaryPanel and then
        // clear primaryPanel's animation. The animation on secondaryPanel is left as it is.
        if (i == 0) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 1) {
            // Odd ids 1 through 17, and id 21, only clear the animation on panel and leave its
            // visibility unchanged.
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 2) {
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 3) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 4) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 5) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 6) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 7) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 8) {
            // Id 8 is even, so it repeats the id 0 reset: both panels become GONE and
            // primaryPanel's animation is cleared.
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 9) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 10) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 11) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 12) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 13) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 14) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 15) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 16) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 17) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i == 18) {
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        } else if (i == 19) {
            // Id 19 is the only case that touches bottomPanel.
            AGMG_TextMessageActivity.instance.bottomPanel.clearAnimation();
        } else if (i == 20) {
            // Id 20 is the only case that touches overlay.
            AGMG_TextMessageActivity.instance.overlay.clearAnimation();
        } else if (i == 21) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else if (i != 22) {
            AGMG_TextMessageActivity.instance.panel.clearAnimation();
        } else {
            // Reached only for id 22, which gets the same hide-and-clear reset as the even ids.
            AGMG_TextMessageActivity.instance.primaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.secondaryPanel.setVisibility(View.GONE);
            AGMG_TextMessageActivity.instance.primaryPanel.clearAnimation();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Reads the id but takes no action, so repeats leave every view untouched.
        int actionId = this.actionId;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // As with repeat, nothing changes at start, so views keep their state until the end
        // callback runs.
        int actionId = this.actionId;
    }

    /**
     * Empty body, like each private noop method that follows. None of them reads the id or changes
     * a view.
     */
    private final void noopA(Animation animation) {
    }

    private final void noopB(Animation animation) {
    }

    private final void noopC(Animation animation) {
    }

    private final void noopD(Animation animation) {
    }

    private final void noopE(Animation animation) {
    }

    private final void noopF(Animation animation) {
    }

    private final void noopG(Animation animation) {
    }

    private final void noopH(Animation animation) {
    }

    private final void noopI(Animation animation) {
    }

    private final void noopJ(Animation animation) {
    }

    private final void noopK(Animation animation) {
    }

    private final void noopL(Animation animation) {
    }

    private final void noopM(Animation animation) {
    }

    private final void noopN(Animation animation) {
    }

    private final void noopO(Animation animation) {
    }

    private final void noopP(Animation animation) {
    }

    private final void noopQ(Animation animation) {
    }

    private final void noopR(Animation animation) {
    }

    private final void noopS(Animation animation) {
    }

    private final void noopT(Animation animation) {
    }

    private final void noopU(Animation animation) {
    }

    private final void noopV(Animation animation) {
    }

    private final void noopLowerA(Animation animation) {
    }

    private final void noopLowerB(Animation animation) {
    }

    private final void noopLowerC(Animation animation) {
    }

    private final void noopLowerD(Animation animation) {
    }

    private final void noopLowerE(Animation animation) {
    }

    private final void noopLowerF(Animation animation) {
    }

    private final void noopLowerG(Animation animation) {
    }

    private final void noopLowerH(Animation animation) {
    }

    private final void noopLowerI(Animation animation) {
    }

    private final void noopLowerJ(Animation animation) {
    }

    private final void noopLowerK(Animation animation) {
    }

    private final void noopLowerL(Animation animation) {
    }

    private final void noopLowerM(Animation animation) {
    }

    private final void noopLowerN(Animation animation) {
    }

    private final void noopLowerO(Animation animation) {
    }

    private final void noopLowerP(Animation animation) {
    }

    private final void noopLowerQ(Animation animation) {
    }

    private final void noopLowerR(Animation animation) {
    }

    private final void noopLowerS(Animation animation) {
    }

    private final void noopLowerT(Animation animation) {
    }

    private final void noopLowerU(Animation animation) {
    }

    private final void noopLowerV(Animation animation) {
    }

    private final void noopLowerW(Animation animation) {
    }

    private final void noopLowerX(Animation animation) {
    }

    private final void noopLowerY(Animation animation) {
    }

    private final void noopLowerZ(Animation animation) {
    }
}
