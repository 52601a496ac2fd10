/*
 * Binds rows for five kinds of list, chosen by the viewType fixed at construction: MMS image parts
 * (0), language choices for two different activities (1 and 2), backup file entries (3), and
 * scheduled messages (any other value). onCreateViewHolder inflates the layout for the current
 * mode and checks its required child views, while onBindViewHolder casts the holder and the item
 * at the position to the matching types and fills them in. The fields items, context and host are
 * shared by both steps and are cast differently per mode, so the constructor used must match the
 * mode. Clicks are handed to ClickHandler or ClickHandler2 with this adapter, and sometimes the
 * holder.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_LanguageSelectActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_FileItemBackupModel;
import com.lanmetor.messages.smstexting.model.AGMG_LanguageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides the layout and binding branch for every row. The type argument RecyclerView passes
     * to onCreateViewHolder is not used, so one adapter instance shows a single row kind.
     */
    public final int viewType;
    /**
     * Raw list whose elements are cast per mode: AGMG_TextSMSModel for 0, AGMG_LanguageModel for 1
     * and 2, AGMG_FileItemBackupModel for 3, AGMG_TextScheduleModel otherwise.
     */
    public ArrayList items;
    /**
     * Cast to FragmentActivity in mode 0, to BaseActivity in mode 3 and to
     * AGMG_SMSScheduleActivity in the default mode. It supplies the content resolver, resources
     * and the Glide scope.
     */
    public Object context;
    /**
     * Cast to AGMG_LanguageActivity in mode 1 and AGMG_LanguageSelectActivity in mode 2, where it
     * supplies drawables, fonts and the inflation context.
     */
    public Object host;

    /**
     * Sets only the mode. items, context and host stay null until the public fields are assigned,
     * and getItemCount and both bind steps read them.
     */
    public MultiTypeAdapter(int type) {
        this.viewType = type;
    }

    /**
     * General form for modes 0, 1, 2 and the default: host receives the activity and context the
     * separate object. Language modes read host, while image and schedule modes read context.
     */
    public MultiTypeAdapter(BaseActivity baseActivity, ArrayList items, Object context, int type) {
        this.viewType = type;
        this.host = baseActivity;
        this.items = items;
        this.context = context;
    }

    /**
     * Fixes the mode to 3 (backup files). Here the activity goes into context, which is the field
     * mode 3 binding reads, and the callback is stored as host after a cast to BaseActivity, so
     * the callback object must be a BaseActivity or the constructor throws ClassCastException.
     */
    public MultiTypeAdapter(BaseActivity baseActivity, ArrayList items, HostCallback callback) {
        this.viewType = 3;
        this.items = items;
        this.context = baseActivity;
        this.host = (BaseActivity) callback;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of items, so the count is the same whatever the mode.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    // Shows only the avatar group that matches the number of recipients
    public static void setItemVisibilities(ScheduleHolder holder, int size1, int size2, int size3,
                                           int size4, int size5, int size6, int size7) {
        // Each argument is passed straight to setVisibility, so callers use 0 (View.VISIBLE) for
        // the one group to show and 8 (View.GONE) for the rest. The first to seventh actions are
        // the panels for one to seven recipients, in that order.
        AttachmentPanel panel = (AttachmentPanel) holder.views.profile;
        panel.firstAction.setVisibility(size1);
        panel.secondAction.setVisibility(size2);
        panel.thirdAction.setVisibility(size3);
        panel.fourthAction.setVisibility(size4);
        panel.fifthAction.setVisibility(size5);
        panel.sixthAction.setVisibility(size6);
        panel.seventhAction.setVisibility(size7);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are reused by RecyclerView, so each branch sets every view it touches, including
        // visibility, background and typeface, in both the on and off states. A recycled row then
        // keeps nothing from the item it showed before.
        switch (this.viewType) {
            case 0:
                ImageListHolder imageListHolder = (ImageListHolder) holder;
                // MMS attachment parts are read from the system MMS part table. Each row has an
                // _id and a content type ct.
                Uri partsUri = Uri.parse("content://mms/part");
                FragmentActivity activity = (FragmentActivity) this.context;
                // The selection is made by a helper from the item at this position and a builder
                // seeded with "mid=". No projection is given, so every column is returned.
                Cursor cursor = activity.getContentResolver().query(partsUri, null, MessageHelper.buildSelection((AGMG_TextSMSModel) this.items.get(position), new StringBuilder("mid=")), null, null);
                // query may return null, for example when the provider is unavailable. This turns
                // that into an immediate NullPointerException rather than a later failure.
                Objects.requireNonNull(cursor);
                if (cursor.moveToFirst()) {
                    do {
                        // Looks up the column indexes by name on every row, so a missing column
                        // makes getColumnIndex return -1 and getString fail.
                        String partId = cursor.getString(cursor.getColumnIndex("_id"));
                        String contentType = cursor.getString(cursor.getColumnIndex("ct"));
                        // Only JPEG, BMP, JPG and PNG parts are written out and shown. Parts of
                        // any other content type, such as text, are skipped without touching the
                        // row.
                        if ("image/jpeg".equals(contentType) || "image/bmp".equals(contentType) || "image/jpg".equals(contentType) || "image/png".equals(contentType)) {
                            StringBuilder pathBuilder = new StringBuilder();
                            pathBuilder.append(Constants.cacheDir);
                            pathBuilder.append("/p_");
                            // The cache path is built from the cache directory, a "/p_" prefix,
                            // the current item and a ".png" suffix. The same path is used for the
                            // file check, the copy, the image load and the size label below.
                            String imagePath = MessageHelper.buildPath((AGMG_TextSMSModel) this.items.get(position), pathBuilder, ".png");
                            // Creates an empty file first if none exists. The copy that follows is
                            // decided by the helper's validity check, not by whether the file
                            // exists.
                            if (!MessageHelper.fileExists(imagePath)) {
                                MessageHelper.createFile(imagePath);
                            }
                            // Copy the MMS image part into the cache file
                            if (!BundleUtils.isValidFile(imagePath)) {
                                // The part URI is the part table URI plus the row's _id, so each
                                // image part is opened directly as a stream.
                                Uri partUri = Uri.parse("content://mms/part/" + partId);
                                InputStream inputStream = null;
                                OutputStream outputStream = null;
                                try {
                                    inputStream = activity.getContentResolver().openInputStream(partUri);
                                    outputStream = new FileOutputStream(imagePath);
                                    // Copies in 1 KB chunks. read returns -1 at end of stream, so
                                    // the <= 0 test ends the loop and a zero-length part leaves an
                                    // empty file.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        Objects.requireNonNull(inputStream);
                                        int read = inputStream.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                } catch (IOException e) {
                                    // A failed copy is only logged. Binding continues and loads
                                    // whatever was written to the file, possibly nothing.
                                    Log.e("AGMG_ImageListAdapter", "mgGetMmsImage: " + e.getMessage());
                                } finally {
                                    // The output stream is closed before the input stream. If
                                    // closing the output throws, the input is not closed in this
                                    // block.
                                    try {
                                        if (outputStream != null) {
                                            outputStream.close();
                                        }
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                    } catch (IOException e) {
                                        MessageHelper.logError(e, new StringBuilder("mgGetMmsImage: "), "AGMG_ImageListAdapter");
                                    }
                                }
                            }
                            // Glide loads the cached file into the thumbnail, scoped to the
                            // activity's lifecycle.
                            Glide.with(activity).load(imagePath).into((ShapeableImageView) imageListHolder.binding.image);
                            // The file length is passed through its decimal string form and
                            // Integer.parseInt, so the label code works on an int-sized byte
                            // count.
                            String sizeText = String.valueOf(new File(imagePath).length());
                            double bytes = (double) Integer.parseInt(sizeText);
                            // kiloBytes and megaBytes are derived by repeated division by 1024.
                            // For example, 2,560 bytes gives 2.5 KB and about 0.0024 MB.
                            double kiloBytes = bytes / 1024.0d;
                            double megaBytes = kiloBytes / 1024.0d;
                            // Picks the largest unit that keeps the value at or below 1024,
                            // formatted with at most two decimals. 1,024 bytes shows "1024 B",
                            // 2,560 bytes shows "2.5 KB", and 1,536,000 bytes gives 1500 KB, which
                            // is above 1024, so it shows 1.46484375 MB as "1.46 MB".
                            if (bytes <= 1024.0d) {
                                ((AGMG_CustomTextView) imageListHolder.binding.text).setText(activity.getString(R.string.png_image) + " - " + new DecimalFormat("##.##").format(bytes) + " B");
                            } else if (kiloBytes <= 1024.0d) {
                                ((AGMG_CustomTextView) imageListHolder.binding.text).setText(activity.getString(R.string.png_image) + " - " + new DecimalFormat("##.##").format(kiloBytes) + " KB");
                            } else {
                                ((AGMG_CustomTextView) imageListHolder.binding.text).setText(activity.getString(R.string.png_image) + " - " + new DecimalFormat("##.##").format(megaBytes) + " MB");
                            }
                        }
                    } while (cursor.moveToNext());
                    // Reached only when the cursor had at least one row. All image parts of the
                    // message write into the same view pair, so the last image part read is the
                    // one left displayed.
                    cursor.close();
                    // The handler receives the fixed code 7, the adapter and the holder, so it can
                    // read the holder's current position when clicked.
                    imageListHolder.itemView.setOnClickListener(new ClickHandler2(7, this, imageListHolder));
                }
                return;
            // Mode 1 fills a language row for AGMG_LanguageActivity: title text and flag image
            // from the model.
            case 1:
                LanguageHolder languageHolder = (LanguageHolder) holder;
                languageHolder.title.setText(((AGMG_LanguageModel) this.items.get(position)).getTitle());
                languageHolder.flag.setImageResource(((AGMG_LanguageModel) this.items.get(position)).getFlag());

                // Only the first row can show the animation, and only when the stored preference
                // is exactly Boolean.TRUE. A null preference counts as false because of
                // Boolean.TRUE.equals.
                if (position == 0) {
                    if (Boolean.TRUE.equals(AGMG_SplashActivity.preferences.getLanguagePending())) {
                        languageHolder.lottie.setVisibility(View.VISIBLE);
                    } else {
                        languageHolder.lottie.setVisibility(View.GONE);
                    }
                } else {
                    languageHolder.lottie.setVisibility(View.GONE);
                }


                // The isTrue flag marks the chosen language. It gets the selected background and
                // the semibold font, and every other row gets the default background and regular
                // font.
                if (((AGMG_LanguageModel) this.items.get(position)).isTrue) {
                    languageHolder.container.setBackground(((AGMG_LanguageActivity) this.host).getDrawable(R.drawable.btn_lang_sel));
                    languageHolder.title.setTypeface(ResourcesCompat.getFont(((AGMG_LanguageActivity) this.host).getApplicationContext(), R.font.inter_semibold));
                } else {
                    languageHolder.container.setBackground(((AGMG_LanguageActivity) this.host).getDrawable(R.drawable.btn_main_colors));
                    languageHolder.title.setTypeface(ResourcesCompat.getFont(((AGMG_LanguageActivity) this.host).getApplicationContext(), R.font.inter_regular));
                }
                // The position is captured when the row is bound, together with the fixed code 3,
                // so the handler works on the index this row had at bind time.
                languageHolder.itemView.setOnClickListener(new ClickHandler(position, 3, this));
                return;
            // Mode 2 repeats mode 1 for AGMG_LanguageSelectActivity. It uses the same
            // item_language layout and rules but passes click code 4.
            case 2:
                LanguageSelectHolder languageSelectHolder = (LanguageSelectHolder) holder;
                languageSelectHolder.title.setText(((AGMG_LanguageModel) this.items.get(position)).getTitle());
                languageSelectHolder.flag.setImageResource(((AGMG_LanguageModel) this.items.get(position)).getFlag());

                // Same first-row animation rule as mode 1, driven by the same shared preference.
                if (position == 0) {
                    if (Boolean.TRUE.equals(AGMG_SplashActivity.preferences.getLanguagePending())) {
                        languageSelectHolder.lottie.setVisibility(View.VISIBLE);
                    } else {
                        languageSelectHolder.lottie.setVisibility(View.GONE);
                    }
                } else {
                    languageSelectHolder.lottie.setVisibility(View.GONE);
                }


                // Same selected-versus-default styling as mode 1, with drawables and fonts taken
                // from the select activity.
                if (((AGMG_LanguageModel) this.items.get(position)).isTrue) {
                    languageSelectHolder.container.setBackground(((AGMG_LanguageSelectActivity) this.host).getDrawable(R.drawable.btn_lang_sel));
                    languageSelectHolder.title.setTypeface(ResourcesCompat.getFont(((AGMG_LanguageSelectActivity) this.host).getApplicationContext(), R.font.inter_semibold));
                } else {
                    languageSelectHolder.container.setBackground(((AGMG_LanguageSelectActivity) this.host).getDrawable(R.drawable.btn_main_colors));
                    languageSelectHolder.title.setTypeface(ResourcesCompat.getFont(((AGMG_LanguageSelectActivity) this.host).getApplicationContext(), R.font.inter_regular));
                }
                // The captured position and code 4 distinguish clicks from this screen in the
                // shared handler.
                languageSelectHolder.itemView.setOnClickListener(new ClickHandler(position, 4, this));
                return;
            // Mode 3 fills a backup file row. The model's image field names a drawable resource,
            // and name, data and date go into the three text views.
            case 3:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                AGMG_FileItemBackupModel backupModel = (AGMG_FileItemBackupModel) this.items.get(position);
                // getIdentifier resolves a name such as "drawable/x" in the app's own package to a
                // resource ID at run time. The model must therefore hold the bare name of an
                // existing drawable.
                String drawableName = "drawable/" + backupModel.getImage();
                BaseActivity backupActivity = (BaseActivity) this.context;
                ((ShapeableImageView) itemViewHolder.item.fourth).setImageDrawable(backupActivity.getDrawable(backupActivity.getResources().getIdentifier(drawableName, null, backupActivity.getPackageName())));
                ((AGMG_CustomTextView) itemViewHolder.item.first).setText(backupModel.getName());
                ((AGMG_CustomTextView) itemViewHolder.item.second).setText(backupModel.getData());
                ((AGMG_CustomTextView) itemViewHolder.item.third).setText(backupModel.getDate());
                ((CircularRevealRelativeLayout) itemViewHolder.item.fifth).setOnClickListener(new ClickHandler(position, 5, this));
                return;
            default:
                // The default mode fills a scheduled message row. Unlike the other modes, it
                // re-reads the item through getAdapterPosition each time instead of the position
                // argument.
                ScheduleHolder scheduleHolder = (ScheduleHolder) holder;
                ((AGMG_CustomTextView) scheduleHolder.views.name).setText(((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getName());
                ((AGMG_CustomTextView) scheduleHolder.views.date).setText(OtpUtils.formatDate((AGMG_SMSScheduleActivity) this.context, Long.parseLong(((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getTime())));
                String message = ((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getMessage();
                ((AGMG_CustomTextView) scheduleHolder.views.message).setText(message);

                // The photo string holds one entry per recipient separated by commas, in the same
                // order as the numbers.
                String photo = ((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getPhoto();

                AttachmentPanel attachmentPanel = (AttachmentPanel) scheduleHolder.views.profile;
                // Each array lists the avatar views of one group in display order, so photo entry
                // i goes to slot i of the group that matches the recipient count.
                ImageView[] twoViews = {attachmentPanel.pairAvatar1, attachmentPanel.pairAvatar2};
                ImageView[] threeViews = {attachmentPanel.trioAvatar1, attachmentPanel.trioAvatar2, attachmentPanel.trioAvatar3};
                ImageView[] fourViews = {attachmentPanel.quadAvatar1, attachmentPanel.quadAvatar2, attachmentPanel.quadAvatar3, attachmentPanel.quadAvatar4};
                ImageView[] fiveViews = {attachmentPanel.quintAvatar1, attachmentPanel.quintAvatar2, attachmentPanel.quintAvatar3, attachmentPanel.quintAvatar4, attachmentPanel.quintAvatar5};
                ImageView[] sixViews = {attachmentPanel.sextAvatar1, attachmentPanel.sextAvatar2, attachmentPanel.sextAvatar3, attachmentPanel.sextAvatar4, attachmentPanel.sextAvatar5, attachmentPanel.sextAvatar6};
                ImageView[] sevenViews = {attachmentPanel.septAvatar1, attachmentPanel.septAvatar2, attachmentPanel.septAvatar3, attachmentPanel.septAvatar4, attachmentPanel.septAvatar5, attachmentPanel.septAvatar6, attachmentPanel.septAvatar7};

                // Recipients are counted by splitting the number string on commas. "111,222,333"
                // gives 3. String.split drops trailing empty entries, so "111,222," gives 2, and
                // an empty string gives 1.
                int length = ((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getNumber().split(",").length;
                // Seven or more recipients all use the seven-avatar group. Ten recipients still
                // show the seventh group.
                if (length >= 7) {
                    setItemVisibilities(scheduleHolder, 8, 8, 8, 8, 8, 8, 0);
                    // With no photo string, the avatar views are not loaded at all in this branch,
                    // so they keep whatever was last loaded into them.
                    if (photo != null && !TextUtils.isEmpty(photo)) {
                        String[] photos = photo.split(",");
                        // When there are seven photo entries or fewer, each is placed in its slot.
                        // When there are more, only the first seven are used, since the group has
                        // seven views.
                        if (photos.length <= 7) {
                            for (int index = 0; index < photos.length; index++) {
                                // A null entry, an empty entry or the literal text "null" shows
                                // the generic single-user drawable, and any other entry is passed
                                // to Glide as the image source.
                                if (photos[index] == null) {
                                    Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(sevenViews[index]);
                                } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                    Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(sevenViews[index]);
                                } else {
                                    Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(sevenViews[index]);
                                }
                            }
                        } else {
                            for (int index = 0; index < 7; index++) {
                                if (photos[index] == null) {
                                    Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(sevenViews[index]);
                                } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                    Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(sevenViews[index]);
                                } else {
                                    Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(sevenViews[index]);
                                }
                            }
                        }
                    }
                } else if (length == 6) {
                    // Six recipients show only the sixth group. Photo entries map one-to-one onto
                    // its six views by index.
                    setItemVisibilities(scheduleHolder, 8, 8, 8, 8, 8, 0, 8);
                    if (photo != null && !TextUtils.isEmpty(photo)) {
                        String[] photos = photo.split(",");
                        for (int index = 0; index < photos.length; index++) {
                            if (photos[index] == null) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(sixViews[index]);
                            } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(sixViews[index]);
                            } else {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(sixViews[index]);
                            }
                        }
                    }
                } else if (length == 5) {
                    // Five recipients show only the fifth group, filled by index from the photo
                    // entries.
                    setItemVisibilities(scheduleHolder, 8, 8, 8, 8, 0, 8, 8);
                    if (photo != null && !TextUtils.isEmpty(photo)) {
                        String[] photos = photo.split(",");
                        for (int index = 0; index < photos.length; index++) {
                            if (photos[index] == null) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(fiveViews[index]);
                            } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(fiveViews[index]);
                            } else {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(fiveViews[index]);
                            }
                        }
                    }
                } else if (length == 4) {
                    // Four recipients show only the fourth group, filled by index from the photo
                    // entries.
                    setItemVisibilities(scheduleHolder, 8, 8, 8, 0, 8, 8, 8);
                    if (photo != null && !TextUtils.isEmpty(photo)) {
                        String[] photos = photo.split(",");
                        for (int index = 0; index < photos.length; index++) {
                            if (photos[index] == null) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(fourViews[index]);
                            } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(fourViews[index]);
                            } else {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(fourViews[index]);
                            }
                        }
                    }
                } else if (length == 3) {
                    // Three recipients show only the third group. For example, photos "a,,b" load
                    // a, the placeholder (empty entry) and b.
                    setItemVisibilities(scheduleHolder, 8, 8, 0, 8, 8, 8, 8);
                    if (photo != null && !TextUtils.isEmpty(photo)) {
                        String[] photos = photo.split(",");
                        for (int index = 0; index < photos.length; index++) {
                            if (photos[index] == null) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(threeViews[index]);
                            } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(threeViews[index]);
                            } else {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(threeViews[index]);
                            }
                        }
                    }
                } else if (length == 2) {
                    // Two recipients show only the pair group, filled by index from the photo
                    // entries.
                    setItemVisibilities(scheduleHolder, 8, 0, 8, 8, 8, 8, 8);
                    if (photo != null && !TextUtils.isEmpty(photo)) {
                        String[] photos = photo.split(",");
                        for (int index = 0; index < photos.length; index++) {
                            if (photos[index] == null) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(twoViews[index]);
                            } else if (TextUtils.isEmpty(photos[index]) || photos[index].equals("null")) {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(twoViews[index]);
                            } else {
                                Glide.with((AGMG_SMSScheduleActivity) this.context).load(photos[index]).into(twoViews[index]);
                            }
                        }
                    }
                } else if (length == 1) {
                    // A single recipient uses the one circular avatar. Unlike the groups, this
                    // branch always loads something, either the photo or the placeholder.
                    setItemVisibilities(scheduleHolder, 0, 8, 8, 8, 8, 8, 8);
                    // The pattern accepts digits optionally preceded by plus signs. "+12345" and
                    // "12345" match, while a name or a number with spaces does not.
                    boolean matches = ((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getNumber().matches("(\\+|)+[0-9]+");
                    CircleImageView singleView = attachmentPanel.group1Avatar1;
                    // The stored photo is used only when the number is purely numeric and the name
                    // is at least ten characters long. Every other single recipient gets the
                    // placeholder, even if a photo is stored.
                    if (matches && ((AGMG_TextScheduleModel) this.items.get(scheduleHolder.getAdapterPosition())).getName().length() >= 10) {
                        if (photo == null) {
                            Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(singleView);
                        } else if (TextUtils.isEmpty(photo)) {
                            Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(singleView);
                        } else {
                            Glide.with((AGMG_SMSScheduleActivity) this.context).load(photo).into(singleView);
                        }
                    } else {
                        Glide.with((AGMG_SMSScheduleActivity) this.context).load(ContextCompat.getDrawable((AGMG_SMSScheduleActivity) this.context, R.drawable.iv_user_single)).into(singleView);
                    }
                }
                // The whole row gets the handler with the fixed code 20, the adapter and the
                // holder.
                scheduleHolder.itemView.setOnClickListener(new ClickHandler2(20, this, scheduleHolder));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The layout comes from the adapter's fixed mode, not from the type parameter. Inflation
        // always passes false for attach, so RecyclerView adds the view itself.
        switch (this.viewType) {
            case 0:
                // Inflation goes through a helper with the parent as the context source and as the
                // layout parent.
                View imageListView = MessageHelper.inflate(viewGroup, R.layout.item_image_list, viewGroup, false);

                // The missing-ID variable always holds the ID currently being checked. When a
                // lookup fails, the exception below names exactly that view.
                int imageMissingId = R.id.dis;
                AGMG_CustomTextView disView = (AGMG_CustomTextView) ViewFinder.findView(imageListView, R.id.dis);
                if (disView != null) {
                    // The thumbnail ID comes from a library's generated R class, which resolves
                    // here because the IDs match by name.
                    imageMissingId = com.karumi.dexter.R.id.image;
                    ShapeableImageView thumbView = (ShapeableImageView) ViewFinder.findView(imageListView, com.karumi.dexter.R.id.image);
                    if (thumbView != null) {
                        imageMissingId = R.id.name;
                        // The name view is only checked for presence. It is not stored in the
                        // binding.
                        if (((AGMG_CustomTextView) ViewFinder.findView(imageListView, R.id.name)) != null) {
                            // The binding keeps the root, the text view and the thumbnail, which
                            // binding reads as binding.text and binding.image. The trailing 23 is
                            // passed as given.
                            FragmentBinding fragmentBinding = new FragmentBinding((CircularRevealLinearLayout) imageListView, disView, thumbView, 23);
                            // The root is cast to CircularRevealLinearLayout, so the layout's root
                            // must be of that type.
                            ImageListHolder imageListHolder = new ImageListHolder((CircularRevealLinearLayout) imageListView);

                            imageListHolder.binding = fragmentBinding;
                            return imageListHolder;
                        }
                    }
                }
                // Reached only when one of the three lookups returned null. getResourceName turns
                // the ID into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(imageListView.getResources().getResourceName(imageMissingId)));

            case 1:
                // Inflates through the host's application context rather than the parent's, so
                // views here use application-level resources, not the activity theme. No presence
                // checks are made, so a missing ID leaves a null field that fails at bind time.
                View languageView = LayoutInflater.from(((AGMG_LanguageActivity) this.host).getApplicationContext()).inflate(R.layout.item_language, viewGroup, false);
                LanguageHolder languageHolder = new LanguageHolder(languageView);
                // The title lives in a view with the toolbarTitle ID inside item_language, and
                // mode 1 binding relies on these four fields.
                languageHolder.title = (AGMG_CustomTextView) languageView.findViewById(R.id.toolbarTitle);
                languageHolder.container = (CircularRevealRelativeLayout) languageView.findViewById(R.id.llMain);
                languageHolder.flag = (ShapeableImageView) languageView.findViewById(R.id.imgLang);
                languageHolder.lottie = (LottieAnimationView) languageView.findViewById(R.id.lottie);
                return languageHolder;
            case 2:
                // Same item_language layout and lookups as mode 1, inflated from the select
                // activity's application context.
                View languageSelectView = LayoutInflater.from(((AGMG_LanguageSelectActivity) this.host).getApplicationContext()).inflate(R.layout.item_language, viewGroup, false);
                LanguageSelectHolder languageSelectHolder = new LanguageSelectHolder(languageSelectView);

                languageSelectHolder.title = (AGMG_CustomTextView) languageSelectView.findViewById(R.id.toolbarTitle);
                languageSelectHolder.container = (CircularRevealRelativeLayout) languageSelectView.findViewById(R.id.llMain);

                languageSelectHolder.flag = (ShapeableImageView) languageSelectView.findViewById(R.id.imgLang);
                languageSelectHolder.lottie = (LottieAnimationView) languageSelectView.findViewById(R.id.lottie);


                return languageSelectHolder;

            case 3:
                // The backup file layout requires six child views. They are checked in order, and
                // the first missing one ends the chain.
                View fileView = MessageHelper.inflate(viewGroup, R.layout.item_recycler_view_file, viewGroup, false);

                // Starts the missing-ID tracking at the first text view and advances it before
                // each lookup.
                int fileMissingId = R.id.TextView01;
                AGMG_CustomTextView fileNameView = (AGMG_CustomTextView) ViewFinder.findView(fileView, R.id.TextView01);
                if (fileNameView != null) {
                    fileMissingId = R.id.TextView02;
                    AGMG_CustomTextView fileDataView = (AGMG_CustomTextView) ViewFinder.findView(fileView, R.id.TextView02);
                    if (fileDataView != null) {
                        fileMissingId = R.id.TextViewDate;
                        AGMG_CustomTextView fileDateView = (AGMG_CustomTextView) ViewFinder.findView(fileView, R.id.TextViewDate);
                        if (fileDateView != null) {
                            fileMissingId = R.id.cardView;
                            // The card view is only checked for presence and is not kept in the
                            // holder.
                            if (((CardView) ViewFinder.findView(fileView, R.id.cardView)) != null) {
                                fileMissingId = R.id.fd_Icon1;
                                ShapeableImageView fileIconView = (ShapeableImageView) ViewFinder.findView(fileView, R.id.fd_Icon1);
                                if (fileIconView != null) {
                                    fileMissingId = R.id.relativeLayout;
                                    CircularRevealRelativeLayout fileLayout = (CircularRevealRelativeLayout) ViewFinder.findView(fileView, R.id.relativeLayout);
                                    if (fileLayout != null) {
                                        // The root must be a CircularRevealLinearLayout, because
                                        // both the holder and the tagged holder are built from it.
                                        ItemViewHolder itemViewHolder = new ItemViewHolder((CircularRevealLinearLayout) fileView);
                                        // The tagged holder's first to fifth slots are name, data,
                                        // date, icon and the clickable layout, matching the
                                        // item.first to item.fifth reads in mode 3 binding. The
                                        // trailing 14 is passed as given.
                                        TaggedHolder taggedHolder = new TaggedHolder((CircularRevealLinearLayout) fileView, fileNameView, fileDataView, fileDateView, fileIconView, fileLayout, 14);
                                        itemViewHolder.item = taggedHolder;
                                        return itemViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown with the full resource name of the first required view that was not
                // found.
                throw new NullPointerException("Missing required view with ID: ".concat(fileView.getResources().getResourceName(fileMissingId)));

            default:

                // The schedule row layout needs a date view, a profile panel, a message view and a
                // name view.
                View scheduleView = MessageHelper.inflate(viewGroup, R.layout.item_schedule, viewGroup, false);

                int scheduleMissingId = R.id.date;
                AGMG_CustomTextView dateView = (AGMG_CustomTextView) ViewFinder.findView(scheduleView, R.id.date);
                if (dateView != null) {
                    scheduleMissingId = R.id.item_profile;
                    View profileView = ViewFinder.findView(scheduleView, R.id.item_profile);
                    if (profileView != null) {
                        // The profile view is bound into an AttachmentPanel holding the
                        // one-to-seven recipient avatar groups that setItemVisibilities and the
                        // bind step switch between.
                        AttachmentPanel attachmentPanel = AttachmentPanel.bind(profileView);
                        // The message ID, like the image ID in mode 0, comes from a library's
                        // generated R class.
                        scheduleMissingId = com.karumi.dexter.R.id.message;
                        AGMG_CustomTextView messageView = (AGMG_CustomTextView) ViewFinder.findView(scheduleView, com.karumi.dexter.R.id.message);
                        if (messageView != null) {
                            scheduleMissingId = R.id.name;
                            AGMG_CustomTextView nameView = (AGMG_CustomTextView) ViewFinder.findView(scheduleView, R.id.name);
                            if (nameView != null) {

                                // ScheduleViews collects the four views that the default bind
                                // branch reads as views.date, views.profile, views.message and
                                // views.name.
                                ScheduleViews scheduleViews = new ScheduleViews();
                                scheduleViews.date = dateView;
                                scheduleViews.profile = attachmentPanel;
                                scheduleViews.message = messageView;
                                scheduleViews.name = nameView;
                                // The root must be a CircularRevealLinearLayout for the holder
                                // cast to succeed.
                                ScheduleHolder scheduleHolder = new ScheduleHolder((CircularRevealLinearLayout) scheduleView);

                                scheduleHolder.views = scheduleViews;
                                return scheduleHolder;
                            }
                        }
                    }
                }
                // Names the first of date, item_profile, message or name that was missing from the
                // inflated schedule layout.
                throw new NullPointerException("Missing required view with ID: ".concat(scheduleView.getResources().getResourceName(scheduleMissingId)));
        }
    }


}
