/*
 * Looks up the audio message row's views once, so an adapter can show either the received or the
 * sent half and reach its controls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmetor.messages.smstexting.R;

/**
 * View binding of item_audio (written by hand). The received half holds seekBar, playButton and
 * its clip time titleView; the sent half audioSeekBar, audioPlayButton and subtitleView. A tap on
 * a bubble shows or hides the time under it (collapsibleText received, secondCollapsibleText sent).
 */
public final class AudioItemViews {
    public View root, chatTime, receiveHalf, sendHalf, receiveLayout, sendLayout;
    public View seekBar, playButton, titleView, audioSeekBar, audioPlayButton, subtitleView;
    public View collapsibleText, secondCollapsibleText, detailText;

    public static AudioItemViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater.inflate returns parent instead of the new row, so bind
        // would then search from the parent.
        return bind(inflater.inflate(R.layout.item_audio, parent, attach));
    }

    public static AudioItemViews bind(View root) {
        AudioItemViews b = new AudioItemViews();
        b.root = root;
        b.chatTime = root.findViewById(R.id.chat_time);
        b.receiveLayout = root.findViewById(R.id.receive_audio_layout);
        b.sendLayout = root.findViewById(R.id.send_audio_layout);
        // The halves are taken as the direct parents of the two layouts, so this depends on each
        // layout sitting exactly one level inside its half.
        b.receiveHalf = (View) b.receiveLayout.getParent();
        b.sendHalf = (View) b.sendLayout.getParent();
        b.seekBar = root.findViewById(R.id.receive_audio_seekbar);
        b.playButton = root.findViewById(R.id.receive_audio_play);
        b.titleView = root.findViewById(R.id.receive_audio_time);
        b.audioSeekBar = root.findViewById(R.id.send_audio_seekbar);
        b.audioPlayButton = root.findViewById(R.id.send_audio_play);
        b.subtitleView = root.findViewById(R.id.send_audio_time);
        // collapsibleText and detailText name the same view, so changing one changes the other.
        b.collapsibleText = b.detailText = root.findViewById(R.id.receive_time);
        b.secondCollapsibleText = root.findViewById(R.id.send_time);
        return b;
    }
}
