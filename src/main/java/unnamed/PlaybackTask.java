/*
 * One thread runs per started clip. It polls the shared static player twice a second and posts the
 * position to the row's seek bar and time label on the activity's UI thread. It ends when the
 * player is gone or not playing, or when an exception breaks the loop.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves an audio row's seek bar and clip time along while the shared player plays (SmsItemClickListener
 * starts it with a new clip). Variant 0 is the row's seekBar/titleView pair, the others its
 * audioSeekBar/subtitleView pair; the bar reaching the clip's end lets AudioSeekListener reset the row.
 */
public final class PlaybackTask extends Thread {
    public final ContactRepository owner;
    public final RecyclerView.ViewHolder holder;
    public final ItemViewHolder2 binding;
    public final int variant;

    public PlaybackTask(ContactRepository owner, RecyclerView.ViewHolder holder, ItemViewHolder2 binding, int variant) {
        this.owner = owner;
        this.holder = holder;
        this.binding = binding;
        this.variant = variant;
        // A daemon thread does not keep the process alive while it polls.
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            MediaPlayer player;
            while ((player = ContactRepository.mediaPlayer) != null && player.isPlaying()) {
                int position = player.getCurrentPosition();
                int seconds = position / 1000;
                SeekBar bar = (SeekBar) (variant == 0 ? binding.binding.seekBar : binding.binding.audioSeekBar);
                owner.activity.runOnUiThread(() -> bar.setProgress(position));
                // The position is in milliseconds: 83500 ms gives 83 s, shown as "01:23".
                // TextSetter kind 6 or 9 picks the label that belongs to the variant.
                owner.activity.runOnUiThread(new TextSetter(binding, String.format("%02d:%02d", seconds / 60, seconds % 60), variant == 0 ? 6 : 9));
                Thread.sleep(500L);
            }
        } catch (Exception e) {
            // the player was released under the loop, or the thread was stopped
            LogUtils.logError(e, new StringBuilder("playback: "), "AGMG_SMSAdapter");
        }
    }
}
