/*
 * Time picker callback that turns the chosen hour and minute into a schedule on one of two
 * targets. Kind 0 expects a MessageComposeFragment, and every other kind expects an
 * AGMG_TextMessageActivity; a mismatched target throws ClassCastException. Both branches combine
 * the target's stored year, month and day with the new time, zero the seconds and show the
 * schedule panel. They then slide two views down while shrinking one, attach end listeners, and
 * store and display the resulting time.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TimePicker;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Typed as Object because its class depends on kind.
     */
    public final Object target;
    public final int kind;

    public TimeSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onTimeSet(TimePicker view, int hour, int minute) {
        switch (this.kind) {
            case 0:
                ((MessageComposeFragment) this.target).scheduledHour = hour;
                ((MessageComposeFragment) this.target).scheduledMinute = minute;
                // getInstance starts at the current moment, and the fields set below overwrite the
                // date and time parts.
                Calendar cal = Calendar.getInstance();

                // Calendar months are zero-based. The default calendar is lenient, so an
                // out-of-range value rolls over; a month of 12 becomes January of the next year.
                // Set values are only combined when the time is computed, so the order of these
                // set calls does not matter.
                cal.set(Calendar.MONTH, ((MessageComposeFragment) this.target).scheduledMonth);
                cal.set(Calendar.YEAR, ((MessageComposeFragment) this.target).scheduledYear);
                cal.set(Calendar.DAY_OF_MONTH, ((MessageComposeFragment) this.target).scheduledDay);

                // Reads back the hour and minute just stored on the fragment.
                cal.set(Calendar.HOUR_OF_DAY, ((MessageComposeFragment) this.target).scheduledHour);
                cal.set(Calendar.MINUTE, ((MessageComposeFragment) this.target).scheduledMinute);
                cal.set(Calendar.SECOND, 0);

                ((MessageComposeFragment) this.target).binding.cardContainer.setVisibility(View.VISIBLE);
                // Both translations keep x fixed and move y from 0 to 1.0 of the view's own
                // height, sliding the view down by its full height.
                final Animation outAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
                );

                final Animation inAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
                );

                outAnimation.setDuration(300);
                inAnimation.setDuration(300);

                // With fill enabled and fill after set, each view stays at its shifted position
                // once its 300 ms slide ends.
                outAnimation.setFillAfter(true);
                inAnimation.setFillAfter(true);

                outAnimation.setFillEnabled(true);
                inAnimation.setFillEnabled(true);

                // tailPanel shrinks from 1 to 0.5 to 0.3 over 400 ms, which outlasts the 300 ms
                // slides.
                final AnimatorSet bouncer = new AnimatorSet();
                // Each view is scaled around its pivot through the keyframes 1, 0.5 and 0.3.
                bouncer.playTogether(
                        ObjectAnimator.ofFloat(((MessageComposeFragment) this.target).binding.tailPanel, "scaleX", 1f, 0.5f, 0.3f),
                        ObjectAnimator.ofFloat(((MessageComposeFragment) this.target).binding.tailPanel, "scaleY", 1f, 0.5f, 0.3f)
                );
                // The accelerating interpolator makes the shrink slow at first and fast at the
                // end.
                bouncer.setInterpolator(new AccelerateInterpolator());
                bouncer.setDuration(400);

                ((MessageComposeFragment) this.target).binding.tailPanel.startAnimation(outAnimation);
                ((MessageComposeFragment) this.target).binding.inputPanel.startAnimation(inAnimation);
                // tailPanel both slides and shrinks, while inputPanel only slides.
                bouncer.start();

                // These listeners are attached after startAnimation, but view animations only
                // begin on the next drawn frame, so their end callbacks still arrive.
                inAnimation.setAnimationListener(new AnimationEndListener((MessageComposeFragment) this.target, 4));
                outAnimation.setAnimationListener(new AnimationEndListener((MessageComposeFragment) this.target, 5));

                ((MessageComposeFragment) this.target).lastLoadTime = cal.getTimeInMillis();
                ((MessageComposeFragment) this.target).binding.scheduleTimeText.setText(OtpUtils.formatDateTime(((MessageComposeFragment) this.target).requireActivity(), cal.getTimeInMillis()));
                break;
            default:
                ((AGMG_TextMessageActivity) this.target).scheduledHour = hour;
                ((AGMG_TextMessageActivity) this.target).scheduledMinute = minute;
                // Mirrors the fragment branch, reading the date parts from the activity.
                Calendar cal2 = Calendar.getInstance();
                cal2.set(Calendar.MONTH, ((AGMG_TextMessageActivity) this.target).scheduledMonth);
                cal2.set(Calendar.YEAR, ((AGMG_TextMessageActivity) this.target).scheduledYear);
                cal2.set(Calendar.DAY_OF_MONTH, ((AGMG_TextMessageActivity) this.target).scheduledDay);

                cal2.set(Calendar.HOUR_OF_DAY, ((AGMG_TextMessageActivity) this.target).scheduledHour);
                cal2.set(Calendar.MINUTE, ((AGMG_TextMessageActivity) this.target).scheduledMinute);
                cal2.set(Calendar.SECOND, 0);
                // binding is read as a static field of the activity class, not through target.
                AGMG_TextMessageActivity.binding.scheduleLayout.setVisibility(View.VISIBLE);
                final Animation out = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f

                );

                final Animation in = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
                );

                out.setDuration(300);
                in.setDuration(300);

                out.setFillAfter(true);
                in.setFillAfter(true);
                out.setFillEnabled(true);
                in.setFillEnabled(true);

                final AnimatorSet bouncer2 = new AnimatorSet();
                bouncer2.playTogether(
                        ObjectAnimator.ofFloat(AGMG_TextMessageActivity.binding.scalingView, "scaleX", 1f, 0.5f, 0.3f),
                        ObjectAnimator.ofFloat(AGMG_TextMessageActivity.binding.scalingView, "scaleY", 1f, 0.5f, 0.3f)
                );
                bouncer2.setInterpolator(new AccelerateInterpolator());
                bouncer2.setDuration(400);


                // scalingView receives the slide and the scale, while slidingView only slides.
                AGMG_TextMessageActivity.binding.scalingView.startAnimation(out);
                AGMG_TextMessageActivity.binding.slidingView.startAnimation(in);
                bouncer2.start();

                // These end listeners receive only a code, not the target.
                in.setAnimationListener(new AnimationEndResetListener(5));

                out.setAnimationListener(new AnimationEndResetListener(6));

                ((AGMG_TextMessageActivity) this.target).scheduledTime = cal2.getTimeInMillis();

                AGMG_TextMessageActivity.binding.scheduleTimeText.setText(OtpUtils.formatDateTime(((AGMG_TextMessageActivity) this.target), cal2.getTimeInMillis()));
                break;
        }
    }
}
