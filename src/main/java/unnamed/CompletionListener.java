/*
 * Listens for a MediaPlayer clip to finish. It then resets the progress bar and play button of one
 * audio row, held in an ItemViewHolder2, using its owning ContactRepository's activity to load the
 * icon.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanmetor.messages.smstexting.R;

/**
 * Resets an audio row when its clip has played to the end: the bar rewinds and the button shows
 * the paused state again. Variant 0 is the row's seekBar/playButton pair, the others its
 * audioSeekBar/audioPlayButton pair.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final ContactRepository owner;
    public final ItemViewHolder2 holder;
    public final int variant;

    public CompletionListener(ContactRepository owner, ItemViewHolder2 holder, int variant) {
        this.owner = owner;
        this.holder = holder;
        this.variant = variant;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The binding is read when the clip ends, not when the listener is made, so a recycled
        // holder gives its current views; iv_audio_puase is the same icon bindAudio shows for a
        // row that is not playing.
        AudioItemViews views = holder.binding;
        ((SeekBar) (variant == 0 ? views.seekBar : views.audioSeekBar)).setProgress(0);
        ((ShapeableImageView) (variant == 0 ? views.playButton : views.audioPlayButton))
                .setImageDrawable(ContextCompat.getDrawable(owner.activity, R.drawable.iv_audio_puase));
    }
}
