/*
 * Resets audio playback when a seek bar reaches its end and moves playback when the user drops the
 * thumb, for several item layouts. Every variant works on the one static
 * ContactRepository.mediaPlayer, so a bar in one row acts on whatever player is current. When
 * progress equals the player's duration, the listener stops the player, zeroes the bar and posts
 * the formatted length to the UI thread. It then builds a fresh player for audioUri and swaps the
 * play button image. When a drag ends, it seeks the shared player to the bar's progress.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.SeekBar;
import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Seek bar listener for audio items. Variant 0 uses binding.seekBar and binding.playButton. The other variants
 * use binding.audioSeekBar and binding.audioPlayButton, and differ only in the TextSetter code (9, 12, 15). All of them
 * share the static ContactRepository.mediaPlayer.
 */
public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Provides the activity used to post to the UI thread, to build the replacement player and to
     * load the button drawable.
     */
    public final ContactRepository adapter;
    /**
     * Source for the player that is rebuilt once playback reaches the end.
     */
    public final Uri audioUri;
    public final ItemViewHolder2 holder;
    /**
     * 0 selects the seekBar and playButton bindings; any other value selects the audio-prefixed
     * ones.
     */
    public final int variant;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress is compared with getDuration(), so the bar is expected to run on the player's
        // millisecond scale; only an exact match triggers the reset.
        switch (this.variant) {
            case 0:
                MediaPlayer mediaPlayer = ContactRepository.mediaPlayer;
                // A null shared player means nothing is loaded, so the callback does nothing.
                if (mediaPlayer != null && i == mediaPlayer.getDuration()) {
                    // Stopping first means later calls on this player find it stopped; it is
                    // replaced a few lines below.
                    ContactRepository.mediaPlayer.stop();
                    ((SeekBar) this.holder.binding.seekBar).setProgress(0);
                    try {
                        // Whole seconds, truncated, so 95999 ms becomes 95.
                        int duration = ContactRepository.mediaPlayer.getDuration() / 1000;
                        // Under an hour the text is mm:ss, otherwise hh:mm:ss. For 95 s the hours
                        // are 0, minutes are 95/60 = 1 and seconds are 95 - 60 = 35, giving
                        // "01:35". For 3725 s: hours 1, minutes 62 - 60 = 2, seconds 3725 - 3600 -
                        // 120 = 5, giving "01:02:05".
                        String time = duration / 3600 == 0 ? String.format("%02d:%02d", Integer.valueOf((duration / 60) - ((duration / 3600) * 60)), Integer.valueOf((duration - ((duration / 3600) * 3600)) - (((duration / 60) - ((duration / 3600) * 60)) * 60))) : String.format("%02d:%02d:%02d", Integer.valueOf(duration / 3600), Integer.valueOf((duration / 60) - ((duration / 3600) * 60)), Integer.valueOf((duration - ((duration / 3600) * 3600)) - (((duration / 60) - ((duration / 3600) * 60)) * 60)));
                        // The text is handed to TextSetter with this holder on the UI thread
                        // rather than written here.
                        this.adapter.activity.runOnUiThread(new TextSetter(this.holder, time, 6));
                    } catch (Exception e) {
                        LogUtils.logException(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                    }
                    // The new player starts from the beginning for the next play.
                    // MediaPlayer.create returns null on failure, which leaves the shared field
                    // null so later callbacks skip their work.
                    ContactRepository.mediaPlayer = MediaPlayer.create(this.adapter.activity, this.audioUri);
                    ((ShapeableImageView) this.holder.binding.playButton).setImageDrawable(ContextCompat.getDrawable(this.adapter.activity, R.drawable.iv_audio_puase));
                    return;
                }
                return;
            // Same steps as variant 0, but on the audio-prefixed seek bar and play button.
            case 1:
                MediaPlayer mediaPlayer2 = ContactRepository.mediaPlayer;
                if (mediaPlayer2 != null && i == mediaPlayer2.getDuration()) {
                    ContactRepository.mediaPlayer.stop();
                    ((SeekBar) this.holder.binding.audioSeekBar).setProgress(0);
                    try {
                        int duration2 = ContactRepository.mediaPlayer.getDuration() / 1000;
                        String time2 = duration2 / 3600 == 0 ? String.format("%02d:%02d", Integer.valueOf((duration2 / 60) - ((duration2 / 3600) * 60)), Integer.valueOf((duration2 - ((duration2 / 3600) * 3600)) - (((duration2 / 60) - ((duration2 / 3600) * 60)) * 60))) : String.format("%02d:%02d:%02d", Integer.valueOf(duration2 / 3600), Integer.valueOf((duration2 / 60) - ((duration2 / 3600) * 60)), Integer.valueOf((duration2 - ((duration2 / 3600) * 3600)) - (((duration2 / 60) - ((duration2 / 3600) * 60)) * 60)));
                        this.adapter.activity.runOnUiThread(new TextSetter(this.holder, time2, 9));
                    } catch (Exception e2) {
                        LogUtils.logException(e2, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                    }
                    ContactRepository.mediaPlayer = MediaPlayer.create(this.adapter.activity, this.audioUri);
                    ((ShapeableImageView) this.holder.binding.audioPlayButton).setImageDrawable(ContextCompat.getDrawable(this.adapter.activity, R.drawable.iv_audio_puase));
                    return;
                }
                return;
            // Same as variant 1 except for the code passed to TextSetter.
            case 2:
                MediaPlayer mediaPlayer3 = ContactRepository.mediaPlayer;
                if (mediaPlayer3 != null && i == mediaPlayer3.getDuration()) {
                    ContactRepository.mediaPlayer.stop();
                    ((SeekBar) this.holder.binding.audioSeekBar).setProgress(0);
                    try {
                        int duration3 = ContactRepository.mediaPlayer.getDuration() / 1000;
                        String time3 = duration3 / 3600 == 0 ? String.format("%02d:%02d", Integer.valueOf((duration3 / 60) - ((duration3 / 3600) * 60)), Integer.valueOf((duration3 - ((duration3 / 3600) * 3600)) - (((duration3 / 60) - ((duration3 / 3600) * 60)) * 60))) : String.format("%02d:%02d:%02d", Integer.valueOf(duration3 / 3600), Integer.valueOf((duration3 / 60) - ((duration3 / 3600) * 60)), Integer.valueOf((duration3 - ((duration3 / 3600) * 3600)) - (((duration3 / 60) - ((duration3 / 3600) * 60)) * 60)));
                        this.adapter.activity.runOnUiThread(new TextSetter(this.holder, time3, 12));
                    } catch (Exception e3) {
                        LogUtils.logException(e3, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                    }
                    ContactRepository.mediaPlayer = MediaPlayer.create(this.adapter.activity, this.audioUri);
                    ((ShapeableImageView) this.holder.binding.audioPlayButton).setImageDrawable(ContextCompat.getDrawable(this.adapter.activity, R.drawable.iv_audio_puase));
                    return;
                }
                return;
            // Taken by every variant above 2, and by negative ones too.
            default:
                MediaPlayer mediaPlayer4 = ContactRepository.mediaPlayer;
                if (mediaPlayer4 != null && i == mediaPlayer4.getDuration()) {
                    ContactRepository.mediaPlayer.stop();
                    ((SeekBar) this.holder.binding.audioSeekBar).setProgress(0);
                    try {
                        int duration4 = ContactRepository.mediaPlayer.getDuration() / 1000;
                        String time4 = duration4 / 3600 == 0 ? String.format("%02d:%02d", Integer.valueOf((duration4 / 60) - ((duration4 / 3600) * 60)), Integer.valueOf((duration4 - ((duration4 / 3600) * 3600)) - (((duration4 / 60) - ((duration4 / 3600) * 60)) * 60))) : String.format("%02d:%02d:%02d", Integer.valueOf(duration4 / 3600), Integer.valueOf((duration4 / 60) - ((duration4 / 3600) * 60)), Integer.valueOf((duration4 - ((duration4 / 3600) * 3600)) - (((duration4 / 60) - ((duration4 / 3600) * 60)) * 60)));
                        this.adapter.activity.runOnUiThread(new TextSetter(this.holder, time4, 15));
                    } catch (Exception e4) {
                        LogUtils.logException(e4, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
                    }
                    ContactRepository.mediaPlayer = MediaPlayer.create(this.adapter.activity, this.audioUri);
                    ((ShapeableImageView) this.holder.binding.audioPlayButton).setImageDrawable(ContextCompat.getDrawable(this.adapter.activity, R.drawable.iv_audio_puase));
                    return;
                }
                return;
        }
    }

    private void onSeekPaused(SeekBar seekBar) {
    }

    private void onSeekResumed(SeekBar seekBar) {
    }

    private void onSeekStarted(SeekBar seekBar) {
    }

    private void onSeekEnded(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Starting a drag changes nothing in any variant, so playback keeps running while the
        // thumb moves.
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only the release of a drag moves playback, so the player jumps once rather than on every
        // progress step; all variants act the same here.
        switch (this.variant) {
            case 0:
                MediaPlayer mediaPlayer = ContactRepository.mediaPlayer;
                if (mediaPlayer != null) {
                    // The bar's progress is passed straight in as the seek position in
                    // milliseconds.
                    mediaPlayer.seekTo(seekBar.getProgress());
                    return;
                }
                return;
            case 1:
                MediaPlayer mediaPlayer2 = ContactRepository.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.seekTo(seekBar.getProgress());
                    return;
                }
                return;
            case 2:
                MediaPlayer mediaPlayer3 = ContactRepository.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.seekTo(seekBar.getProgress());
                    return;
                }
                return;
            default:
                MediaPlayer mediaPlayer4 = ContactRepository.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.seekTo(seekBar.getProgress());
                    return;
                }
                return;
        }
    }

    /**
     * The variant must match the layout that holder's binding was inflated from, because the
     * callbacks cast that layout's views.
     */
    public AudioSeekListener(ContactRepository contactRepository, ItemViewHolder2 itemViewHolder, Uri uri, int i) {
        this.variant = i;
        this.adapter = contactRepository;
        this.holder = itemViewHolder;
        this.audioUri = uri;
    }
}
