/*
 * Releases the player after playback, so the player cannot be used again.
 */
package unnamed;

import android.media.MediaPlayer;

/** Frees a one-shot sound's player once it has played. */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
