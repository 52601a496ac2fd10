/*
 * Click handler for message list rows whose behavior is chosen by kind: kind 1 handles selection,
 * detail text and renaming, and every other kind plays or pauses the audio at uri. Playback uses
 * one MediaPlayer held statically in ContactRepository and shared by all rows, while
 * owner.selectedPosition marks the row it belongs to. A click on a different row releases the old
 * player and creates a new one; a click on the same row toggles pause and resume. Each playback
 * kind then starts a PlaybackTask and attaches completion and seek listeners, passing its own
 * variant numbers to each.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class SmsItemClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 1 for selection and detail actions; 0, 2, 3 and any other value
    * for playback, differing in widgets and the numbers passed to helpers.
    */
   public final int kind;
   public final ContactRepository owner;
   public final RecyclerView.ViewHolder holder;
   /**
    * Gives access to the row's widgets through its binding field, used for seek bars, play buttons
    * and detail text.
    */
   public final ItemViewHolder2 binding;
   /**
    * Parsed with Uri.parse by the playback kinds; kind 1 passes it unparsed to the rename dialog.
    */
   public final String uri;


   public SmsItemClickListener(
         final ContactRepository owner,
         final RecyclerView.ViewHolder holder,
         final ItemViewHolder2 binding,
         final String uri,
         final int kind) {
      this.kind = kind;
      this.owner = owner;
      this.holder = holder;
      this.binding = binding;
      this.uri = uri;
   }

   /**
    * Called on the UI thread for each tap; view is unused, since all context comes from the fields
    * set at construction.
    */
   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            try {
               // Built before the branch but only started when a new track begins; a same-row
               // toggle drops it unstarted.
               Thread thread = new PlaybackTask(owner, holder, binding, 3);
               Uri audioUri = Uri.parse(uri);
               int selectedPosition = owner.selectedPosition;
               int adapterPosition = holder.getAdapterPosition();
               Activity activity = owner.activity;
               // A different row means a new track: the shared player is stopped, released and
               // nulled before the new one is made, so only one track plays at a time.
               if (selectedPosition != adapterPosition) {
                  MediaPlayer current = ContactRepository.mediaPlayer;
                  if (current != null) {
                     current.stop();
                     ContactRepository.mediaPlayer.release();
                     ContactRepository.mediaPlayer = null;
                  }
                  // create returns null when the uri cannot be prepared; the seek bar max is then
                  // skipped and the start call below throws, which the catch logs.
                  MediaPlayer player = MediaPlayer.create(activity, audioUri);
                  ContactRepository.mediaPlayer = player;
                  if (player != null) {
                     ((SeekBar) binding.binding.audioSeekBar).setMax(player.getDuration());
                  }
                  // selectedPosition still holds the previous row here, so that row is rebound
                  // before the index moves to this one.
                  owner.notifyItemChanged(owner.selectedPosition);
                  ContactRepository.mediaPlayer.start();
                  ((ShapeableImageView) binding.binding.audioPlayButton)
                        .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                  // Starting a new track also clears the owner's multiSelect flag.
                  owner.multiSelect = false;
                  thread.start();
               } else {
                  // Same row: pause if playing, otherwise resume the existing player, swapping the
                  // button drawable between iv_audio_puase and iv_audio_play.
                  MediaPlayer current = ContactRepository.mediaPlayer;
                  if (current != null && current.isPlaying()) {
                     ContactRepository.mediaPlayer.pause();
                     ((ShapeableImageView) binding.binding.audioPlayButton)
                           .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_puase));
                  } else {
                     MediaPlayer paused = ContactRepository.mediaPlayer;
                     if (paused != null) {
                        paused.start();
                        ((ShapeableImageView) binding.binding.audioPlayButton)
                              .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                     }
                  }
               }
               // Recording this row afterwards makes the next click on it take the pause/resume
               // path instead of recreating the player.
               owner.selectedPosition = holder.getAdapterPosition();
               // Listeners are reattached after every click, including toggles; a null shared
               // player here throws into the catch below.
               ContactRepository.mediaPlayer.setOnCompletionListener(new CompletionListener(owner, binding, 2));
               ((SeekBar) binding.binding.audioSeekBar)
                     .setOnSeekBarChangeListener(new AudioSeekListener(owner, binding, audioUri, 3));
               return;
            } catch (Exception e) {
               // Failures are logged, not rethrown, so any steps already done, such as releasing
               // the old player, stay in effect.
               LogUtils.logError(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
            }
            return;
         }
         case 1: {
            boolean selectionMode = ContactRepository.selectionMode;
            // In selection mode a click toggles whether the message is selected
            if (selectionMode && holder.getAdapterPosition() > -1) {
               ArrayList list = AGMG_TextMessageActivity.selectedMessages;
               // A row already in selectedMessages is removed through SelectionHelper; otherwise
               // its message is appended to that static list shared with the activity.
               if (SelectionHelper.isSelected(holder, owner.messages, list)) {
                  SelectionHelper.deselect(holder, owner.messages, list);
               } else {
                  list.add((AGMG_TextSMSModel) owner.messages.get(holder.getAdapterPosition()));
               }
               // Refreshes the row's selected look after either change; returning here skips the
               // detail and rename handling.
               SelectionHelper.updateSelection(holder, owner);
               return;
            }
            // Outside selection mode, a type that parses to 5 opens the rename dialog and any
            // other value toggles the detail text; a non-numeric type throws
            // NumberFormatException, which is not caught here.
            if (Integer.parseInt(((AGMG_TextSMSModel) owner.messages.get(holder.getAdapterPosition())).getType()) != 5) {
               AudioItemViews views = binding.binding;
               if (((AGMG_CustomTextView) views.detailText).getVisibility() == View.VISIBLE) {
                  ((AGMG_CustomTextView) views.detailText).setVisibility(View.GONE);
               } else {
                  ((AGMG_CustomTextView) views.detailText).setVisibility(View.VISIBLE);
               }
            } else {
               owner.showRenameDialog(holder.getAdapterPosition(), uri);
            }
            return;
         }
         // Same flow as kind 0 but with seekBar and playButton, PlaybackTask variant 0 and no try
         // block, so exceptions reach the caller.
         case 2: {
            Thread thread = new PlaybackTask(owner, holder, binding, 0);
            Uri audioUri = Uri.parse(uri);
            int selectedPosition = owner.selectedPosition;
            int adapterPosition = holder.getAdapterPosition();
            Activity activity = owner.activity;
            if (selectedPosition != adapterPosition) {
               MediaPlayer current = ContactRepository.mediaPlayer;
               if (current != null) {
                  current.stop();
                  ContactRepository.mediaPlayer.release();
                  ContactRepository.mediaPlayer = null;
               }
               MediaPlayer player = MediaPlayer.create(activity, audioUri);
               ContactRepository.mediaPlayer = player;
               // Unlike the other kinds, starting and rebinding the old row happen only for a
               // non-null player, though the button drawable is set and the thread starts either
               // way.
               if (player != null) {
                  ((SeekBar) binding.binding.seekBar).setMax(player.getDuration());
                  owner.notifyItemChanged(owner.selectedPosition);
                  ContactRepository.mediaPlayer.start();
               }
               ((ShapeableImageView) binding.binding.playButton)
                     .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
               thread.start();
            } else {
               MediaPlayer current = ContactRepository.mediaPlayer;
               if (current != null && current.isPlaying()) {
                  ContactRepository.mediaPlayer.pause();
                  ((ShapeableImageView) binding.binding.playButton)
                        .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_puase));
               } else {
                  MediaPlayer paused = ContactRepository.mediaPlayer;
                  if (paused != null) {
                     paused.start();
                     ((ShapeableImageView) binding.binding.playButton)
                           .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                  }
               }
            }
            // The null check lets a failed create skip the completion listener instead of
            // throwing.
            MediaPlayer current = ContactRepository.mediaPlayer;
            if (current != null) {
               current.setOnCompletionListener(new CompletionListener(owner, binding, 0));
            }
            owner.selectedPosition = holder.getAdapterPosition();
            ((SeekBar) binding.binding.seekBar)
                  .setOnSeekBarChangeListener(new AudioSeekListener(owner, binding, audioUri, 0));
            return;
         }
         // Matches kind 0 except for the numbers passed: 1 to PlaybackTask, CompletionListener and
         // AudioSeekListener.
         case 3: {
            try {
               Thread thread = new PlaybackTask(owner, holder, binding, 1);
               Uri audioUri = Uri.parse(uri);
               int selectedPosition = owner.selectedPosition;
               int adapterPosition = holder.getAdapterPosition();
               Activity activity = owner.activity;
               if (selectedPosition != adapterPosition) {
                  MediaPlayer current = ContactRepository.mediaPlayer;
                  if (current != null) {
                     current.stop();
                     ContactRepository.mediaPlayer.release();
                     ContactRepository.mediaPlayer = null;
                  }
                  MediaPlayer player = MediaPlayer.create(activity, audioUri);
                  ContactRepository.mediaPlayer = player;
                  if (player != null) {
                     ((SeekBar) binding.binding.audioSeekBar).setMax(player.getDuration());
                  }
                  owner.notifyItemChanged(owner.selectedPosition);
                  ContactRepository.mediaPlayer.start();
                  ((ShapeableImageView) binding.binding.audioPlayButton)
                        .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                  owner.multiSelect = false;
                  thread.start();
               } else {
                  MediaPlayer current = ContactRepository.mediaPlayer;
                  if (current != null && current.isPlaying()) {
                     ContactRepository.mediaPlayer.pause();
                     ((ShapeableImageView) binding.binding.audioPlayButton)
                           .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_puase));
                  } else {
                     MediaPlayer paused = ContactRepository.mediaPlayer;
                     if (paused != null) {
                        paused.start();
                        ((ShapeableImageView) binding.binding.audioPlayButton)
                              .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                     }
                  }
               }
               owner.selectedPosition = holder.getAdapterPosition();
               ContactRepository.mediaPlayer.setOnCompletionListener(new CompletionListener(owner, binding, 1));
               ((SeekBar) binding.binding.audioSeekBar)
                     .setOnSeekBarChangeListener(new AudioSeekListener(owner, binding, audioUri, 1));
               return;
            } catch (Exception e) {
               LogUtils.logError(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
            }
            return;
         }
         // Any other kind also follows kind 0, passing 2 to PlaybackTask, 3 to CompletionListener
         // and 2 to AudioSeekListener.
         default: {
            try {
               Thread thread = new PlaybackTask(owner, holder, binding, 2);
               Uri audioUri = Uri.parse(uri);
               int selectedPosition = owner.selectedPosition;
               int adapterPosition = holder.getAdapterPosition();
               Activity activity = owner.activity;
               if (selectedPosition != adapterPosition) {
                  MediaPlayer current = ContactRepository.mediaPlayer;
                  if (current != null) {
                     current.stop();
                     ContactRepository.mediaPlayer.release();
                     ContactRepository.mediaPlayer = null;
                  }
                  MediaPlayer player = MediaPlayer.create(activity, audioUri);
                  ContactRepository.mediaPlayer = player;
                  if (player != null) {
                     ((SeekBar) binding.binding.audioSeekBar).setMax(player.getDuration());
                  }
                  owner.notifyItemChanged(owner.selectedPosition);
                  ContactRepository.mediaPlayer.start();
                  ((ShapeableImageView) binding.binding.audioPlayButton)
                        .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                  owner.multiSelect = false;
                  thread.start();
               } else {
                  MediaPlayer current = ContactRepository.mediaPlayer;
                  if (current != null && current.isPlaying()) {
                     ContactRepository.mediaPlayer.pause();
                     ((ShapeableImageView) binding.binding.audioPlayButton)
                           .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_puase));
                  } else {
                     MediaPlayer paused = ContactRepository.mediaPlayer;
                     if (paused != null) {
                        paused.start();
                        ((ShapeableImageView) binding.binding.audioPlayButton)
                              .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_audio_play));
                     }
                  }
               }
               owner.selectedPosition = holder.getAdapterPosition();
               ContactRepository.mediaPlayer.setOnCompletionListener(new CompletionListener(owner, binding, 3));
               ((SeekBar) binding.binding.audioSeekBar)
                     .setOnSeekBarChangeListener(new AudioSeekListener(owner, binding, audioUri, 2));
               return;
            } catch (Exception e) {
               LogUtils.logError(e, new StringBuilder("onBindViewHolder: "), "AGMG_SMSAdapter");
            }
            return;
         }
      }
   }
}
