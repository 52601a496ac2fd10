/*
 * Shows songs as rows with title, artist, album art, a play or pause button and a selection icon,
 * and serves as a SectionIndexer for fast scrolling by first letter. getSections rebuilds both the
 * section labels and sectionStarts, so getPositionForSection only works after getSections has run
 * on the current songs. playingPosition marks the one row drawn as playing and selected. Row
 * clicks go to a ClickHandler2 built with this adapter and the row's holder.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_UserMusicModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public  final class SongAdapter extends RecyclerView.Adapter implements SectionIndexer {
    public AGMG_PickMusicActivity activity;

    /**
     * Adapter position of the row drawn as playing; a value that matches no row leaves every row
     * idle.
     */
    public int playingPosition;
    /**
     * Holds AGMG_UserMusicModel items; every method here casts entries to that type.
     */
    public ArrayList songs;
    public SelectionListener listener;
    /**
     * Adapter position of the first song in each section, parallel to the array getSections
     * returns; null until getSections runs.
     */
    public ArrayList sectionStarts;
    /**
     * Letters that count as their own sections; must be non-null when getSections runs.
     */
    public String[] sectionLetters;

    public static MediaPlayer player;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Each lookup records its id in i first, so the exception below names the view missing
        // from item_song.
        View root = MessageHelper.inflate(viewGroup, R.layout.item_song, viewGroup, false);
        int i = R.id.artist;
        AGMG_CustomTextView imageView = ViewFinder.findView(root, i);
        if (imageView != null) {
            i = R.id.name;
            AGMG_CustomTextView imageView1 = ViewFinder.findView(root, i);
            if (imageView1 != null) {
                i = R.id.photo;
                ShapeableImageView linearLayout = ViewFinder.findView(root, i);
                if (linearLayout != null) {
                    i = R.id.play_btn;
                    ShapeableImageView checkBox = ViewFinder.findView(root, i);
                    if (checkBox != null) {
                        i = com.karumi.dexter.R.id.selected;
                        ShapeableImageView editText = ViewFinder.findView(root, i);
                        if (editText != null) {
                            // onBindViewHolder reads these back as first for the artist, second
                            // for the title, third for the photo, fourth for the play button and
                            // fifth for the selection icon, so this argument order must stay
                            // aligned.
                            TaggedHolder taggedHolder = new TaggedHolder(((CircularRevealLinearLayout) root), imageView, imageView1, linearLayout, checkBox, editText, 15);
                            SongViewHolder holder = new SongViewHolder(((CircularRevealLinearLayout) root));
                            holder.views = taggedHolder;
                            return holder;

                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public int getPositionForSection(int i) {
        // Throws if getSections has not run yet or i is beyond the sections it produced.
        return (Integer) this.sectionStarts.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> arrayList2;
        ArrayList<String> arrayList1 = new ArrayList<String>(26);
        Collections.addAll(arrayList1, this.sectionLetters);
        arrayList2 = new ArrayList<String>(27);
        // Recreated on every call, so its positions always line up with the latest section array.
        this.sectionStarts = new ArrayList<Integer>(27);
        ArrayList songs = this.songs;
        // Sections follow the order in which their first song appears, not the alphabet; with
        // letters A to Z and titles apple, Avocado, banana, 9lives the result is A, B, & with
        // starts 0, 2, 3, since Avocado repeats A and 9lives is outside the letters.
        if (songs.size() > 0) {
            int n = songs.size();
            for (int i = 0; i < n; ++i) {
                // Songs with a null or empty title get no section and cannot start one.
                if (TextUtils.isEmpty(((AGMG_UserMusicModel) songs.get(i)).getTitle())) continue;
                String string2 = String.valueOf(((AGMG_UserMusicModel) songs.get(i)).getTitle().charAt(0)).toUpperCase();
                if (arrayList1.contains(string2)) {
                    if (arrayList2.contains(string2)) continue;
                    arrayList2.add(string2);
                    this.sectionStarts.add(i);
                    continue;
                }
                // Titles not starting with a known letter share one section
                if (arrayList2.contains("&")) continue;
                arrayList2.add("&");
                this.sectionStarts.add(i);
            }
        }
        if (!arrayList2.isEmpty()) {
            return arrayList2.toArray(new String[0]);
        }
        // An empty song list, or one where every title is empty, gives an empty array.
        return new String[0];
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each model is read through getAdapterPosition() rather than the position argument i.
        SongViewHolder songViewHolder = (SongViewHolder) viewHolder;
        ((AGMG_CustomTextView) songViewHolder.views.second).setText(((AGMG_UserMusicModel) songs.get(songViewHolder.getAdapterPosition())).getTitle());
        ((AGMG_CustomTextView) songViewHolder.views.first).setText(((AGMG_UserMusicModel) songs.get(songViewHolder.getAdapterPosition())).getArtist());
        ShapeableImageView photoView = (ShapeableImageView) songViewHolder.views.third;
        // This branch runs whenever the photo id is non-null, even if empty; only a null id shows
        // the fallback icon.
        if (((AGMG_UserMusicModel) songs.get(songViewHolder.getAdapterPosition())).getPhoto() != null
                || !TextUtils.isEmpty(((AGMG_UserMusicModel) songs.get(songViewHolder.getAdapterPosition())).getPhoto())) {
            // The id is appended to the media store album-art path, so an id of 42 gives a URI
            // ending in /42.
            Uri uri2 = Uri.parse("content://media/external/audio/albumart/" + ((AGMG_UserMusicModel) songs.get(songViewHolder.getAdapterPosition())).getPhoto());
            Glide.with(activity).asDrawable().load(uri2).apply(new RequestOptions()).into(photoView);
            // Padding is set on both branches because holders are recycled: album art fills the
            // view, while the fallback icon is inset by 20 pixels.
            photoView.setPadding(0, 0, 0, 0);
        } else {
            photoView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_song));


            photoView.setPadding(20, 20, 20, 20);
        }

        ShapeableImageView playButton = (ShapeableImageView) songViewHolder.views.fourth;
        ShapeableImageView selectedView = (ShapeableImageView) songViewHolder.views.fifth;
        // In dark theme both branches set a tint, so a recycled row never keeps the other state's
        // colour.
        if (playingPosition == songViewHolder.getAdapterPosition()) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_song_pause));
            selectedView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_song_selected));
            if (AGMG_MasterClass.isDarkTheme()) {
                selectedView.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }
        } else {
            playButton.setVisibility(View.GONE);
            playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_song_play));
            selectedView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.iv_unselected));

            if (AGMG_MasterClass.isDarkTheme()) {
                selectedView.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
            }
        }
        // A new listener on each bind ties the click to this holder.
        songViewHolder.itemView.setOnClickListener(new ClickHandler2(13, this, songViewHolder));
    }

}
