package unnamed;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.role.RoleManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_DateCalenderActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_FetchLocationActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomEditText;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.customwidget.AGMG_ScrollViewWithListener;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;
import com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compose dialog that lists the thread of the chosen recipients and handles media files. Range is
 * suppressed because getColumnIndex can return -1 for a missing column.
 * Compose screen that turns picker results (contact, location, photo or video, shared contact,
 * event) into chips, outgoing messages or editor text. Several branches assume at least one chip
 * is selected.
 * These suppressions only silence lint checks for the class; they change nothing at run time.
 */
@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends BaseDialogFragment implements View.OnClickListener {
    // Static handle to the fragment, readable from outside without a reference.
    // Assigned on every view creation, so it points at the fragment whose view was created last.
    public static MessageComposeFragment instance;
    // Bundle.getInt returns 0 when "type" is absent.
    // Read only once, near the end of onCreateView, so it must be set before the view is created.
    // 1 adds a recipient chip, 2 fills the message field and 3 switches to forward mode. 0, the
    // default, and any other value leave the layout as inflated.
    public int chipIndexA, chipIndexB, chipIndexC, selectedChipCount, chipIndexE, chipIndexF, chipIndexG, chipIndexH, chipIndexI, lastSelectedIndex;
    public RecipientAdapter recipientAdapter;
    public CircleImageView[] avatarViewsN, avatarViewsO, avatarViewsP, avatarViewsQ, avatarViewsR, avatarViewsS;
    public AGMG_MessageModel draftMessage;
    public String phoneNumber;
    // Holds every view found in onCreateView. It is only assigned once all required views have
    // been found, so it stays null if creation throws.
    public ComposeViewHolder binding;
    public MediaPicker mediaPicker;
    public ContactRepository contactRepository;
    public TextMessageDatabase activityHelper;
    // Set by sendAttachment to the thread for the selected chips. Each send overwrites it, and
    // every branch of that send uses the value.
    // Overwritten by the forward and send actions before use.
    public long threadId;
    public MessagesAdapter messagesAdapter;
    // Holds the "name" argument. The forward action reads it as the path of the file to attach and
    // does nothing while it is null. The send action declares a local StringBuilder with the same
    // name, which hides this field there.
    // Used as the chip's name when lastSelectedIndex is 1, and as the message text when it is 2.
    public String contactName;
    // Read only for its comma test in the new-conversation path when text is present. It must be
    // non-null there.
    // Holds the "number" argument. Besides selecting the forward case, it is the string tested for
    // a comma when the forward path sets the message filter.
    // Passed as the fourth chip argument when lastSelectedIndex is 1.
    public String contactName2;
    public String pendingText;
    // Reset to 0 when the attachment panel finishes closing. Nothing else in this class writes it.
    public int attachmentRequestCode;
    // Filled by loadConversation with one model per SMS and per recognised MMS, oldest first.
    public final ArrayList messages = new ArrayList<>();
    // Raw list with no element type, so nothing checks what is added to it.
    public final ArrayList attachmentList = new ArrayList<>();
    public long lastActionTime = 0L;
    public final ArrayList mediaItems = new ArrayList<>();
    public List contactList = new ArrayList<>();
    public int chipIndex;
    public AppDialog dialog;
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    public int pickerHour;
    public int pickerMinute;
    public int scheduledYear;
    public int scheduledMonth;
    public int scheduledDay;
    public int scheduledHour;
    public int scheduledMinute;
    public ConversationHelper conversationHelper;
    public SelectionListener selectionListener;
    public String mmsPartId;
    // Scheduled send time in epoch milliseconds, written as text into the schedule row. 0 means no
    // time has been picked. It is set back to 0 after a schedule is stored, but not when the
    // schedule card is cancelled.
    public long lastLoadTime = 0L;
    // Choices for the SIM dialog. When this is null or empty the dialog is never shown, and send
    // refreshes the SIM icon instead.
    public List pendingItems = new ArrayList<>();
    // Each array holds the avatar views for a group of that size, with avatar k at index k - 1.
    // They stay null until onCreateView has run.
    public CircleImageView[] pairAvatars, trioAvatars, quadAvatars, quintAvatars, sextAvatars, septAvatars;

    // Loads the SMS and MMS messages of the thread shared by the selected recipients.
    public static void loadConversation(MessageComposeFragment fragment) {
        try {
            fragment.messages.clear();
            String[] numbers = new String[fragment.binding.chipsInput.getSelectedChipList().size()];
            for (int i = 0; i < fragment.binding.chipsInput.getSelectedChipList().size(); i++) {
                numbers[i] = ((ChipContact) fragment.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
            }
            for (int i = 0; i < numbers.length; i++) {
                String number = numbers[i];
                // Separators are stripped so "555-123-4567" and "5551234567" count as the same
                // recipient.
                number = PhoneNumberUtils.stripSeparators(number);
                numbers[i] = number;
            }
            // The set drops duplicate numbers once separators are gone, so picking the same
            // contact twice still resolves to the thread of the unique recipients.
            Set<String> uniqueValidNumbers = new HashSet<>(Arrays.asList(numbers));
            // The thread id is refreshed only when READ_SMS is granted. Without it, the value from
            // any earlier call is reused.
            if (PermissionHelper.checkSelfPermission(fragment.requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED)
                fragment.threadId = ThreadIdResolver.resolveThreadId(fragment.requireActivity(), uniqueValidNumbers);
            // A negative thread id means no thread was resolved. The method then returns without
            // posting the UI refresh, so the message list stays cleared and nothing is redrawn.
            if (String.valueOf(fragment.threadId).contains("-")) return;
            if (fragment.requireActivity().getContentResolver() == null) return;
            try {
                fragment.mediaItems.clear();
                // The conversation URI takes the thread id as its last path segment. Rows are
                // sorted ascending on normalized_date so SMS and MMS interleave oldest first.
                Cursor cursor = fragment.requireActivity().getContentResolver().query(Uri.withAppendedPath(Uri.parse("content://mms-sms/conversations/"), fragment.threadId + ""), ColumnProjections.projection, null, null, "normalized_date ASC");
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            AGMG_TextSMSModel textSMSModel = new AGMG_TextSMSModel();
                            textSMSModel.setSmsType(cursor.getString(cursor.getColumnIndex("transport_type")));
                            textSMSModel.setId(cursor.getString(cursor.getColumnIndex("_id")));

                            // transport_type tells SMS rows from MMS rows. The two kinds keep
                            // their type, date and status in different columns.
                            if (textSMSModel.getSmsType().equals("sms")) {
                                textSMSModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                                textSMSModel.setDate(cursor.getString(cursor.getColumnIndex("date")));
                                textSMSModel.setBody(cursor.getString(cursor.getColumnIndex("body")));
                                textSMSModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                                // Day keys use dd/MM/yyyy in the device time zone, and the same
                                // key drives the Today/Yesterday label and the header grouping.
                                String thisDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(cursor.getLong(cursor.getColumnIndex("date"))));
                                String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                                Calendar calendar = Calendar.getInstance();
                                // Yesterday is found by moving a calendar back one day, so the
                                // check holds across month and year boundaries.
                                calendar.add(Calendar.DATE, -1);
                                String yesterday = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                if (thisDate.equals(today))
                                    textSMSModel.setOri_date("Today");
                                else if (yesterday.equals(thisDate))
                                    textSMSModel.setOri_date("Yesterday");
                                else
                                    textSMSModel.setOri_date(thisDate);

                                // attachmentList holds the day keys that already have a header.
                                // Only the first message seen for a day gets setDate_show(true),
                                // and later ones on that day get false. The list is not cleared in
                                // this method.
                                if (!fragment.attachmentList.contains(thisDate)) {
                                    fragment.attachmentList.add(thisDate);
                                    textSMSModel.setDate_show(true);
                                } else {
                                    textSMSModel.setDate_show(false);
                                }
                                fragment.messages.add(textSMSModel);
                            } else if (textSMSModel.getSmsType().equals("mms")) {
                                textSMSModel.setType(cursor.getString(cursor.getColumnIndex("msg_box")));
                                // MMS dates are stored in seconds and SMS dates in milliseconds.
                                // Multiplying by 1000 (1700000000 becomes 1700000000000) puts both
                                // on the same scale for sorting and day grouping.
                                textSMSModel.setDate(cursor.getLong(cursor.getColumnIndex("date")) * 1000 + "");
                                String thisDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(cursor.getLong(cursor.getColumnIndex("date")) * 1000));
                                String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis()));
                                Calendar calendar = Calendar.getInstance();
                                calendar.add(Calendar.DATE, -1);
                                String yesterday = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                if (thisDate.equals(today))
                                    textSMSModel.setOri_date("Today");
                                else if (yesterday.equals(thisDate))
                                    textSMSModel.setOri_date("Yesterday");
                                else
                                    textSMSModel.setOri_date(thisDate);

                                if (!fragment.attachmentList.contains(thisDate)) {
                                    fragment.attachmentList.add(thisDate);
                                    textSMSModel.setDate_show(true);
                                } else {
                                    textSMSModel.setDate_show(false);
                                }

                                // "Multi Media" is a placeholder body that text and document parts
                                // replace below.
                                textSMSModel.setBody("Multi Media");
                                textSMSModel.setStatus(cursor.getString(cursor.getColumnIndex("st")));
                                String mms_id = "mid = " + cursor.getString(cursor.getColumnIndex("_id"));
                                // The parts of one MMS are selected by their message id ("mid =
                                // <id>"). Each matching part may overwrite the media type and body
                                // set by an earlier part.
                                Cursor cursor1 = fragment.requireActivity().getContentResolver().query(Uri.parse("content://mms/part"), null, mms_id, null, null);
                                if (cursor1 != null) {
                                    if (cursor1.moveToFirst()) {
                                        do {
                                            String partId = cursor1.getString(cursor1.getColumnIndex("ct"));
                                            String path = cursor1.getString(cursor1.getColumnIndex("_data"));
                                            StringBuilder file_name = new StringBuilder();

                                            if (!TextUtils.isEmpty(partId)) {
                                                if (partId.startsWith("image/")) {
                                                    textSMSModel.setMediaType("image");

                                                    // GIFs still get media type "image", but only still
                                                    // images go into mediaItems.
                                                    if (!partId.startsWith("image/gif"))
                                                        fragment.mediaItems.add(textSMSModel);
                                                } else if (partId.startsWith("video/")) {
                                                    textSMSModel.setMediaType("video");
                                                } else if (partId.startsWith("audio/")) {
                                                    textSMSModel.setMediaType("audio");
                                                } else if (partId.startsWith("text/plain")) {
                                                    textSMSModel.setMediaType("text");

                                                    // A text part either lives in a file (non-null
                                                    // _data), which is read through its part id, or sits
                                                    // inline in the "text" column.
                                                    if (path != null) {
                                                        String body = fragment.readMmsText(cursor1.getString(cursor1.getColumnIndex("_id")));
                                                        textSMSModel.setBody(body);
                                                    } else {
                                                        String body = cursor1.getString(cursor1.getColumnIndex("text"));
                                                        textSMSModel.setBody(body);
                                                    }
                                                } else if (partId.startsWith("application/text")) {
                                                    textSMSModel.setMediaType("a_text");
                                                    String s = cursor1.getString(cursor1.getColumnIndex("_data"));
                                                    // The stored file name is split on "_" and tokens
                                                    // from index 2 onward are joined again. For example,
                                                    // "a_b_report_final.txt" gives "report_final.txt".
                                                    // Names with fewer than three tokens give an empty
                                                    // body.
                                                    String file_name_a[] = new File(s).getName().split("_");

                                                    for (int i = 2; i < file_name_a.length; i++) {
                                                        if (file_name.length() == 0)
                                                            file_name = Optional.ofNullable(file_name_a[i])
                                                                    .map(StringBuilder::new).orElse(null);
                                                        else
                                                            file_name.append("_").append(file_name_a[i]);
                                                    }

                                                    textSMSModel.setBody(file_name == null ? null : file_name.toString());
                                                } else if (partId.startsWith("application/pdf")) {
                                                    textSMSModel.setMediaType("pdf");
                                                    String file_name_a[] = new File(cursor1.getString(cursor1.getColumnIndex("_data"))).getName().split("_");

                                                    for (int i = 2; i < file_name_a.length; i++) {
                                                        if (file_name.toString().isEmpty())
                                                            file_name = Optional.ofNullable(file_name_a[i])
                                                                    .map(StringBuilder::new).orElse(null);
                                                        else
                                                            file_name.append("_").append(file_name_a[i]);
                                                    }
                                                    textSMSModel.setBody(file_name == null ? null : file_name.toString());
                                                } else if (partId.startsWith("application/msword") || partId.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                                                    textSMSModel.setMediaType("word");
                                                    String file_name_a[] = new File(cursor1.getString(cursor1.getColumnIndex("_data"))).getName().split("_");

                                                    for (int i = 2; i < file_name_a.length; i++) {
                                                        if (file_name.toString().isEmpty())
                                                            file_name = Optional.ofNullable(file_name_a[i])
                                                                    .map(StringBuilder::new).orElse(null);
                                                        else
                                                            file_name.append("_").append(file_name_a[i]);
                                                    }
                                                    textSMSModel.setBody(file_name == null ? null : file_name.toString());
                                                } else if (partId.startsWith("application/vnd.ms-powerpoint") || partId.startsWith("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                                    textSMSModel.setMediaType("ppt");
                                                    String file_name_a[] = new File(cursor1.getString(cursor1.getColumnIndex("_data"))).getName().split("_");

                                                    for (int i = 2; i < file_name_a.length; i++) {
                                                        if (file_name.toString().isEmpty())
                                                            file_name = Optional.ofNullable(file_name_a[i])
                                                                    .map(StringBuilder::new).orElse(null);
                                                        else
                                                            file_name.append("_").append(file_name_a[i]);
                                                    }
                                                    textSMSModel.setBody(file_name == null ? null : file_name.toString());
                                                } else if (partId.startsWith("application/vnd.ms-excel") || partId.startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                                    textSMSModel.setMediaType("xls");
                                                    String file_name_a[] = new File(cursor1.getString(cursor1.getColumnIndex("_data"))).getName().split("_");

                                                    for (int i = 2; i < file_name_a.length; i++) {
                                                        if (file_name.toString().isEmpty())
                                                            file_name = Optional.ofNullable(file_name_a[i])
                                                                    .map(StringBuilder::new).orElse(null);
                                                        else
                                                            file_name.append("_").append(file_name_a[i]);
                                                    }
                                                    textSMSModel.setBody(file_name == null ? null : file_name.toString());
                                                }
                                            }
                                        } while (cursor1.moveToNext());
                                    }
                                    cursor1.close();
                                }

                                // An MMS whose parts match none of the known content types has no
                                // media type and is left out of the list.
                                if (textSMSModel.getMediaType() != null)
                                    fragment.messages.add(textSMSModel);
                            }
                        }
                        while (cursor.moveToNext());
                    }
                    // The refresh is posted on both branches, so an empty or missing cursor still
                    // updates the screen.
                    fragment.requireActivity().runOnUiThread(new ActionRunnable(fragment, 7));
                }else {
                    fragment.requireActivity().runOnUiThread(new ActionRunnable(fragment, 7));
                }
            } catch (Exception ex) {
                // A failure while reading the cursor is logged and the refresh is skipped.
                // Messages added before the failure stay in the list.
                ErrorLogger.warn(ex, new StringBuilder("mgInitConversationSet: "), "AGMG_FragmentMessages");
            }
        } catch (Exception e) {
            ErrorLogger.warn(e, new StringBuilder("mgInitConversationSet: "), "AGMG_FragmentMessages");
        }
    }

    public static Bitmap decodeBitmap(String bitmap) {
        File file = new File(bitmap);
        // A path with no parent directory throws here before any decoding.
        Objects.requireNonNull(file.getParentFile());

        // Missing parent directories are created even though the call only reads.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // decodeFile returns null for a missing or undecodable file, and that null is passed back
        // to the caller.
        if (bitmap1 != null)
            bitmap1 = Bitmap.createScaledBitmap(bitmap1, bitmap1.getWidth(), bitmap1.getHeight(), true);

        return bitmap1;
    }

    public static byte[] readFileBytes(String imagePath) {
        File file = new File(imagePath);
        // The buffer is sized from file.length(), which is 0 for a missing file. In that case the
        // open fails and an empty array is returned.
        byte[] bytesArray = new byte[(int) file.length()];
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            // One read call fills the buffer. Bytes it does not deliver stay zero.
            fis.read(bytesArray);
            for (byte b : bytesArray) {
                char c = (char) b;
                System.out.print(c);
            }
        } catch (IOException e) {
            ErrorLogger.verbose(e, new StringBuilder("getFileByte: "), "AGMG_FragmentMessages");
        }
        return bytesArray;
    }


    public static byte[] readVideoBytes(String imagePath) {
        File file = new File(imagePath);
        byte[] bytesArray = new byte[(int) file.length()];
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            fis.read(bytesArray);
            for (byte b : bytesArray) {
                char c = (char) b;
                System.out.print(c);
            }
        } catch (Exception e) {
            ErrorLogger.warn(e, new StringBuilder("getVideoByte: "), "AGMG_FragmentMessages");
        }
        return bytesArray;
    }


    // Stage 0 makes a .jpg under the images path and stage 1 an .mp4 under the videos path. Any
    // other stage returns null.
    public static File createMediaFile(int stage) throws IOException {
        File media_file = null;

        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        if (stage == 0) {
            String imageFileName = "Image_".concat(timeStamp);
            File image_directory = new File(Constants.imagesPath);

            // A directory path with no parent throws here, before anything is created.
            Objects.requireNonNull(image_directory.getParentFile());
            if (!image_directory.getParentFile().exists())
                image_directory.getParentFile().mkdirs();

            if (!image_directory.exists())
                image_directory.mkdir();

            // createTempFile adds a unique number between the prefix and ".jpg", so two calls in
            // the same second still get distinct files.
            media_file = File.createTempFile(imageFileName, ".jpg", image_directory);
            String image_name = media_file.getName();
            // The generated name is saved under "cimage" so it can be found again after the
            // capture returns. commit writes synchronously.
            AGMG_MasterClass.prefsEditor.putString("cimage", image_name);
            AGMG_MasterClass.prefsEditor.commit();
        } else if (stage == 1) {
            String imageFileName = "Video_".concat(timeStamp);
            File video_directory = new File(Constants.videosPath);

            Objects.requireNonNull(video_directory.getParentFile());
            if (!video_directory.getParentFile().exists())
                video_directory.getParentFile().mkdirs();

            if (!video_directory.exists())
                video_directory.mkdir();

            media_file = File.createTempFile(imageFileName, ".mp4", video_directory);
            String video_name = media_file.getName();
            // The video name is kept under "rvideo" in the same way.
            AGMG_MasterClass.prefsEditor.putString("rvideo", video_name);
            AGMG_MasterClass.prefsEditor.commit();
        }
        return media_file;
    }

    // Reads the whole file in 10240-byte chunks. A missing file yields an empty array.
    public static byte[] readAllBytes(String filePath) {
        byte[] bytes = new byte[0];
        try {
            InputStream inputStream = new FileInputStream(filePath);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            int len = Integer.MAX_VALUE;

            while (true) {
                boolean endOfStream = false;
                try {
                    len = inputStream.read(buffer, 0, buffer.length);
                    // read returns -1 at end of stream. A zero-length read is also taken as the
                    // end.
                    endOfStream = len <= 0;
                } catch (IOException ex) {
                    Log.e("AGMG_FragmentMessages", "mgGetBytes: " + ex.getMessage());
                }
                if (endOfStream) {
                    bytes = outputStream.toByteArray();
                    inputStream.close();
                    return bytes;
                }
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException ex) {
            ErrorLogger.verbose(ex, new StringBuilder("mgGetBytes: "), "AGMG_FragmentMessages");
        }
        return bytes;
    }

    // The system pickers and the keyboard hand back content:// Uris, which the readers above
    // cannot open: the content is copied into the cache folder's "picked" folder (apart from any
    // file the app keeps in the cache itself) under its display name, and that file's path is
    // returned; a file:// Uri is already a path. A copy that fails returns null, not the path an
    // earlier pick of that name left, and nothing is sent.
    public static String copyToCache(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            ErrorLogger.verbose(e, new StringBuilder("copyToCache: "), "AGMG_FragmentMessages");
        }
        File file = new File(context.getCacheDir(), "picked/" + new File(String.valueOf(name)).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[10240];
            for (int len; (len = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            ErrorLogger.verbose(e, new StringBuilder("copyToCache: "), "AGMG_FragmentMessages");
            return null;
        }
        return file.getPath();
    }

    public static void hideKeyboard(FragmentActivity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a fresh view stands in so there is still a window token to pass.
        if (view == null)
            view = new View(activity);

        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final boolean isDefaultSmsApp() {
        // From Android Q on, the default SMS app is a role held through RoleManager. If the role
        // is unavailable, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);

            if (RoleIntentFactory.isRoleAvailable(roleManager))
                return RoleIntentFactory.isRoleHeld(roleManager);
        } else {
            // Before Q, the app is the default only when the system's default SMS package equals
            // this package name.
            if (requireActivity().getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(requireActivity())))
                return true;
        }
        return false;
    }

    // Sends the picked attachment to every selected chip, then opens the conversation.
    public final void sendAttachment(int typeMsg, String fileName) {
        // Preconditions: at least one chip is selected, and binding and activityHelper are set.
        // The priority is read from AGMG_SplashActivity.preferences, so that must already be set.
        // typeMsg selects the attachment kind, from 103 to 110, and fileName is the path the
        // attachment is read from; null (a pick that could not be copied) sends nothing.
        if (fileName == null) return;
        SendOptions sendOptions = new SendOptions();
        sendOptions.markDone();
        sendOptions.setPriority(AGMG_SplashActivity.preferences.getPriority());
        // One sender with these options serves every case below, whether there is a single
        // recipient or several.
        MessageSender messageSend = new MessageSender(requireActivity(), sendOptions);
        // The chip count is read once here. The array, the join and the per-contact loops all use
        // this count, so the chip list must not change while the method runs.
        int lengthContactPerson = binding.chipsInput.getSelectedChipList().size();
        String[] strAddress = new String[lengthContactPerson];

        // Copies each chip's info in list order. That order fixes which recipient comes first in
        // the joined address and contact fields.
        for (int i = 0; i < binding.chipsInput.getSelectedChipList().size(); i++) {
            strAddress[i] = binding.chipsInput.getSelectedChipList().get(i).getInfo();
        }
        // stripSeparators removes formatting such as spaces, parentheses and dashes, so "+1 (555)
        // 010-2000" becomes "+15550102000". This must happen before the set and the join, or two
        // spellings of one number would count as two recipients and give a different thread.
        for (int i = 0; i < lengthContactPerson; i++) {
            strAddress[i] = PhoneNumberUtils.stripSeparators(strAddress[i]);
        }
        // The set drops repeated numbers only for the thread lookup. The comma list built below
        // still carries every chip, duplicates included, so the send request can name one number
        // twice.
        Set<String> strSetAddress = new HashSet<>();
        Collections.addAll(strSetAddress, strAddress);

        // Joins the stripped addresses with commas, keeping chip order and duplicates. For
        // example, chips "555 010" and "(555) 020" give "555010,555020". If the first address is
        // null, the builder starts with the text "null", the same as string concatenation would
        // give, and that text is then split out as one of the recipients.
        StringBuilder finalContactPersonAddress = Optional.ofNullable(strAddress[0])
                .map(StringBuilder::new).orElse(null);
        for (int i = 1; i < lengthContactPerson; i++) {
            if (finalContactPersonAddress == null) {
                finalContactPersonAddress = new StringBuilder("null");
            }
            finalContactPersonAddress.append(",").append(strAddress[i]);
        }
        // threadId is resolved before the switch. It is looked up, or created, even when typeMsg
        // matches no case. Every branch below sends to and stores against this one id.
        threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), strSetAddress);
        // checkForSendSMSMMS is true exactly when the joined list holds a comma, which means more
        // than one chip. One chip is sent as a single address string and several are sent as an
        // array. At least one chip is required: with none, strAddress[0] above already throws
        // ArrayIndexOutOfBoundsException, so this check is never reached.
        boolean checkForSendSMSMMS = Objects.requireNonNull(finalContactPersonAddress).toString().contains(",");


        switch (typeMsg) {
            // Image case: the image file is decoded into the request, and the stored record uses
            // media type "image".
            case 103: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    req.setImage(decodeBitmap(fileName));
                    try {
                        // A failed send is only logged. The sent sound is skipped, but the
                        // conversation is still updated or created and opened below, as if the
                        // send had gone through.
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                    // System.gc() is only a hint to the runtime. It runs after the send whether it
                    // succeeded or not. Only the image and audio cases make this call.
                    System.gc();
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.setImage(decodeBitmap(fileName));
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                    System.gc();
                }
                // An existing thread only has its entry refreshed. A new thread gets a
                // conversation built from the recipients' contact details, followed by a sync.
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    // The stored pin and conversation id are passed back unchanged, while the time
                    // and the typed text are replaced. The time is read just before the call.
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    // Each attachment case builds its sent record with type 4 and the "Multi
                    // Media" label. Only the media type string set next differs between cases.
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("image");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    // The conversation screen and MediaSaveTask run only with READ_SMS granted.
                    // Without it, the only stored change is the update above, and the sent-message
                    // record built here is never used.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        // The result comes back to the hosting activity with request code 100, not
                        // to this fragment. Type 3 and the conversation model travel as extras.
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                .putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                        // startWithHandler starts the save thread. DelayedCloseTask is posted to
                        // run 1000 ms later, and postDelayed does not wait for that thread, so the
                        // close can run before or after the save finishes.
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 15)))
                                .postDelayed(new DelayedCloseTask(this, 8), 1000);
                    }

                } else {
                    // currentTime is read once and used for both the displayed date and the sort
                    // key, so the two always agree for this conversation.
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    ContactInfo contactInfo;
                    // The first contact is looked up with true only when there is more than one
                    // recipient. A single recipient is looked up with false.
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Index 0 already seeded the builders, so the loop starts at 1. Addresses are
                    // joined with " , " between middle entries and " & " before the last one. For
                    // example, A, B and C give "A , B & C", and two recipients give "A & B".
                    // Photo, email and name are plain comma lists in the same order. Every lookup
                    // after the first passes true. The status is overwritten on each pass, so the
                    // last recipient's status is the one kept.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            // When the first contact had no address, the joined text begins with
                            // "null", the same as string concatenation would give. The photo,
                            // email and name builders below follow the same rule.
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }
                    // A field is stored as null only when the first contact lacked it and there
                    // was just one recipient. Otherwise it is the joined text built above.
                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());
                    if (!TextUtils.isEmpty(textBody)) {
                        // Looks for two capital letters, an optional hyphen, then six letters or
                        // digits. find() is not anchored, so "AB-12cd34", "AB12cd34" and
                        // "xAB12cd34y" all match, while "Ab-12cd34" and "AB-12cd3" do not. With
                        // several recipients the name tested is the comma-joined list, so any one
                        // name can cause a match.
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        // Requires at least one X, x or * followed by three or more digits,
                        // anywhere in the text. "XXXXXX1234", "**567" and "12xx345" match. "12345"
                        // has no mask character and "XX12" has too few trailing digits, so neither
                        // matches.
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        // requireNonNull throws NullPointerException only when the single
                        // recipient had no name. With two or more recipients the builder always
                        // exists, because the loop above creates it.
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);

                        // Filter rules, tested in this order. The filter is 0 if contactName2
                        // contains a comma or the status is 1; the status here is the one set
                        // last, which is the last recipient's. Otherwise, if the name matches the
                        // first pattern, the filter is 1 when the text matches the second pattern.
                        // It is 2 when the text matches neither the second pattern nor "otp" in
                        // any letter case. It is left unset when the text contains "otp". If the
                        // name does not match, the filter is 0. contactName2 must be non-null
                        // whenever typed text is present, or contains() throws.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    // The text is lowercased before the test, so "OTP", "Otp" and
                                    // "otp" all keep filter 2 from being set.
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }
                        // Text containing Constants.LOCATION_MARKER is stored with the body
                        // "Location" instead of the raw text. Any other text is stored as typed.
                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }
                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);

                    } else {
                        // With no typed text, "Multi Media" is passed in place of a body and no
                        // filter is set at all. The filter rules above run only when text is
                        // present.
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);

                    }

                    // The new conversation is saved before any permission check. It is therefore
                    // stored even when READ_SMS is denied and the screen below never opens.
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    // syncThread is evaluated as an argument, so it always runs before the
                    // permission test, whatever the result. Its return value is the context the
                    // READ_SMS check is made against.
                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                .putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // Same timing as the existing-conversation path. The send thread starts
                        // now and DelayedCloseTask runs 1000 ms later, whether or not the thread
                        // has finished.
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 19)))
                                .postDelayed(new DelayedCloseTask(this, 20), 1000);
                    }
                }
            }
            break;
            // Video case: the file's bytes go into the request, and the record uses media type
            // "video". Unlike the image and audio cases, there is no System.gc() call.
            case 104: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    req.setVideo(readVideoBytes(fileName));
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }

                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.setVideo(readVideoBytes(fileName));
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }

                }

                // Same refresh-and-open steps as the image case. MediaSaveTask and
                // DelayedCloseTask receive this case's own integers.
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("video");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 23)))
                                .postDelayed(new DelayedCloseTask(this, 3), 1000);


                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same joining rules as the image case: " , " between middle addresses, " & "
                    // before the last, commas elsewhere, and the last recipient's status kept.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);

                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }

                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());


                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);

                        // Same filter order as the image case. contactName2 must be non-null here
                        // whenever text is present.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }


                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);

                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);

                        conversationMMS.setSorted(currentTime);
                    }
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    // syncThread always runs before the READ_SMS check, because it is the argument
                    // the check is made against.
                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {

                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 12)))
                                .postDelayed(new DelayedCloseTask(this, 4), 1000);
                    }
                }
            }
            break;
            // Audio case: the audio file is read into the request, and the record uses media type
            // "audio". It calls System.gc() after the send, like the image case.
            case 105: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    req.setAudio(readAudioFile(fileName));
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                    System.gc();
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.setAudio(readAudioFile(fileName));
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                    System.gc();
                }

                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("audio");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 14)))
                                .postDelayed(new DelayedCloseTask(this, 5), 1000);


                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same recipient joining as the image case. Three recipients give "A , B & C"
                    // for the address and comma lists for the other fields.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);

                        conversationMMS.setStatus(contactInfo2.status);

                    }
                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());

                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);

                        // Same filter order as the image case. The name pattern is tested before
                        // the text pattern, and "otp" is checked last.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }


                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    }
                    // The conversation is saved even when READ_SMS is denied.
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {

                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 13)))
                                .postDelayed(new DelayedCloseTask(this, 6), 1000);
                    }
                }
            }
            break;

            // PDF case: the MIME type is always "application/pdf", whatever the file's extension.
            // The record uses media type "pdf".
            case 106: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    // The attachment is named with the last segment of the path, so
                    // "/sdcard/Download/report.pdf" is sent as "report.pdf".
                    req.addMedia(readFileBytes(fileName), "application/pdf", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia(readFileBytes(fileName), "application/pdf", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                }
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("pdf");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 16)))
                                .postDelayed(new DelayedCloseTask(this, 7), 1000);

                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same recipient joining as the image case.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }

                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());


                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);
                        // Same filter order as the image case.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }

                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);

                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    }
                    // The conversation is stored before the permission check, as in the other
                    // cases.
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {

                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 14)))
                                .postDelayed(new DelayedCloseTask(this, 9), 1000);
                    }
                }
            }
            break;

            // Text-file case: the MIME type is "application/text", and the record uses media type
            // "a_text". Unlike the other cases, this one has no braces around its body.
            case 107:
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    // The attachment keeps only the file's own name, not the full path.
                    req.addMedia(readFileBytes(fileName), "application/text", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia(readFileBytes(fileName), "application/text", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                }
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("a_text");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 17)))
                                .postDelayed(new DelayedCloseTask(this, 10), 1000);

                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same recipient joining as the image case.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }
                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());


                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);

                        // Same filter order as the image case.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }
                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }

                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    }
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    // syncThread runs before the permission check, as in the other cases.
                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {

                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 15)))
                                .postDelayed(new DelayedCloseTask(this, 11), 1000);
                    }
                }
                break;


            // Word case: the MIME type is "application/msword", and the record uses media type
            // "word".
            case 108: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    // The attachment is named with the last path segment of fileName.
                    req.addMedia(readFileBytes(fileName), "application/msword", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia(readFileBytes(fileName), "application/msword", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                }
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("word");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 18)))
                                .postDelayed(new DelayedCloseTask(this, 12), 1000);

                    }
                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same recipient joining as the image case.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }
                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());


                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);

                        // Same filter order as the image case.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }
                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);

                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    }
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {

                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 16)))
                                .postDelayed(new DelayedCloseTask(this, 13), 1000);
                    }
                }
            }
            break;
            // Presentation case: the MIME type is "application/vnd.ms-powerpoint", and the record
            // uses media type "ppt".
            case 109: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    // The attachment is named with the last path segment of fileName.
                    req.addMedia(readFileBytes(fileName), "application/vnd.ms-powerpoint", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia(readFileBytes(fileName), "application/vnd.ms-powerpoint", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                }
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("ppt");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {

                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 19)))
                                .postDelayed(new DelayedCloseTask(this, 14), 1000);


                    }
                    MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 20)))
                            .postDelayed(new DelayedCloseTask(this, 15), 1000);

                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same recipient joining as the image case.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }
                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());


                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);
                        // Same filter order as the image case.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }
                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);

                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    }
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 17)))
                                .postDelayed(new DelayedCloseTask(this, 16), 1000);
                    }
                }
            }
            break;
            // Spreadsheet case: the MIME type is "application/vnd.ms-excel", and the record uses
            // media type "xls".
            case 110: {
                if (checkForSendSMSMMS) {
                    String[] stringArray = finalContactPersonAddress.toString().split(",");
                    MessageRequest req = new MessageRequest("", stringArray);
                    // The attachment is named with the last path segment of fileName.
                    req.addMedia(readFileBytes(fileName), "application/vnd.ms-excel", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia(readFileBytes(fileName), "application/vnd.ms-excel", new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                }
                if (activityHelper.hasConversation(threadId)) {
                    String preMediaName = activityHelper.getConversationId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);
                    long milliseconds = System.currentTimeMillis();
                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, milliseconds, preMediaName, textBody);
                    AGMG_TextSMSModel message2 = MessageHelper.newSentMessage(this);
                    MessageHelper.fillMessage(4, message2, "Multi Media", "sms", "mms");
                    message2.setMediaType("xls");
                    AGMG_MessageModel model = activityHelper.getConversation(threadId);
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 21)))
                                .postDelayed(new DelayedCloseTask(this, 17), 1000);


                    }
                    MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, model, message2, 22)))
                            .postDelayed(new DelayedCloseTask(this, 18), 1000);

                } else {
                    long currentTime = System.currentTimeMillis();
                    AGMG_MessageModel conversationMMS = new AGMG_MessageModel();
                    conversationMMS.setThreadId(threadId);
                    String textBody = MessageHelper.getText(binding.messageEditText);

                    ContactInfo contactInfo;
                    if (lengthContactPerson > 1) {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], true);
                    } else {
                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[0], false);

                    }
                    StringBuilder contactMMSName = Optional.ofNullable((String) contactInfo.address)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder personalPhotoUri = Optional.ofNullable((String) contactInfo.photo)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder mEmail = Optional.ofNullable((String) contactInfo.email)
                            .map(StringBuilder::new).orElse(null);
                    StringBuilder contactMMSPersonName = Optional.ofNullable((String) contactInfo.name)
                            .map(StringBuilder::new).orElse(null);
                    conversationMMS.setStatus(contactInfo.status);

                    // Same recipient joining as the image case.
                    for (int i = 1; i < lengthContactPerson; i++) {
                        ContactInfo contactInfo2 = ContactInfoHelper.getContactInfo(requireActivity(), strAddress[i], true);
                        if (i == lengthContactPerson - 1) {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" & ").append((String) contactInfo2.address);
                        } else {
                            if (contactMMSName == null) {
                                contactMMSName = new StringBuilder("null");
                            }
                            contactMMSName.append(" , ").append((String) contactInfo2.address);
                        }
                        if (personalPhotoUri == null) {
                            personalPhotoUri = new StringBuilder("null");
                        }
                        personalPhotoUri.append(",").append((String) contactInfo2.photo);
                        if (mEmail == null) {
                            mEmail = new StringBuilder("null");
                        }
                        mEmail.append(",").append((String) contactInfo2.email);
                        if (contactMMSPersonName == null) {
                            contactMMSPersonName = new StringBuilder("null");
                        }
                        contactMMSPersonName.append(",").append((String) contactInfo2.name);
                        conversationMMS.setStatus(contactInfo2.status);

                    }
                    conversationMMS.setAddress(contactMMSName == null ? null : contactMMSName.toString());
                    conversationMMS.setName(contactMMSPersonName == null ? null : contactMMSPersonName.toString());
                    conversationMMS.setPhoto(personalPhotoUri == null ? null : personalPhotoUri.toString());
                    conversationMMS.setEmail(mEmail == null ? null : mEmail.toString());


                    if (!TextUtils.isEmpty(textBody)) {
                        Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                        Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                        Matcher taxMatchers = pattern.matcher(Objects.requireNonNull(contactMMSPersonName).toString());
                        Matcher otpMatchers = pattern2.matcher(textBody);
                        // Same filter order as the image case.
                        if (contactName2.contains(",") || (conversationMMS.getStatus() == 1)) {
                            conversationMMS.setFilter(0);
                        } else {
                            if (taxMatchers.find()) {
                                if (otpMatchers.find()) {
                                    conversationMMS.setFilter(1);
                                } else {
                                    if (!textBody.toLowerCase().contains("otp")) {
                                        conversationMMS.setFilter(2);
                                    }
                                }

                            } else {
                                conversationMMS.setFilter(0);
                            }
                        }
                        if (textBody.contains(Constants.LOCATION_MARKER)) {
                            conversationMMS.setBody("Location");
                        } else {
                            conversationMMS.setBody(textBody);
                        }

                        MessageHelper.applyDate(currentTime, DateFormatHelper.prepareWithDate(0, 0, 0, conversationMMS, "dd/MM/yyyy"), conversationMMS);

                        conversationMMS.setSorted(currentTime);
                    } else {
                        DateFormatHelper.prepareWithBody(0, 0, 0, conversationMMS, "Multi Media");
                        MessageHelper.applyDate(currentTime, DateFormatHelper.formatDate(conversationMMS, 0, "dd/MM/yyyy"), conversationMMS);
                        conversationMMS.setSorted(currentTime);
                    }

                    // The conversation is stored before the permission check, so it exists even
                    // when READ_SMS is denied.
                    MessageHelper.saveConversation(activityHelper, conversationMMS, this);

                    if (ContextCompat.checkSelfPermission(MessageHelper.syncThread(activityHelper, threadId, conversationMMS, this), Manifest.permission.READ_SMS)
                            == PackageManager.PERMISSION_GRANTED) {
                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", conversationMMS).putExtra("type", 3), 100);
                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, conversationMMS, 18)))
                                .postDelayed(new DelayedCloseTask(this, 19), 1000);

                    }
                }
            }
            break;
            // Any other typeMsg sends nothing and stores nothing, but the thread lookup above has
            // already run by this point.
            default:
                break;
        }
    }

    public final void sendPhoto(String imagePath) {
        SendOptions options = new SendOptions();
        options.setGroup(true);
        options.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSimPreference()));
        MessageSender sender = new MessageSender(requireActivity(), options);

        String[] phoneNumbers = new String[this.binding.chipsInput.getSelectedChipList().size()];
        for (int i = 0; i < this.binding.chipsInput.getSelectedChipList().size(); i++) {
            phoneNumbers[i] = ((ChipContact) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
        }
        for (int i2 = 0; i2 < phoneNumbers.length; i2++) {
            // Separators are removed before the set is built, so "555-1234" and "5551234" count as
            // one number when the thread is resolved.
            phoneNumbers[i2] = PhoneNumberUtils.stripSeparators(phoneNumbers[i2]);
        }
        HashSet<String> pneNumSet = new HashSet<>(Arrays.asList(phoneNumbers));

        // Joins the stripped numbers with commas, so ["5551234", "5559876"] gives
        // "5551234,5559876". The comma test below relies on this to choose a group send over a
        // single send. Needs at least one selected chip, or indexing element 0 throws.
        StringBuilder numbers = (StringBuilder) Optional.ofNullable(phoneNumbers[0]).map(new StringBuilderMapper(1)).orElse(null);
        for (int i3 = 1; i3 < phoneNumbers.length; i3++) {
            if (numbers == null) {
                numbers = new StringBuilder("null");
            }
            numbers.append(",").append(phoneNumbers[i3]);
        }

        // The thread is resolved before sending, so the send and the local record share one thread
        // id.
        this.threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), pneNumSet);
        Objects.requireNonNull(numbers);
        if (numbers.toString().contains(",")) {
            MessageRequest request = new MessageRequest("", numbers.toString().split(","));
            request.addImage(decodeBitmap(imagePath));
            try {
                sender.sendMessage(request, this.threadId);
                AGMG_MasterClass.playSentSound(requireActivity());
            } catch (Exception e) {
                MessageHelper.logError(e, new StringBuilder("mgSendPhoto: "), "AGMG_FragmentMessages");
            }
            System.gc();
        } else {
            MessageRequest request = new MessageRequest("", numbers.toString());
            request.addImage(decodeBitmap(imagePath));
            try {
                sender.sendMessage(request, this.threadId);
                AGMG_MasterClass.playSentSound(requireActivity());
            } catch (Exception e) {
                MessageHelper.logError(e, new StringBuilder("mgSendPhoto: "), "AGMG_FragmentMessages");
            }
            System.gc();
        }
        // An existing conversation only gets its text, pin and time updated and is then reopened.
        // The new-model path below runs only for a thread not yet stored.
        if (this.activityHelper.hasConversation(this.threadId)) {
            TextMessageDatabase database = this.activityHelper;
            String conversationId = database.getConversationId(this.threadId);
            String messageText = MessageHelper.getText(this.binding.messageEditText);
            long currentTimeMillis = System.currentTimeMillis();
            database.updateConversation(this.activityHelper.getConversationPin(this.threadId), 0, currentTimeMillis, conversationId, messageText);
            AGMG_TextSMSModel textMessage = MessageHelper.newTextSmsModel(this);
            MessageHelper.fillMediaModel(4, textMessage, "Multi Media", "sms", "mms");
            textMessage.setMediaType("image");
            AGMG_MessageModel conversation = this.activityHelper.getConversation(this.threadId);
            // The conversation row above is updated whether or not READ_SMS is granted. Only
            // opening the screen and the background work depend on the permission.
            if (PermissionHelper.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == 0) {
                Intent intent = new Intent(requireActivity(), AGMG_TextMessageActivity.class);
                intent.putExtra("data", conversation).putExtra("type", 3);
                requireActivity().startActivityForResult(intent, 100);
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, conversation, textMessage, 0))).postDelayed(new ActionRunnable(this, 1), 1000L);
                return;
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        AGMG_MessageModel msgModel = new AGMG_MessageModel();
        msgModel.setThreadId(this.threadId);
        String messageText = MessageHelper.getText(this.binding.messageEditText);
        // Only the first recipient's lookup depends on whether this is a group; every later
        // recipient is always looked up with true.
        ContactInfo contactInfo = phoneNumbers.length > 1 ? ContactInfoHelper.getContactInfo(requireActivity(), phoneNumbers[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), phoneNumbers[0], false);
        StringBuilder addressBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.address).map(new StringBuilderMapper(1)).orElse(null);
        StringBuilder photoBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.photo).map(new StringBuilderMapper(1)).orElse(null);
        StringBuilder emailBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.email).map(new StringBuilderMapper(1)).orElse(null);
        StringBuilder nameBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.name).map(new StringBuilderMapper(1)).orElse(null);

        msgModel.setStatus(contactInfo.status);

        // Address parts are joined with " , " and the last one with " & ", so three recipients A,
        // B, C give "A , B & C". Photo, email and name are joined with plain commas. Status is
        // overwritten on each pass, so it ends as the last recipient's status.
        for (int idx = 1; idx < phoneNumbers.length; idx++) {
            ContactInfo contact = ContactInfoHelper.getContactInfo(requireActivity(), phoneNumbers[idx], true);
            String addressResult = (String) contact.address;

            if (idx == phoneNumbers.length - 1) {
                if (addressBuilder == null) {
                    addressBuilder = new StringBuilder("null");
                }
                addressBuilder.append(" & ").append(addressResult);
            } else {
                if (addressBuilder == null) {
                    addressBuilder = new StringBuilder("null");
                }
                addressBuilder.append(" , ").append(addressResult);
            }

            if (photoBuilder == null) {
                photoBuilder = new StringBuilder("null");
            }
            photoBuilder.append(",").append((String) contact.photo);

            if (emailBuilder == null) {
                emailBuilder = new StringBuilder("null");
            }
            emailBuilder.append(",").append((String) contact.email);

            if (nameBuilder == null) {
                nameBuilder = new StringBuilder("null");
            }
            nameBuilder.append(",").append((String) contact.name);

            msgModel.setStatus(contact.status);
        }

        msgModel.setAddress(addressBuilder == null ? null : addressBuilder.toString());
        msgModel.setName(nameBuilder == null ? null : nameBuilder.toString());
        msgModel.setPhoto(photoBuilder == null ? null : photoBuilder.toString());
        msgModel.setEmail(emailBuilder == null ? null : emailBuilder.toString());

        // Classification runs only when there is typed text. The name is tested against two
        // capitals, an optional hyphen and six letters or digits, so "AB-12CD34" and "AB12CD34"
        // both match. The text is tested for a masked number such as "XXXX1234" or "12**5678".
        // Filter 1 means the name matched and a masked number was found. Filter 2 means the name
        // matched, no masked number was found and the text has no "otp" in any case. If the name
        // matched and the text contains "otp", the filter is left as it was.
        if (!TextUtils.isEmpty(messageText)) {
            Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
            Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
            // Throws when the only recipient has no contact name, because nameBuilder is then
            // still null.
            Objects.requireNonNull(nameBuilder);
            Matcher matcher3 = pattern.matcher(nameBuilder.toString());
            Matcher matcher2 = pattern2.matcher(messageText);
            // A comma in contactName2 or a status of 1 forces filter 0 before any pattern is
            // tried. contactName2 must not be null here.
            if (!this.contactName2.contains(",") && msgModel.getStatus() != 1) {
                if (matcher3.find()) {
                    if (matcher2.find()) {
                        msgModel.setFilter(1);
                    } else if (!messageText.toLowerCase().contains("otp")) {
                        msgModel.setFilter(2);
                    }
                } else {
                    msgModel.setFilter(0);
                }
            } else {
                msgModel.setFilter(0);
            }

            // A body holding the location marker is stored as the word "Location" rather than the
            // raw text.
            if (messageText.contains(Constants.LOCATION_MARKER)) {
                msgModel.setBody("Location");
            } else {
                msgModel.setBody(messageText);
            }
            MessageHelper.applyDate(currentTimeMillis, DateFormatHelper.resetFlagsAndCreateFormat(0, 0, 0, msgModel, "dd/MM/yyyy"), msgModel);
            // The day string keeps no time of day, so ordering uses the raw millisecond value.
            msgModel.setSorted(currentTimeMillis);
        } else {
            DateFormatHelper.resetWithBody(0, 0, 0, msgModel, "Multi Media");
            MessageHelper.applyDate(currentTimeMillis, DateFormatHelper.setPinAndCreateFormat(msgModel, 0, "dd/MM/yyyy"), msgModel);
            msgModel.setSorted(currentTimeMillis);
        }

        // The message is inserted before the thread is updated with the same model.
        MessageHelper.insertMessage(this.activityHelper, msgModel, this);

        // The thread update runs inside this call, before the permission is checked, so it happens
        // even without READ_SMS.
        if (PermissionHelper.checkSelfPermission(MessageHelper.updateThreadAndGetContext(this.activityHelper, this.threadId, msgModel, this), "android.permission.READ_SMS") == 0) {
            Intent intent2 = new Intent(requireActivity(), AGMG_TextMessageActivity.class);
            intent2.putExtra("data", msgModel).putExtra("type", 3);
            requireActivity().startActivityForResult(intent2, 100);
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            MessageHelper.startWithHandler(new Thread(new MmsSendRunnable(this, msgModel, 0))).postDelayed(new ActionRunnable(this, 2), 1000L);
        }
    }


    public final void sendVideo(String videoPath) {
        // Only videos of up to 2 MB are sent
        double fileSizeKb = new File(videoPath).length() / 1024.0;
        // Size is in MB, so a file of 2,097,152 bytes gives 2048 KB, which is 2.0 and is still
        // sent. A missing file reports a length of 0 and passes this check.
        if (fileSizeKb / 1024.0 <= 2.0) {
            SendOptions options = new SendOptions();
            options.setGroup(true);
            options.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSimPreference()));
            MessageSender sender = new MessageSender(requireActivity(), options);

            String[] recipients = new String[this.binding.chipsInput.getSelectedChipList().size()];
            for (int i = 0; i < this.binding.chipsInput.getSelectedChipList().size(); i++) {
                recipients[i] = ((ChipContact) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
            }
            for (int i2 = 0; i2 < recipients.length; i2++) {
                recipients[i2] = PhoneNumberUtils.stripSeparators(recipients[i2]);
            }
            HashSet<String> numberSet = new HashSet<>(Arrays.asList(recipients));

            StringBuilder numbers = (StringBuilder) Optional.ofNullable(recipients[0]).map(new StringBuilderMapper(1)).orElse(null);
            for (int i3 = 1; i3 < recipients.length; i3++) {
                if (numbers == null) {
                    numbers = new StringBuilder("null");
                }
                numbers.append(",").append(recipients[i3]);
            }

            this.threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), numberSet);
            Objects.requireNonNull(numbers);
            if (numbers.toString().contains(",")) {
                MessageRequest request = new MessageRequest("", numbers.toString().split(","));
                request.addVideo(readVideoBytes(videoPath));
                try {
                    sender.sendMessage(request, this.threadId);
                    AGMG_MasterClass.playSentSound(requireActivity());
                } catch (Exception e) {
                    MessageHelper.logError(e, new StringBuilder("mgSendVideo: "), "AGMG_FragmentMessages");
                }
            } else {
                MessageRequest request = new MessageRequest("", numbers.toString());
                request.addVideo(readVideoBytes(videoPath));
                try {
                    sender.sendMessage(request, this.threadId);
                    AGMG_MasterClass.playSentSound(requireActivity());
                } catch (Exception e) {
                    MessageHelper.logError(e, new StringBuilder("mgSendVideo: "), "AGMG_FragmentMessages");
                }
            }

            if (this.activityHelper.hasConversation(this.threadId)) {
                TextMessageDatabase database = this.activityHelper;
                String conversationId = database.getConversationId(this.threadId);
                String messageText = MessageHelper.getText(this.binding.messageEditText);
                long currentTimeMillis = System.currentTimeMillis();
                database.updateConversation(this.activityHelper.getConversationPin(this.threadId), 0, currentTimeMillis, conversationId, messageText);
                AGMG_TextSMSModel textMessage = MessageHelper.newTextSmsModel(this);
                MessageHelper.fillMediaModel(4, textMessage, "Multi Media", "sms", "mms");
                textMessage.setMediaType("video");
                AGMG_MessageModel conversation = this.activityHelper.getConversation(this.threadId);
                if (PermissionHelper.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == 0) {
                    Intent intent = new Intent(requireActivity(), AGMG_TextMessageActivity.class);
                    intent.putExtra("data", conversation).putExtra("type", 3);
                    requireActivity().startActivityForResult(intent, 100);
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    MessageHelper.startWithHandler(new Thread(new MediaSaveTask(this, conversation, textMessage, 1))).postDelayed(new ActionRunnable(this, 3), 1000L);
                    return;
                }
                return;
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Kept in a field rather than a local. The runnables started at the end of this path
            // are not handed the model directly.
            this.draftMessage = new AGMG_MessageModel();
            this.draftMessage.setThreadId(this.threadId);
            String messageText = MessageHelper.getText(this.binding.messageEditText);
            ContactInfo contactInfo = recipients.length > 1 ? ContactInfoHelper.getContactInfo(requireActivity(), recipients[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), recipients[0], false);
            StringBuilder addressBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.address).map(new StringBuilderMapper(1)).orElse(null);
            StringBuilder photoBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.photo).map(new StringBuilderMapper(1)).orElse(null);
            StringBuilder emailBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.email).map(new StringBuilderMapper(1)).orElse(null);
            StringBuilder nameBuilder = (StringBuilder) Optional.ofNullable((String) contactInfo.name).map(new StringBuilderMapper(1)).orElse(null);

            this.draftMessage.setStatus(contactInfo.status);

            for (int idx = 1; idx < recipients.length; idx++) {
                ContactInfo contact = ContactInfoHelper.getContactInfo(requireActivity(), recipients[idx], true);
                String addressResult = (String) contact.address;

                if (idx == recipients.length - 1) {
                    if (addressBuilder == null) {
                        addressBuilder = new StringBuilder("null");
                    }
                    addressBuilder.append(" & ").append(addressResult);
                } else {
                    if (addressBuilder == null) {
                        addressBuilder = new StringBuilder("null");
                    }
                    addressBuilder.append(" , ").append(addressResult);
                }

                if (photoBuilder == null) {
                    photoBuilder = new StringBuilder("null");
                }
                photoBuilder.append(",").append((String) contact.photo);

                if (emailBuilder == null) {
                    emailBuilder = new StringBuilder("null");
                }
                emailBuilder.append(",").append((String) contact.email);

                if (nameBuilder == null) {
                    nameBuilder = new StringBuilder("null");
                }
                nameBuilder.append(",").append((String) contact.name);

                this.draftMessage.setStatus(contact.status);
            }

            this.draftMessage.setAddress(addressBuilder == null ? null : addressBuilder.toString());
            this.draftMessage.setName(nameBuilder == null ? null : nameBuilder.toString());
            this.draftMessage.setPhoto(photoBuilder == null ? null : photoBuilder.toString());
            this.draftMessage.setEmail(emailBuilder == null ? null : emailBuilder.toString());

            if (!TextUtils.isEmpty(messageText)) {
                Pattern pattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                Pattern pattern2 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");
                Objects.requireNonNull(nameBuilder);
                Matcher matcher3 = pattern.matcher(nameBuilder.toString());
                Matcher matcher2 = pattern2.matcher(messageText);
                if (!this.contactName2.contains(",") && this.draftMessage.getStatus() != 1) {
                    if (matcher3.find()) {
                        if (matcher2.find()) {
                            this.draftMessage.setFilter(1);
                        } else if (!messageText.toLowerCase().contains("otp")) {
                            this.draftMessage.setFilter(2);
                        }
                    } else {
                        this.draftMessage.setFilter(0);
                    }
                } else {
                    this.draftMessage.setFilter(0);
                }

                if (messageText.contains(Constants.LOCATION_MARKER)) {
                    this.draftMessage.setBody("Location");
                } else {
                    this.draftMessage.setBody(messageText);
                }

                this.draftMessage.setPin(0);
                this.draftMessage.setAlert(0);
                this.draftMessage.setRead(0);
                String dateStr = new SimpleDateFormat("dd/MM/yyyy").format(new Date(currentTimeMillis));
                this.draftMessage.setDate(dateStr);
                this.draftMessage.setSorted(currentTimeMillis);
            } else {
                this.draftMessage.setFilter(0);
                this.draftMessage.setBody("Multi Media");
                this.draftMessage.setRead(0);
                this.draftMessage.setPin(0);
                SimpleDateFormat sdf = DateFormatHelper.setPinAndCreateFormat(this.draftMessage, 0, "dd/MM/yyyy");
                String dateStr2 = sdf.format(new Date(currentTimeMillis));
                this.draftMessage.setDate(dateStr2);
                this.draftMessage.setSorted(currentTimeMillis);
            }

            MessageHelper.insertMessage(this.activityHelper, this.draftMessage, this);

            AGMG_MessageModel msgModelCopy = this.draftMessage;
            if (PermissionHelper.checkSelfPermission(MessageHelper.updateThreadAndGetContext(this.activityHelper, this.threadId, msgModelCopy, this), "android.permission.READ_SMS") == 0) {
                Intent intent2 = new Intent(requireActivity(), AGMG_TextMessageActivity.class);
                intent2.putExtra("data", this.draftMessage).putExtra("type", 3);
                requireActivity().startActivityForResult(intent2, 100);
                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                MessageHelper.startWithHandler(new Thread(new ActionRunnable(this, 5))).postDelayed(new ActionRunnable(this, 6), 1000L);
                return;
            }
            return;

        }
        // Reached only for files over 2 MB. A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireActivity(), getString(R.string.try_sending_file), 0).show();
    }

    public final void showSimSelectionDialog(List<SubscriptionInfo> subscriptionInfoList) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_optionsim);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Gravity 17 is CENTER.
        window.setLayout(-1, -2);
        dialog.getWindow().setGravity(17);
        // Back closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtSim1 = dialog.findViewById(R.id.txtSim1Nme);
        TextView txtSim2 = dialog.findViewById(R.id.txtSim2Nme);
        RelativeLayout rlSim1 = dialog.findViewById(R.id.rlSim1);
        RelativeLayout rlSim2 = dialog.findViewById(R.id.rlSim2);
        ImageView ivSim1 = dialog.findViewById(R.id.iv_sim1_sel);
        ImageView ivSim2 = dialog.findViewById(R.id.iv_sim2_sel);

        SubscriptionInfo sim1Info = null;
        SubscriptionInfo sim2Info = null;

        // Only the first two subscriptions are used; any further SIMs are ignored.
        if (!subscriptionInfoList.isEmpty()) {
            sim1Info = subscriptionInfoList.get(0);
            if (subscriptionInfoList.size() > 1) {
                sim2Info = subscriptionInfoList.get(1);
            }
        }

        // The chooser is shown only when two SIMs are present
        if (sim1Info != null && sim2Info != null) {
            txtSim1.setText(sim1Info.getCarrierName());
            txtSim2.setText(sim2Info.getCarrierName());

            // The stored slot is a string, so it is compared with the slot index turned into text,
            // for example "0". If neither slot matches, both marks are shown unselected.
            if (Objects.equals(AGMG_SplashActivity.preferences.getSimSlot(), String.valueOf(sim1Info.getSimSlotIndex()))) {
                ivSim1.setImageResource(R.drawable.iv_selected);
                ivSim2.setImageResource(R.drawable.iv_unselected);
            } else if (Objects.equals(AGMG_SplashActivity.preferences.getSimSlot(), String.valueOf(sim2Info.getSimSlotIndex()))) {
                ivSim2.setImageResource(R.drawable.iv_selected);
                ivSim1.setImageResource(R.drawable.iv_unselected);
            } else {
                ivSim1.setImageResource(R.drawable.iv_unselected);
                ivSim2.setImageResource(R.drawable.iv_unselected);
            }

            rlSim1.setOnClickListener(new SimSelectClickListener(ivSim1, ivSim2, sim1Info, dialog, 0));
            rlSim2.setOnClickListener(new SimSelectClickListener(ivSim2, ivSim1, sim2Info, dialog, 1));
            dialog.setOnDismissListener(new SimDialogDismissListener(this, sim1Info, sim2Info));
            dialog.show();
        }
    }

    public final void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Today's date, with a 0-based month, is the picker's starting date.
        this.pickerYear = calendar.get(Calendar.YEAR);
        this.pickerMonth = calendar.get(Calendar.MONTH);
        this.pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), new DatePickedListener(this, 0), this.pickerYear, this.pickerMonth, this.pickerDay);
        datePickerDialog.show();
        // The buttons exist only once the dialog has been shown, so the colours must be set after
        // show().
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent));
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondary_text_color));
    }

    public final void runSendOnUi(final int i, final AGMG_MessageModel lastMessage, AGMG_TextSMSModel textMessage) {
        // A message with a bitmap, or with a single recipient name (no comma), takes the text
        // runnable. Only a group message without a bitmap takes the other one. getName must not be
        // null when there is no bitmap.
        if (lastMessage.getBitmap() != null || !lastMessage.getName().contains(",")) {
            requireActivity().runOnUiThread(new UiSendRunnable(this, lastMessage, textMessage, i, 0));
        } else {
            requireActivity().runOnUiThread(new UiSendRunnable(this, lastMessage, textMessage, i, 0));
        }
    }

    // Schedules the last entry in the schedule list, so that entry must already be saved, and the
    // list must not be empty. Its id must parse as an int.
    public final void scheduleAlarm() {
        Intent intent = new Intent(requireActivity(), AGMG_ScheduleMessageSend.class);
        intent.putExtra("schedule_id", ((AGMG_TextScheduleModel) this.activityHelper.getScheduleList().get(this.activityHelper.getScheduleList().size() - 1)).getId());
        int parseInt = Integer.parseInt(((AGMG_TextScheduleModel) this.activityHelper.getScheduleList().get(this.activityHelper.getScheduleList().size() - 1)).getId());
        int i = Build.VERSION.SDK_INT;
        // The schedule id is the request code, so each schedule gets its own PendingIntent instead
        // of replacing another one.
        PendingIntent broadcast = i >= 31 ? PendingIntent.getBroadcast(requireActivity(), parseInt, intent, PendingIntent.FLAG_MUTABLE) : PendingIntent.getBroadcast(requireActivity(), parseInt, intent, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 2, 1, 5, 11, 12 and 13 are MONTH (0-based), YEAR, DAY_OF_MONTH,
        // HOUR_OF_DAY, MINUTE and SECOND. Seconds are set to 0, so the alarm is due at the start
        // of the chosen minute.
        calendar.set(Calendar.MONTH, this.scheduledMonth);
        calendar.set(Calendar.YEAR, this.scheduledYear);
        calendar.set(Calendar.DAY_OF_MONTH, this.scheduledDay);
        calendar.set(Calendar.HOUR_OF_DAY, this.scheduledHour);
        calendar.set(Calendar.MINUTE, this.scheduledMinute);
        calendar.set(Calendar.SECOND, 0);
        ((AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE)).setExact(0, calendar.getTimeInMillis(), broadcast);
    }

    // Each argument is a View visibility constant applied to the matching attachment action, in
    // order from first to seventh.
    public final void setViewVisibilities(int firstVisibility, int secondVisibility, int thirdVisibility, int fourthVisibility, int fifthVisibility, int sixthVisibility, int seventhVisibility) {
        this.binding.attachmentPanel.firstAction.setVisibility(firstVisibility);
        this.binding.attachmentPanel.secondAction.setVisibility(secondVisibility);
        this.binding.attachmentPanel.thirdAction.setVisibility(thirdVisibility);
        this.binding.attachmentPanel.fourthAction.setVisibility(fourthVisibility);
        this.binding.attachmentPanel.fifthAction.setVisibility(fifthVisibility);
        this.binding.attachmentPanel.sixthAction.setVisibility(sixthVisibility);
        this.binding.attachmentPanel.seventhAction.setVisibility(seventhVisibility);
    }


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog yearPickerDialog = super.onCreateDialog(savedInstanceState);
        // The show listener is attached before the dialog is returned, so it is in place when the
        // dialog first shows.
        yearPickerDialog.setOnShowListener(new DialogShowListener(this, 4));
        return yearPickerDialog;
    }


    // Ignored unless resultCode is RESULT_OK. Each case reads its own extras, and unknown request
    // codes fall through the switch. Cases 100 and 102 set the threadId field before anything
    // reads it.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A picked contact becomes one chip. The photo string is parsed as a Uri only when
                // present; otherwise the chip has no image.
                case 99:
                    if (data != null) {
                        AGMG_UserContactModel model = (AGMG_UserContactModel) data.getSerializableExtra("Data");
                        if (model != null) {

                            AGMG_UserContactChipModel ca;
                            if (model.getPhoto() != null) {
                                ca = new AGMG_UserContactChipModel(model.getId(), Uri.parse(model.getPhoto()), model.getName(), model.getNumber());
                            } else {
                                ca = new AGMG_UserContactChipModel(model.getId(), null, model.getName(), model.getNumber());
                            }
                            binding.chipsInput.addChip(ca);
                        }
                    }
                    break;
                case 100:
                    if (data != null) {

                        String lat = data.getStringExtra("lat");
                        String longi = data.getStringExtra("long");
                        // Requires a non-empty chip list; get(0) throws IndexOutOfBoundsException
                        // when no chip is selected. For chips "555", "666" this yields "555,666".
                        StringBuilder numbers = new StringBuilder(((ChipContact) this.binding.chipsInput.getSelectedChipList().get(0)).getInfo());
                        int i = 1;
                        while (i < binding.chipsInput.getSelectedChipList().size()) {
                            numbers.append(",");
                            numbers.append(((ChipContact) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo());
                            i++;
                        }
                        SendOptions config = new SendOptions();
                        config.finished = true;
                        config.setPriority(Integer.valueOf(AGMG_SplashActivity.settings.getPriority()));

                        final MessageSender sender = new MessageSender(this.requireActivity(), config);
                        String[] providedRecipients = new String[this.binding.chipsInput.getSelectedChipList().size()];
                        for (int i2 = 0; i2 < binding.chipsInput.getSelectedChipList().size(); i2++) {
                            providedRecipients[i2] = ((ChipContact) this.binding.chipsInput.getSelectedChipList().get(i2)).getInfo();
                        }

                        // stripSeparators drops formatting, so "+1 (555) 123-4567" becomes
                        // "+15551234567". The set and the joined string below are built from the
                        // stripped values.
                        for (int i3 = 0; i3 < providedRecipients.length; i3++) {
                            providedRecipients[i3] = PhoneNumberUtils.stripSeparators(providedRecipients[i3]);
                        }
                        // The set removes duplicates and is used only for the thread lookup. The
                        // array and the joined string keep duplicates and order.
                        Set<String> uniqueAddresses = new HashSet<>(Arrays.asList(providedRecipients));

                        // A non-null first entry seeds the builder through StringBuilderMapper.
                        // With a null first entry the builder stays null, and the loop then starts
                        // it with the literal text "null".
                        StringBuilder addresses = (StringBuilder) Optional.ofNullable(providedRecipients[0])
                                .map(new StringBuilderMapper(1))
                                .orElse(null);

                        for (int i4 = 1; i4 < providedRecipients.length; i4++) {
                            if (addresses == null) {
                                addresses = new StringBuilder("null");
                            }
                            addresses.append(",");
                            addresses.append(providedRecipients[i4]);
                        }
                        this.threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), uniqueAddresses);

                        // With a single recipient whose stripped number is null, the builder is
                        // still null here and this throws NullPointerException.
                        Objects.requireNonNull(addresses);
                        // A comma means more than one recipient. "555,666,777" becomes
                        // "555;666;777" for the group send.
                        if (addresses.toString().contains(",")) {
                            numbers = new StringBuilder(addresses.toString().replace(",", ";"));
                            // Failures of the group send are not caught here and leave
                            // onActivityResult. Only the per-recipient sends below are wrapped and
                            // logged.
                            sender.send(new MessageRequest((Constants.LOCATION_MARKER + lat + "," + longi), numbers.toString()), this.threadId);
                            AGMG_MasterClass.refreshMessages(requireActivity());
                            String[] recipients = numbers.toString().split(";");
                            // Starts at 1, so the first recipient gets only the group message.
                            // Each later recipient gets a separate send with no thread (0), which
                            // the library files under that number's own thread, where the cleanup
                            // below looks; a failure is logged before the loop moves on.
                            for (int j = 1; j < recipients.length; j++) {
                                final MessageRequest message = new MessageRequest((Constants.LOCATION_MARKER + lat + "," + longi), recipients[j]);
                                try {
                                    sender.send(message, 0L);
                                } catch (Exception e) {
                                    ErrorLogger.logError(e, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                                }
                            }

                            AGMG_MasterClass.refreshMessages(requireActivity());
                            // For each recipient after the first, finds that address's own thread
                            // and deletes its newest row. Rows are sorted normalized_date ASC, so
                            // moveToLast is the newest. transport_type "sms" picks the sms table,
                            // anything else the mms table.
                            for (int j = 1; j < recipients.length; j++) {
                                // This local threadId shadows the field, which keeps the group
                                // thread for the code below.
                                long threadId = ThreadIdResolver.resolve(requireActivity(), recipients[j]);

                                Cursor c = requireActivity().getContentResolver().query(Uri.withAppendedPath(Uri.parse("content://mms-sms/conversations/"), String.valueOf(threadId)), new String[]{"transport_type", "_id", "thread_id", "address", "body", "date", "date_sent", "read", "type", "status", "locked", "error_code", "sub", "sub_cs", "date", "date_sent", "read", "m_type", "msg_box", "d_rpt", "rr", "err_type", "locked", "st", "text_only"}, null, null, "normalized_date ASC");
                                if (c != null && c.getCount() > 0) {
                                    c.moveToLast();
                                    if (c.getString(c.getColumnIndex("transport_type")).equals("sms")) {
                                        requireActivity().getContentResolver().delete(ContentUris.withAppendedId(Uri.parse("content://sms"), Long.parseLong(c.getString(c.getColumnIndex("_id")))), null, null);
                                    } else {
                                        requireActivity().getContentResolver().delete(ContentUris.withAppendedId(Uri.parse("content://mms"), Long.parseLong(c.getString(c.getColumnIndex("_id")))), null, null);

                                    }
                                }
                            }

                        } else {
                            // Single recipient: one message goes to the unsplit address into the
                            // resolved thread. Send failures are logged and skip the refresh.
                            MessageRequest message = new MessageRequest((Constants.LOCATION_MARKER + lat + "," + longi), addresses.toString());
                            try {
                                sender.send(message,  this.threadId);
                                AGMG_MasterClass.refreshMessages(this.requireActivity());
                            } catch (Exception e2) {
                                ErrorLogger.logError(e2, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                            }
                        }

                        // Existing conversation: its stored entry is updated with the current time
                        // and editor text. The new item is then handed to MediaSaveTask.
                        if (activityHelper.hasConversation(this.threadId)) {
                            String id = activityHelper.getConversationId(this.threadId);
                            String msgDraft = ErrorLogger.textOf(this.binding.messageEditText);
                            long time = System.currentTimeMillis();

                            activityHelper.updateConversation(activityHelper.getConversationPin(this.threadId), 0, time, id, msgDraft);
                            AGMG_TextSMSModel item = ErrorLogger.newSentTextModel(this);
                            item.setType(String.valueOf(4));
                            item.setDate(String.valueOf(System.currentTimeMillis()));
                            item.setBody(Constants.LOCATION_MARKER + lat + "," + longi);
                            item.setStatus("sms");
                            item.setSmsType("sms");
                            item.setMediaType("text");
                            AGMG_MessageModel model = activityHelper.getConversation(this.threadId);
                            // The conversation screen and the background task start only when
                            // READ_SMS is granted. Without it, the conversation update above still
                            // stands.
                            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                // The ActionRunnable runnable is posted to run 1000 ms after the
                                // send thread is started.
                                ErrorLogger.startWithHandler(new Thread(new MediaSaveTask(this, model, item, 3))).postDelayed(new ActionRunnable(this, 11), 1000);
                            }
                        } else {
                            // New conversation: a message model is built from contact lookups for
                            // every recipient. It is then saved, inserted and opened.
                            long time = System.currentTimeMillis();
                            AGMG_MessageModel am = new AGMG_MessageModel();
                            am.setThreadId(this.threadId);
                            String meesageKey = ErrorLogger.textOf(binding.messageEditText);

                            ContactInfo data1;

                            // The third lookup argument is true for a group and false for a lone
                            // recipient. The first recipient is looked up here, the rest in the
                            // loop below.
                            if (providedRecipients.length > 1) {
                                String resolveContactSource = providedRecipients[0];
                                data1 = ContactInfoHelper.getContactInfo(requireActivity(), resolveContactSource, true);
                            } else {
                                String resolveContactSource2 = providedRecipients[0];
                                data1 = ContactInfoHelper.getContactInfo(requireActivity(), resolveContactSource2, false);
                            }


                            // Each field builder is seeded from the first contact when its value
                            // is non-null. Later recipients add to it, and a null seed turns into
                            // the literal "null" once a second recipient exists.
                            StringBuilder addressesa2 = (StringBuilder) Optional.ofNullable((String) data1.address)
                                    .map(new StringBuilderMapper(1)).
                                    orElse(null);

                            StringBuilder photos = (StringBuilder) Optional.ofNullable((String) data1.photo)
                                    .map(new StringBuilderMapper(1)).
                                    orElse(null);

                            StringBuilder emails = (StringBuilder) Optional.ofNullable((String) data1.email)
                                    .map(new StringBuilderMapper(1)).
                                    orElse(null);

                            StringBuilder names = (StringBuilder) Optional.ofNullable((String) data1.name)
                                    .map(new StringBuilderMapper(1)).
                                    orElse(null);

                            // Status is overwritten for every recipient, so it ends as the last
                            // recipient's status. The check against 1 further down uses that
                            // value.
                            am.setStatus(data1.status);
                            for (int v = 1; v < providedRecipients.length; v++) {
                                String resolveContactSource3 = providedRecipients[v];
                                ContactInfo data3 = ContactInfoHelper.getContactInfo(requireActivity(), resolveContactSource3, true);

                                // Display addresses use " , " between names and " & " before the
                                // last one. Contacts A, B, C give "A , B & C". Photos, emails and
                                // names use plain commas.
                                if (v == providedRecipients.length - 1) {
                                    if (addressesa2 == null) {
                                        addressesa2 = new StringBuilder("null");
                                    }
                                    addressesa2.append(" & ");
                                    addressesa2.append((String) data3.address);
                                } else {
                                    if (addressesa2 == null) {
                                        addressesa2 = new StringBuilder("null");
                                    }
                                    addressesa2.append(" , ");
                                    addressesa2.append((String) data3.address);
                                }
                                if (photos == null) {
                                    photos = new StringBuilder("null");
                                }
                                photos.append(",");
                                photos.append((String) data3.photo);

                                if (emails == null) {
                                    emails = new StringBuilder("null");
                                }
                                emails.append(",");
                                emails.append((String) data3.email);

                                if (names == null) {
                                    names = new StringBuilder("null");
                                }
                                names.append(",");
                                names.append((String) data3.name);
                                am.setStatus(data3.status);
                            }
                            am.setAddress(addressesa2 == null ? null : addressesa2.toString());

                            String groupName = names == null ? null : names.toString();
                            am.setName(groupName);
                            am.setPhoto(photos == null ? null : photos.toString());
                            am.setEmail(emails == null ? null : emails.toString());


                            if (!TextUtils.isEmpty(meesageKey)) {

                                // Two uppercase letters, an optional hyphen, then six letters or
                                // digits. "AB-XYZ123" and "ABXYZ123" both match.
                                Pattern alphaNumericPattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                // Optional digits and X, x or * masking, then at least one masking
                                // character and three or more digits. "XXXX1234" and "12**5678"
                                // match.
                                Pattern pattern1 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                // Throws NullPointerException when there is one recipient and its
                                // lookup gave a null name.
                                Objects.requireNonNull(names);
                                Matcher matcher2 = alphaNumericPattern.matcher(names.toString());
                                Matcher matcher1 = pattern1.matcher(meesageKey);

                                // The filter is chosen from the name pattern, the masked-number
                                // pattern and "otp" in the body. If the name matches, the body has
                                // no masked number and it contains "otp" (any case), no filter is
                                // set here.
                                if (!numbers.toString().contains(",") && am.getStatus() != 1) {
                                    if (matcher2.find()) {
                                        if (matcher1.find()) {
                                            am.setFilter(1);
                                        } else if (!meesageKey.toLowerCase().contains("otp")) {
                                            am.setFilter(2);
                                        }
                                    } else {
                                        am.setFilter(0);
                                    }
                                } else {
                                    am.setFilter(0);
                                }

                                // A body containing the location prefix is stored as "Location"
                                // instead of the raw text.
                                if (meesageKey.contains(Constants.LOCATION_MARKER)) {
                                    am.setBody("Location");
                                } else {
                                    am.setBody(meesageKey);
                                }


                                ErrorLogger.applyDate(time, DateFormatHelper.formatterWith(0, 0, 0, am, "dd/MM/yyyy"), am);
                                am.setSorted(time);
                            } else {
                                // An empty editor gives the model the body "Multi Media" and takes
                                // the same date and sort-time steps as a text body.
                                DateFormatHelper.applyLabel(0, 0, 0, am, "Multi Media");
                                ErrorLogger.applyDate(time, DateFormatHelper.dateFormatFor(am, 0, "dd/MM/yyyy"), am);
                                am.setSorted(time);
                            }

                            ErrorLogger.saveMessage(activityHelper, am, this);

                            // insertMessage runs before the permission check, whatever its
                            // outcome. Its return value is the context passed to
                            // checkSelfPermission.
                            if (ContextCompat.checkSelfPermission(ErrorLogger.insertMessage(activityHelper, this.threadId, am, this), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", am).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                ErrorLogger.startWithHandler(new Thread(new MmsSendRunnable(this, am, 1))).postDelayed(new ActionRunnable(this, 12), 1000);
                            }

                        }
                    }
                    break;
                case 101:
                    if (data != null) {
                        String path = data.getStringExtra("Path");
                        String from = data.getStringExtra("From");
                        // Only "Photo" and "Video" are handled. Any other or missing "From" value
                        // does nothing, and the path is passed on as received, possibly null.
                        if (from != null) {
                            if (from.equals("Photo")) {
                                sendPhoto(path);
                            } else if (from.equals("Video")) {
                                sendVideo(path);
                            }
                        }
                    }
                    break;
                // From TIRAMISU on, the gallery, video and music pickers are started from this
                // fragment, so their picks come back here and go on to the same send as the
                // activity's (AGMG_MainActivity.onActivityResult).
                case 103:
                case 104:
                case 105:
                    if (data != null && data.getData() != null) {
                        sendAttachment(requestCode, copyToCache(requireActivity(), data.getData()));
                    }
                    break;
                case 102:

                    // The file name comes from the "rvideo" preference. With no stored name the
                    // path is just the directory plus "/".
                    String path = Constants.videoDir + "/" + AGMG_MasterClass.prefs.getString("rvideo", "");
                    // Bytes to megabytes: 3,145,728 bytes is 3072 KB, which is 3.0 MB and is
                    // rejected. 2,097,152 bytes is exactly 2.0 MB and is sent, because the limit
                    // is inclusive.
                    double kb = new File(path).length() / 1024.0;
                    double megabytes = kb / 1024.0;
                    if (megabytes <= 2.0) {
                        final SendOptions config = new SendOptions();
                        config.finished = true;
                        config.setPriority(Integer.valueOf(AGMG_SplashActivity.settings.getPriority()));

                        final MessageSender sender = new MessageSender(this.requireActivity(), config);
                        // As in case 100, requires at least one selected chip; recipientsVideo[0]
                        // is read below.
                        String[] recipientsVideo = new String[this.binding.chipsInput.getSelectedChipList().size()];
                        for (int i = 0; i < this.binding.chipsInput.getSelectedChipList().size(); i++) {
                            recipientsVideo[i] = ((ChipContact) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
                        }

                        for (int i3 = 0; i3 < recipientsVideo.length; i3++) {
                            recipientsVideo[i3] = PhoneNumberUtils.stripSeparators(recipientsVideo[i3]);
                        }
                        Set<String> addressSet = new HashSet<>(Arrays.asList(recipientsVideo));

                        StringBuilder addresses = (StringBuilder) Optional.ofNullable(recipientsVideo[0])
                                .map(new StringBuilderMapper(1))
                                .orElse(null);


                        for (int i = 1; i < recipientsVideo.length; i++) {
                            if (addresses == null) {
                                addresses = new StringBuilder("null");
                            }
                            addresses.append(",");
                            addresses.append(recipientsVideo[i]);
                        }

                        this.threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), addressSet);

                        Objects.requireNonNull(addresses);
                        // Several recipients receive one message built from the split address
                        // array. A single recipient gets the plain string. Both carry the file
                        // bytes as media and log send failures.
                        if (addresses.toString().contains(",")) {
                            String[] recipientArray = addresses.toString().split(",");
                            final MessageRequest message = new MessageRequest("", recipientArray);
                            message.addVideo(readVideoBytes(path));
                            try {
                                sender.send(message, this.threadId);
                                AGMG_MasterClass.refreshMessages(this.requireActivity());
                            } catch (Exception e) {
                                ErrorLogger.logError(e, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                            }
                        } else {
                            MessageRequest message = new MessageRequest("", addresses.toString());
                            message.addVideo(readVideoBytes(path));
                            try {
                                sender.send(message, this.threadId);
                                AGMG_MasterClass.refreshMessages(this.requireActivity());
                            } catch (Exception e2) {
                                ErrorLogger.logError(e2, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                            }
                        }

                        // Existing conversation: same flow as for location, but the item is marked
                        // as video and MediaSaveTask gets 2 instead of 3.
                        if (activityHelper.hasConversation(this.threadId)) {
                            String id = activityHelper.getConversationId(this.threadId);
                            String msgDraft = ErrorLogger.textOf(this.binding.messageEditText);
                            long time = System.currentTimeMillis();

                            activityHelper.updateConversation(activityHelper.getConversationPin(this.threadId), 0, time, id, msgDraft);
                            AGMG_TextSMSModel item = ErrorLogger.newSentTextModel(this);
                            ErrorLogger.fillTextModel(4, item, "Multi Media", "sms", "mms");
                            item.setMediaType("video");
                            AGMG_MessageModel model = activityHelper.getConversation(this.threadId);
                            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                ErrorLogger.startWithHandler(new Thread(new MediaSaveTask(this, model, item, 2))).postDelayed(new ActionRunnable(this, 8), 1000);
                            }
                        } else {
                            long time = System.currentTimeMillis();
                            draftMessage = new AGMG_MessageModel();
                            draftMessage.setThreadId(this.threadId);
                            String messageSeLast = ErrorLogger.textOf(binding.messageEditText);

                            ContactInfo data1;

                            if (recipientsVideo.length > 1) {
                                String resolveContactSource = recipientsVideo[0];
                                data1 = ContactInfoHelper.getContactInfo(requireActivity(), resolveContactSource, true);
                            } else {
                                String resolveContactSource2 = recipientsVideo[0];
                                data1 = ContactInfoHelper.getContactInfo(requireActivity(), resolveContactSource2, false);
                            }


                            StringBuilder addressesa = (StringBuilder) Optional.ofNullable((String) data1.address)
                                    .map(new StringBuilderMapper(1)).
                                    orElse(null);


                            // Unlike case 100, these builders take the first contact's photo,
                            // email and name directly. A null value makes the StringBuilder
                            // constructor throw NullPointerException.
                            StringBuilder photos = new StringBuilder((String) data1.photo);
                            StringBuilder emails = new StringBuilder((String) data1.email);
                            StringBuilder names = new StringBuilder((String) data1.name);

                            draftMessage.setStatus(data1.status);

                            for (int i4 = 1; i4 < recipientsVideo.length; i4++) {
                                String resolveContactSource3 = recipientsVideo[i4];
                                ContactInfo data3 = ContactInfoHelper.getContactInfo(requireActivity(), resolveContactSource3, true);

                                if (i4 == recipientsVideo.length - 1) {
                                    if (addressesa == null) {
                                        addressesa = new StringBuilder("null");
                                    }
                                    addressesa.append(" & ");
                                    addressesa.append((String) data3.address);
                                } else {
                                    if (addressesa == null) {
                                        addressesa = new StringBuilder("null");
                                    }
                                    addressesa.append(" , ");
                                    addressesa.append((String) data3.address);
                                }

                                photos.append(",");
                                photos.append((String) data3.photo);

                                emails.append(",");
                                emails.append((String) data3.email);

                                names.append(",");
                                names.append((String) data3.name);


                                draftMessage.setStatus(data3.status);

                            }
                            draftMessage.setAddress(addressesa == null ? null : addressesa.toString());

                            String groupName = names.toString();
                            draftMessage.setName(groupName);

                            draftMessage.setPhoto(photos.toString());
                            draftMessage.setEmail(emails.toString());

                            if (!TextUtils.isEmpty(messageSeLast)) {
                                Pattern alphaNumericPattern = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern1 = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Matcher matcher2 = alphaNumericPattern.matcher(names.toString());
                                Matcher matcher1 = pattern1.matcher(messageSeLast);

                                // Reads the contactName2 field, so it must be non-null when a
                                // video is sent with a non-empty editor.
                                if (!contactName2.contains(",") && draftMessage.getStatus() != 1) {
                                    if (matcher2.find()) {
                                        if (matcher1.find()) {
                                            draftMessage.setFilter(1);
                                        } else if (!messageSeLast.toLowerCase().contains("otp")) {
                                            draftMessage.setFilter(2);
                                        }
                                    } else {
                                        draftMessage.setFilter(0);
                                    }
                                } else {
                                    draftMessage.setFilter(0);
                                }

                                if (messageSeLast.contains(Constants.LOCATION_MARKER)) {
                                    draftMessage.setBody("Location");
                                } else {
                                    draftMessage.setBody(messageSeLast);
                                }

                                draftMessage.setPin(0);
                                draftMessage.setAlert(0);
                                draftMessage.setRead(0);
                                String datePattern = "dd/MM/yyyy";
                                // Date text is a two-digit day, two-digit month and four-digit
                                // year separated by slashes.
                                String formattedDate = new SimpleDateFormat(datePattern).format(new Date(time));
                                draftMessage.setDate(formattedDate);
                                draftMessage.setSorted(time);



                            } else {
                                // With an empty editor the body becomes "Multi Media" and the
                                // filter is reset to 0 before formatting the date.
                                draftMessage.setFilter(0);
                                draftMessage.setBody("Multi Media");
                                draftMessage.setRead(0);
                                draftMessage.setPin(0);
                                String formattedDate = DateFormatHelper.dateFormatFor(draftMessage, 0, "dd/MM/yyyy").format(new Date(time));
                                draftMessage.setDate(formattedDate);
                                draftMessage.setSorted(time);
                            }

                            ErrorLogger.saveMessage(activityHelper, draftMessage, this);

                            AGMG_MessageModel model = draftMessage;
                            if (ContextCompat.checkSelfPermission(ErrorLogger.insertMessage(activityHelper, this.threadId, model, this), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", draftMessage).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                ErrorLogger.startWithHandler(new Thread(new ActionRunnable(this, 9))).postDelayed(new ActionRunnable(this, 10), 1000);
                            }
                        }

                    } else {
                        // Files over the size limit are not sent. The user only sees this message.
                        Toast.makeText(requireActivity(), getString(R.string.try_sending_file), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 111:
                    if (data != null) {
                        Uri contactUri = data.getData();

                        if (contactUri != null) {
                            // Reads the picked contact's number and display name from the first
                            // row. Both are written into the editor, replacing its current text.
                            Cursor cursor = requireActivity().getContentResolver().query(contactUri,
                                    null,
                                    null,
                                    null,
                                    null);

                            if (cursor != null && cursor.moveToFirst()) {
                                // getColumnIndex returns -1 when the row lacks the column, and
                                // getString then fails.
                                @SuppressLint("Range") String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                                binding.messageEditText.setText("Name: " + name + "\n" + "Number: " + phoneNumber);

                            }
                        }
                    }
                    break;
                case 112:
                    if (data != null) {
                        // Each part is added only when its field is non-empty. Name "Party" and
                        // description "At home" give "Party\nAt home\n" before the date line.
                        AGMG_EventHandlerModel eventHandlerModel = (AGMG_EventHandlerModel) data.getSerializableExtra("data");
                        String eventText = "";
                        if (eventHandlerModel != null && !TextUtils.isEmpty(eventHandlerModel.getEventname())) {
                            eventText = new StringBuilder(eventText).append(eventHandlerModel.getEventname()).append("\n").toString();
                        }
                        if (eventHandlerModel != null && !TextUtils.isEmpty(eventHandlerModel.getEventdis())) {
                            eventText = new StringBuilder(eventText).append(eventHandlerModel.getEventdis()).append("\n").toString();
                        }
                        // Presence is tested on getDate, but the text appended is getODate.
                        if (eventHandlerModel != null && !TextUtils.isEmpty(eventHandlerModel.getDate())) {
                            eventText = new StringBuilder(eventText).append("Date: ").append(eventHandlerModel.getODate()).toString();
                        }
                        // Replaces the editor text, and sets it to an empty string when the model
                        // is null or all fields are empty.
                        binding.messageEditText.setText(eventText);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m(R.style.CustomBottomSheetDialogTheme);

        this.contactName = getArguments() != null ? getArguments().getString("name") : null;
        this.contactName2 = getArguments().getString("number");
        this.lastSelectedIndex = getArguments().getInt("type");
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.camera: {

                // A tap without a recipient chip does nothing and shows no message. Send and
                // attachment show a toast in the same situation.
                if (binding.chipsInput.getSelectedChipList().isEmpty()) {
                    return;
                }

                // Capturing requires the default SMS role. Without it the tap only asks for the
                // role, and nothing is captured until the user taps again.
                if (isDefaultSmsApp()) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        // Argument 0 here and 1 for video select the kind of file createMediaFile
                        // makes. Its IOException is the only exception this try handles.
                        File file = createMediaFile(0);
                        // The authority must equal the package name plus ".provider" as declared
                        // for the FileProvider, and the file must lie under that provider's
                        // configured paths. Otherwise getUriForFile throws
                        // IllegalArgumentException.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireActivity().getApplication().getApplicationContext(), requireActivity().getPackageName() + ".provider", file));
                        // With EXTRA_OUTPUT set, the picture is written into that file rather than
                        // returned inside the result intent.
                        startActivityForResult(takePictureIntent, 101);
                    } catch (IOException ex) {
                        MessageHelper.logIoException(ex, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                    }
                } else {
                    // From Q on, the default SMS app is granted as a role. The request is built
                    // from RoleManager and its answer comes back under code 15.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        // new Intent(...) copies the request intent before it is launched.
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        // Before Q, ACTION_CHANGE_DEFAULT with this package name asks the user to
                        // switch. It is started without a request code, so nothing here learns the
                        // answer.
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            // A failure to launch, such as no activity handling the intent, is
                            // only logged, and the tap ends without feedback.
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.video: {
                if (binding.chipsInput.getSelectedChipList().isEmpty()) {
                    return;
                }

                if (isDefaultSmsApp()) {

                    // Read once into a local so the null test and the call use the same listener.
                    SelectionListener listener = selectionListener;
                    if (listener != null) {
                        // Notified before the capture file is created, so it is told even if
                        // creating the file then fails.
                        listener.onPickStarted();
                    }

                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

                    try {
                        // Argument 1 asks createMediaFile for the video file. Code 102 below keeps
                        // this result apart from the photo capture's 101.
                        File file = createMediaFile(1);
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireActivity().getApplication().getApplicationContext(), requireActivity().getPackageName() + ".provider", file));

                        startActivityForResult(takeVideoIntent, 102);
                    } catch (IOException ex) {
                        MessageHelper.logIoException(ex, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }

                break;
            }
            case R.id.music: {
                // Unlike camera and video, music and the pickers after it do not require a
                // recipient chip.
                if (isDefaultSmsApp()) {
                    // From TIRAMISU on, the system content picker is used and its result, code
                    // 105, comes back to this fragment.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        SelectionListener listener = selectionListener;
                        if (listener != null) {
                            listener.onPickStarted();
                        }

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("audio/*");
                        startActivityForResult(intent, 105);
                    } else {
                        Intent audioIntent = new Intent(requireActivity(), AGMG_PickMusicActivity.class);
                        // Older versions use the app's own music picker, launched from the
                        // activity, so the 105 result reaches the activity and not this fragment.
                        // No onPickStarted call is made on this path.
                        requireActivity().startActivityForResult(audioIntent, 105);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.attachment_file: {
                if (isDefaultSmsApp()) {
                    SelectionListener listener = selectionListener;
                    if (listener != null) {
                        listener.onPickStarted();
                    }
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    Intent chooser = Intent.createChooser(intent, "Choose a file");
                    // Started from the activity, so the result for code 106 is delivered to the
                    // activity rather than this fragment.
                    requireActivity().startActivityForResult(chooser, 106);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.quick_response: {

                if (isDefaultSmsApp()) {
                    // A new sheet instance is created on every tap, and its isAdded() starts out
                    // false.
                    QuickResponseSheet quickResponseSheet = new QuickResponseSheet();
                    Bundle args = new Bundle();
                    // The sheet receives only "frag" and "type" from here. These keys and values
                    // must match what the sheet reads.
                    args.putString("frag", "Newmsg_Fragment");
                    args.putInt("type", 1);
                    quickResponseSheet.setArguments(args);
                    if (!quickResponseSheet.isAdded()) {
                        quickResponseSheet.show(requireActivity().getSupportFragmentManager(), quickResponseSheet.getTag());
                        // hideKeyboard only runs on the path where the sheet was shown.
                        hideKeyboard(requireActivity());
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }

                break;
            }
            case R.id.contacts: {
                if (isDefaultSmsApp()) {
                    SelectionListener listener = selectionListener;
                    if (listener != null) {
                        listener.onPickStarted();
                    }
                    // Picking from Phone.CONTENT_URI returns the URI of one phone-number row
                    // rather than a whole contact. The result comes back under 111.
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 111);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.location: {
                if (isDefaultSmsApp()) {
                    // Either fine or coarse location is enough to open the location screen.
                    // Permissions are only requested when both are missing.
                    int hasLocationPermission = PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED && PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Both location permissions and code 1111 are handed to PermissionHelper.requestPermissions. The location
                        // screen is not opened in this tap, so it opens only on a later tap once a
                        // permission is granted.
                        PermissionHelper.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1111);
                    } else {
                        // Code 100 is shared with the conversation screen opened after forward and
                        // send.
                        startActivityForResult(new Intent(requireActivity(), AGMG_FetchLocationActivity.class), 100);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            // R.id.Camera, with a capital C, is a different view from R.id.camera above. This one
            // opens the in-app camera without the default-app check, and it reuses code 101. As
            // send does, it asks for a recipient first, since the photo or video is sent to the chips.
            case R.id.Camera: {
                if (binding.chipsInput.getSelectedChipList().isEmpty()) {
                    Toast.makeText(requireActivity(), requireActivity().getText(R.string.please_select_recipient_first), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent camera = new Intent(requireActivity(), AGMG_CameraActivity.class);
                startActivityForResult(camera, 101);

                break;
            }
            case R.id.add_contact: {
                Intent contactIntent = new Intent(requireActivity(), AGMG_ContactPickActivity.class);
                // Opens the app's own contact picker, whose result uses code 99.
                startActivityForResult(contactIntent, 99);

                break;
            }
            case R.id.secduleMessageCancel:
                // The card's visibility is what decides at send time whether the message is
                // scheduled or sent now, so hiding the card cancels the schedule. lastLoadTime
                // keeps its value.
                binding.cardContainer.setVisibility(View.GONE);

                break;
            case R.id.ivSelectedSim: {
                // When the list is null or empty there is no SIM to choose from, and the tap does
                // nothing.
                List list = pendingItems;
                if (list != null && !list.isEmpty()) {
                    showSimSelectionDialog(pendingItems);
                }
                break;
            }
            case R.id.schedule_msg:
            case R.id.schedule: {

                if (isDefaultSmsApp()) {
                    // Both schedule buttons share this case, and the date picker is only offered
                    // to the default SMS app.
                    showDatePicker();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }

                break;
            }
            case R.id.gallery: {
                if (isDefaultSmsApp()) {
                    SelectionListener listener = selectionListener;
                    if (listener != null) {
                        listener.onPickStarted();
                    }

                    // Images switch to ACTION_GET_CONTENT from UPSIDE_DOWN_CAKE, while videos
                    // below switch from TIRAMISU. The two thresholds differ.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(intent, 103);
                    } else {
                        // The intent carries only a MIME type and no data URI. The action is set
                        // inside the try so the catch can swap it.
                        Intent intent = new Intent();
                        intent.setType("image/*");

                        try {
                            intent.setAction(Intent.ACTION_PICK);
                            requireActivity().startActivityForResult(intent, 103);
                        } catch (Exception e) {
                            // If launching with ACTION_PICK throws, the same intent is retried
                            // with ACTION_GET_CONTENT under the same code 103. An exception from
                            // the retry leaves this method.
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            requireActivity().startActivityForResult(intent, 103);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.calendar: {

                if (isDefaultSmsApp()) {
                    // Only READ_CALENDAR is needed to open the calendar screen, which returns
                    // under 112.
                    if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                        Intent calendarIntent = new Intent(requireActivity(), AGMG_DateCalenderActivity.class);
                        startActivityForResult(calendarIntent, 112);
                    } else {
                        // Without the permission, READ_CALENDAR and code 100 are handed to PermissionHelper.requestPermissions,
                        // and nothing opens in this tap. 100 is the same number used for the
                        // location and conversation screens.
                        PermissionHelper.requestPermissions(requireActivity(),
                                new String[]{Manifest.permission.READ_CALENDAR}, 100);
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.videos: {

                if (isDefaultSmsApp()) {
                    SelectionListener listener = selectionListener;
                    if (listener != null) {
                        listener.onPickStarted();
                    }

                    // Videos use the system picker from TIRAMISU on. Below that, ACTION_PICK is
                    // tried first with ACTION_GET_CONTENT as fallback, both under code 104.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("video/*");
                        startActivityForResult(intent, 104);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("video/*");

                        try {
                            intent.setAction(Intent.ACTION_PICK);
                            requireActivity().startActivityForResult(intent, 104);
                        } catch (Exception e) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            requireActivity().startActivityForResult(intent, 104);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }
                break;
            }
            case R.id.forward: {

                // Forwarding needs at least one recipient chip and a non-null contactName, which
                // holds the attachment path. If either is missing the tap ends silently.
                if (binding.chipsInput.getSelectedChipList().isEmpty()) {
                    return;
                }

                if (contactName == null) {
                    return;
                }
                // The options carry the subscription id saved in preferences. One sender built
                // from them is reused by every case below.
                SendOptions sendOptions = new SendOptions();
                sendOptions.markDone();
                sendOptions.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSubscriptionId()));
                MessageSender messageSender = new MessageSender(requireActivity(), sendOptions);

                // One entry per chip, in chip order, with duplicates kept.
                String[] addresses = new String[binding.chipsInput.getSelectedChipList().size()];
                for (int a = 0; a < binding.chipsInput.getSelectedChipList().size(); a++) {
                    addresses[a] = ((ChipContact) binding.chipsInput.getSelectedChipList().get(a)).getInfo();
                }

                for (int a = 0; a < addresses.length; a++) {
                    // stripSeparators keeps only dialable characters; for example "+1 (555)
                    // 010-2030" becomes "+15550102030". A null entry stays null.
                    addresses[a] = PhoneNumberUtils.stripSeparators(addresses[a]);
                }

                HashSet<String> sortedAddresses = new HashSet<>();
                // The set drops repeats, so two chips with the same stripped number add a single
                // address for the thread lookup. The array above keeps both.
                Collections.addAll(sortedAddresses, addresses);

                // Comma-joined list of the stripped addresses, e.g. "5550100,5550111". Each case
                // below splits it on the comma to send to every recipient.
                StringBuilder address = (StringBuilder) Optional.ofNullable(addresses[0])
                        .map(new StringBuilderMapper(0))
                        .orElse(null);

                for (int i = 1; i < addresses.length; i++) {

                    if (address == null)
                        address = new StringBuilder("null");

                    address.append(",");
                    address.append(addresses[i]);
                }

                String filePath = contactName;

                // The thread is resolved from the deduplicated set before any case runs. That id
                // is used both for sending and for the local conversation rows. Unlike the send
                // action, an exception from this lookup is not caught.
                threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), sortedAddresses);

                // contactName2 holds the media type of the forwarded attachment
                switch (contactName2) {
                    case "a_text":
                        if (address != null) {
                            MessageRequest messageRequest = new MessageRequest("", address.toString().split(","));
                            // The part is sent as application/text and named after the file, e.g.
                            // ".../notes.txt" gives the part name "notes.txt".
                            messageRequest.addMedia(readFileBytes(filePath), "application/text", new File(filePath).getName());
                            try {
                                messageSender.send(messageRequest, threadId);
                                // Refreshes only after a successful hand-off. A failure is logged,
                                // and the local records below are still written.
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                        }

                        // For a known thread, only its conversation row is updated. A new thread
                        // gets a full row built from contact data in the else branch.
                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            // The stored pin is read back and passed in, so the update keeps it.
                            // The time is the current time and the body is the trimmed compose
                            // text.
                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            // The first argument is 4 for the document-like cases (a_text, a_pdf,
                            // gif, ppt, xls, word) and 2 for audio, image and video.
                            MessageHelper.fillMediaModel(4, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("a_text");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            // The conversation screen opens, and the follow-up thread starts, only
                            // when READ_SMS is granted. Otherwise the records are written and the
                            // sheet stays open.
                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                // Started from the activity with "type" 3 and code 100, so its
                                // result reaches the activity. Code 100 is also used for the
                                // location screen.
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                // The thread starts first, and the runnable is posted 1000 ms
                                // later, after the conversation screen has been launched. Each
                                // case passes its own numbers to these two objects.
                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 11))).postDelayed(new ActionRunnable(this, 28), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            // The first address's contact is looked up with true when there are
                            // several recipients and false when there is one.
                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            // Seeded from the first contact. The loop below overwrites it for each
                            // further recipient, so the last recipient's status is the one kept.
                            messageModel.setStatus(contactInfo.status);

                            // Builds the display strings. Addresses use " , " between middle
                            // entries and " & " before the last, so three recipients give "A , B &
                            // C" and two give "A & B". Photo, email and name become plain comma
                            // lists. With a single recipient the loop is skipped.
                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            // The filter is only worked out when there is typed text. An empty
                            // body goes to the "Multi Media" branch and leaves the filter unset.
                            if (!TextUtils.isEmpty(body)) {

                                // pattern_C looks for two capitals, an optional dash and six
                                // letters or digits anywhere in the joined name, e.g. "VM-ABC123"
                                // or "ADXYZ789".
                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                // pattern_CC looks for a masked number ending in at least three
                                // digits, e.g. "XXXX1234" or "4111xx**5678".
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Matcher match = (nameStr != null) ? pattern_C.matcher(nameStr.toString()) : null;
                                Matcher matcher_card = pattern_CC.matcher(body);

                                // Status 1, or a comma in contactName2, forces filter 0.
                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    if (match.find()) {

                                        // Filter 1 when the body also contains a masked number.
                                        // Filter 2 when it contains none and does not mention
                                        // "otp" in any letter case. A body that mentions "otp"
                                        // leaves the filter unchanged.
                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    } else {
                                        // A name that does not match pattern_C gives filter 0.
                                        messageModel.setFilter(0);
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                // The date text uses "dd/MM/yyyy". The same timestamp is stored as
                                // the sort key, so the list order follows creation time.
                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                // Without typed text, the body becomes "Multi Media" and the date
                                // comes from formatMediaDate instead.
                                DateFormatHelper.setMediaBody(0, 0, 0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            // Stored before saveThread below, so the conversation row exists
                            // first.
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            // saveThread runs inside this condition because its result is the
                            // context for the READ_SMS check. The thread is therefore saved
                            // whether or not the permission is granted, and always after
                            // saveConversation above.
                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 10))).postDelayed(new ActionRunnable(this, 29), 1000L);

                            }
                        }

                        break;
                    case "audio":
                        if (address != null) {

                            // Splitting on commas gives one entry per stripped address, duplicates
                            // included.
                            String[] parisStringArray = address.toString().split(",");
                            MessageRequest messageRequest = new MessageRequest("", parisStringArray);
                            // The result of readAudioFile is what messageRequest.addAudio receives.
                            messageRequest.addAudio(readAudioFile(filePath));
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                            System.gc();
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            // 2 is the value shared with image and video.
                            MessageHelper.fillMediaModel(2, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("audio");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 9))).postDelayed(new ActionRunnable(this, 24), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }
                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");
                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Objects.requireNonNull(nameStr);
                                Matcher match = pattern_C.matcher(nameStr.toString());
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    if (match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    } else {
                                        messageModel.setFilter(0);
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0,
                                        0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0,
                                        0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 8))).postDelayed(new ActionRunnable(this, 25), 1000L);

                            }
                        }

                        break;
                    case "image":
                        if (address != null) {

                            String[] parisStringArray = address.toString().split(",");
                            MessageRequest messageRequest = new MessageRequest("", parisStringArray);

                            // The result of decodeBitmap is what messageRequest.addImage receives.
                            messageRequest.addImage(decodeBitmap(filePath));
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                            System.gc();
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(2, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("image");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 7))).postDelayed(new ActionRunnable(this, 20), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }
                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");
                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Matcher match = (nameStr != null) ? pattern_C.matcher(nameStr.toString()) : null;
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    // When the name is null or does not match, the filter is left
                                    // unset here rather than set to 0.
                                    if (match != null && match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0,
                                        0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 6))).postDelayed(new ActionRunnable(this, 21), 1000L);

                            }
                        }

                        break;
                    case "video":
                        if (address != null) {

                            String[] parisStringArray = address.toString().split(",");
                            MessageRequest messageRequest = new MessageRequest("", parisStringArray);
                            // The result of readVideoBytes is what messageRequest.addVideo receives.
                            messageRequest.addVideo(readVideoBytes(filePath));
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                            System.gc();
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(2, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("video");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 8))).postDelayed(new ActionRunnable(this, 22), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Objects.requireNonNull(nameStr);
                                Matcher match = pattern_C.matcher(nameStr.toString());
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    if (match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    } else {
                                        messageModel.setFilter(0);
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0,
                                        0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0,
                                        0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 7))).postDelayed(new ActionRunnable(this, 23), 1000L);

                            }
                        }

                        break;
                    case "a_pdf":
                        if (address != null) {
                            MessageRequest messageRequest = new MessageRequest("", address.toString().split(","));
                            // Sent as application/pdf, with the part named after the file.
                            messageRequest.addMedia(readFileBytes(filePath), "application/pdf", new File(filePath).getName());
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(4, smsModel, "Multi Media", "sms", "mms");

                            // The stored media type is "pdf", not the case key "a_pdf".
                            smsModel.setMediaType("pdf");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                // This case, the pdf new-thread branch and the word
                                // existing-thread branch post a DelayedCloseTask, numbered 0, 1
                                // and 2, instead of an ActionRunnable.
                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 12))).postDelayed(new DelayedCloseTask(this, 0), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Objects.requireNonNull(nameStr);
                                Matcher match = pattern_C.matcher(nameStr.toString());
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    if (match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    } else {
                                        messageModel.setFilter(0);
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0,
                                        0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0,
                                        0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 11))).postDelayed(new DelayedCloseTask(this, 1), 1000L);

                            }
                        }
                        break;
                    case "gif":
                        if (address != null) {
                            MessageRequest messageRequest = new MessageRequest("", address.toString().split(","));

                            // The whole result of readAllBytes goes to messageRequest.addMedia as image/gif, without a
                            // part name.
                            messageRequest.addMedia(readAllBytes(filePath), "image/gif");
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(4, smsModel, "Multi Media", "sms", "mms");

                            // Stored as the MIME string "image/gif", unlike the short names the
                            // other cases store.
                            smsModel.setMediaType("image/gif");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 10))).postDelayed(new ActionRunnable(this, 26), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Objects.requireNonNull(nameStr);
                                Matcher match = pattern_C.matcher(nameStr.toString());
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    if (match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    } else {
                                        messageModel.setFilter(0);
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0, 0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 9))).postDelayed(new ActionRunnable(this, 27), 1000L);

                            }
                        }
                        break;
                    case "ppt":

                        if (address != null) {
                            MessageRequest messageRequest = new MessageRequest("", address.toString().split(","));
                            // Sent as application/vnd.ms-powerpoint, with the part named after the
                            // file.
                            messageRequest.addMedia(readFileBytes(filePath), "application/vnd.ms-powerpoint", new File(filePath).getName());
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());

                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(4, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("ppt");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 4))).postDelayed(new ActionRunnable(this, 14), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Matcher match = (nameStr != null) ? pattern_C.matcher(nameStr.toString()) : null;
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    // As in the image case, a null or unmatched name leaves the
                                    // filter unset.
                                    if (match != null && match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0, 0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 3))).postDelayed(new ActionRunnable(this, 15), 1000L);

                            }
                        }
                        break;
                    case "xls":

                        if (address != null) {
                            MessageRequest messageRequest = new MessageRequest("", address.toString().split(","));
                            // Sent as application/vnd.ms-excel, with the part named after the
                            // file.
                            messageRequest.addMedia(readFileBytes(filePath), "application/vnd.ms-excel", new File(filePath).getName());
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(4, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("xls");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 5))).postDelayed(new ActionRunnable(this, 16), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Objects.requireNonNull(nameStr);
                                Matcher match = pattern_C.matcher(nameStr.toString());
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    if (match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    } else {
                                        messageModel.setFilter(0);
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0, 0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 4))).postDelayed(new ActionRunnable(this, 17), 1000L);
                            }
                        }
                        break;

                    case "word":
                        if (address != null) {
                            MessageRequest messageRequest = new MessageRequest("", address.toString().split(","));
                            // Sent as application/msword, with the part named after the file.
                            messageRequest.addMedia(readFileBytes(filePath), "application/msword", new File(filePath).getName());
                            try {
                                messageSender.send(messageRequest, threadId);
                                AGMG_MasterClass.refreshMessages(requireActivity());
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }
                        }

                        if (activityHelper.hasConversation(threadId)) {

                            String ids = activityHelper.getConversationId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);

                            activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                            AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);
                            MessageHelper.fillMediaModel(4, smsModel, "Multi Media", "sms", "mms");

                            smsModel.setMediaType("word");

                            AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 13))).postDelayed(new DelayedCloseTask(this, 2), 1000L);

                            }
                        } else {
                            // Add conversation to database
                            long sorted = System.currentTimeMillis();
                            AGMG_MessageModel messageModel = new AGMG_MessageModel();
                            messageModel.setThreadId(threadId);
                            String body = MessageHelper.getTrimmedText(binding.messageEditText);
                            StringBuilder addressStr, nameStr, phoneStr, emailStr;

                            ContactInfo contactInfo = (addresses.length > 1) ? ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true) : ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);

                            addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);
                            emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    if (addressStr == null)
                                        addressStr = new StringBuilder("null");

                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                if (phoneStr == null)
                                    phoneStr = new StringBuilder("null");

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                if (emailStr == null)
                                    emailStr = new StringBuilder("null");

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                            messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                            if (!TextUtils.isEmpty(body)) {

                                Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                Matcher match = (nameStr != null) ? pattern_C.matcher(nameStr.toString()) : null;
                                Matcher matcher_card = pattern_CC.matcher(body);

                                if (!contactName2.contains(",") && messageModel.getStatus() != 1) {

                                    // A null or unmatched name leaves the filter unset here as
                                    // well.
                                    if (match != null && match.find()) {

                                        if (matcher_card.find()) {
                                            messageModel.setFilter(1);
                                        } else if (!body.toLowerCase().contains("otp")) {
                                            messageModel.setFilter(2);
                                        }
                                    }
                                } else {
                                    messageModel.setFilter(0);
                                }

                                if (body.contains(Constants.LOCATION_MARKER)) {
                                    messageModel.setBody("Location"); // the body carries the location sharing marker

                                } else {
                                    messageModel.setBody(body);
                                }

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);
                            } else {
                                DateFormatHelper.setMediaBody(0, 0, 0, messageModel, "Multi Media");

                                MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                messageModel.setSorted(sorted);

                            }
                            MessageHelper.saveConversation(activityHelper, messageModel, this);

                            if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 2))).postDelayed(new ActionRunnable(this, 13), 1000L);

                            }
                        }
                        break;
                }
                break;
            }
            case R.id.send: {

                // Unlike the small camera button, send tells the user that a recipient is needed.
                if (binding.chipsInput.getSelectedChipList().isEmpty()) {
                    Toast.makeText(requireActivity(), requireActivity().getText(R.string.please_select_recipient_first), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (isDefaultSmsApp()) {

                    String selectedSim = AGMG_SplashActivity.preferences.getSelectedSim();
                    // getSelectedSim must not return null; requireNonNull throws
                    // NullPointerException otherwise.
                    Objects.requireNonNull(selectedSim);
                    // An empty SIM choice stops the send. The SIM dialog is shown if there are
                    // choices; otherwise the icon is refreshed. The user then has to tap send
                    // again.
                    if (selectedSim.isEmpty()) {
                        List list = pendingItems;
                        if (list != null && !list.isEmpty()) {
                            showSimSelectionDialog(pendingItems);
                        } else {
                            updateSimIcon();
                        }
                        return;
                    }

                    if (!binding.chipsInput.getSelectedChipList().isEmpty()) {
                        Editable text = binding.messageEditText.getText();
                        Objects.requireNonNull(text);
                        // Text that is only whitespace counts as empty, and the tap does nothing.
                        if (!TextUtils.isEmpty(text.toString().trim())) {

                            // This local hides the field of the same name. It joins the chip
                            // labels with ", ", e.g. "Ann, Bob", and is only read by the schedule
                            // row.
                            StringBuilder contactName = new StringBuilder(((ChipContact) binding.chipsInput.getSelectedChipList().get(0)).getLabel());
                            // Raw chip info joined with ",", without stripping separators. It can
                            // therefore differ from the stripped address list built below.
                            StringBuilder numbers = (StringBuilder) Optional.ofNullable(((ChipContact) binding.chipsInput.getSelectedChipList().get(0)).getInfo())
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            for (int i = 1; i < binding.chipsInput.getSelectedChipList().size(); i++) {
                                contactName.append(", ");
                                contactName.append(((ChipContact) binding.chipsInput.getSelectedChipList().get(i)).getLabel());
                            }

                            for (int i = 1; i < binding.chipsInput.getSelectedChipList().size(); i++) {

                                if (numbers == null)
                                    numbers = new StringBuilder("null");

                                numbers.append(",");
                                numbers.append(((ChipContact) binding.chipsInput.getSelectedChipList().get(i)).getInfo());
                            }

                            // Options for the single-recipient path. The group path builds its own
                            // options below.
                            SendOptions sendOptions = new SendOptions();
                            sendOptions.markDone();
                            sendOptions.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSubscriptionId()));
                            MessageSender messageSender = new MessageSender(requireActivity(), sendOptions);

                            String[] addresses = new String[binding.chipsInput.getSelectedChipList().size()];
                            for (int a = 0; a < binding.chipsInput.getSelectedChipList().size(); a++) {
                                addresses[a] = ((ChipContact) binding.chipsInput.getSelectedChipList().get(a)).getInfo();
                            }

                            for (int a = 0; a < addresses.length; a++) {
                                addresses[a] = PhoneNumberUtils.stripSeparators(addresses[a]);
                            }

                            // This set is used only for the thread lookup.
                            HashSet<String> sortedAddresses = new HashSet<>();
                            Collections.addAll(sortedAddresses, addresses);

                            // The stripped addresses joined with commas. The first entry must be
                            // non-null, because new StringBuilder rejects a null String.
                            StringBuilder address = new StringBuilder(addresses[0]);

                            for (int i = 1; i < addresses.length; i++) {
                                address.append(",");
                                address.append(addresses[i]);
                            }

                            // A failure here is logged and the tap continues with whatever
                            // threadId already held, which may come from an earlier action.
                            try {
                                threadId = ThreadIdResolver.getOrCreateThreadId(requireActivity(), sortedAddresses);
                            } catch (Exception e) {
                                MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                            }

                            // Whether the schedule card is visible decides this tap. Hidden means
                            // send now; visible means store a schedule row and send nothing.
                            if (binding.cardContainer.getVisibility() != View.VISIBLE) {
                                StringBuilder semicolumn;
                                if (address.toString().contains(",")) {

                                    // Commas become semicolons, e.g. "5550100,5550111" becomes
                                    // "5550100;5550111".
                                    semicolumn = new StringBuilder(address.toString().replace(",", ";"));

                                    try {
                                        SendOptions sendOptions_reply = new SendOptions();
                                        // Two option fields are set only when not in SMS mode.
                                        if (!AGMG_MasterClass.isSmsMode()) {
                                            sendOptions_reply.setGroup(true);
                                            sendOptions_reply.setSendLongAsMmsAfter(0);
                                        }
                                        sendOptions_reply.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSubscriptionId()));
                                        sendOptions_reply.markDone();

                                        MessageSender messageSender_reply = new MessageSender(requireActivity(), sendOptions_reply);

                                        String[] parisStringArray = semicolumn.toString().split(";");

                                        // In SMS mode the whole semicolon string is passed as one
                                        // address. Otherwise the split array is passed as a
                                        // recipient list.
                                        if (AGMG_MasterClass.isSmsMode()) {
                                            MessageRequest messageRequest = new MessageRequest(binding.messageEditText.getText().toString().trim(), semicolumn.toString());
                                            messageSender_reply.send(messageRequest, threadId);
                                        } else {
                                            MessageRequest messageRequest = new MessageRequest(binding.messageEditText.getText().toString().trim(), parisStringArray);
                                            messageSender_reply.send(messageRequest, threadId);
                                        }
                                        // Refreshes after the group hand-off and before the
                                        // per-recipient sends.
                                        AGMG_MasterClass.refreshMessages(requireActivity());

                                        // Starts at 1, so every recipient except the first also
                                        // gets the text on its own, with 0 passed as the thread
                                        // id.
                                        for (int i = 1; i < parisStringArray.length; i++) {
                                            MessageRequest messageRequests = new MessageRequest(binding.messageEditText.getText().toString().trim(), parisStringArray[i]);
                                            try {
                                                // A failure for one recipient is logged and the loop
                                                // continues with the next one.
                                                messageSender_reply.send(messageRequests, 0L);
                                            } catch (Exception ex) {
                                                Log.e("AGMG_FragmentMessages", "onClick: " + ex.getMessage());
                                            }
                                        }

                                        // remove the copies that landed in each recipient's own thread
                                        for (int i = 1; i < parisStringArray.length; i++) {
                                            long thr_id = ThreadIdResolver.resolve(requireActivity(), parisStringArray[i]);
                                            Uri uri = Uri.parse("content://mms-sms/conversations/");
                                            Uri deleteUri = Uri.withAppendedPath(uri, String.valueOf(thr_id));
                                            // Rows are sorted by normalized_date ascending, so the
                                            // last row is the newest. That row is taken to be the
                                            // copy sent just above, so this cleanup must stay
                                            // directly after those sends. Index 0 is never
                                            // cleaned, matching the per-recipient sends, which
                                            // also skip it.
                                            Cursor c = requireActivity().getContentResolver().query(deleteUri, new String[]{"transport_type", "_id", "thread_id", "address", "body", "date", "date_sent", "read", "type", "status", "locked", "error_code", "sub", "sub_cs", "date", "date_sent", "read", "m_type", "msg_box", "d_rpt", "rr", "err_type", "locked", "st", "text_only"}, null, null, "normalized_date ASC");

                                            // A thread with no rows, or a null cursor, is skipped.
                                            if (c == null || c.getCount() <= 0) {
                                                continue;
                                            }
                                            c.moveToLast();
                                            String message_transnport = c.getString(c.getColumnIndex("transport_type"));
                                            if (message_transnport.equals("sms")) {

                                                Uri uri_delete = ContentUris.withAppendedId(
                                                        Uri.parse("content://sms"),
                                                        Long.parseLong(c.getString(c
                                                                .getColumnIndex("_id"))));
                                                requireActivity().getContentResolver().delete(uri_delete,
                                                        null, null);
                                            } else {
                                                Uri uri_delete = ContentUris.withAppendedId(
                                                        Uri.parse("content://mms"),
                                                        Long.parseLong(c.getString(c
                                                                .getColumnIndex("_id"))));
                                                requireActivity().getContentResolver().delete(uri_delete,
                                                        null, null);
                                            }
                                        }

                                        // A second refresh so the deletions show up.
                                        AGMG_MasterClass.refreshMessages(requireActivity());
                                    } catch (Exception e) {
                                        // One catch covers the whole group path. An exception
                                        // midway stops the later sends and deletions, but the
                                        // local records below are still written.
                                        MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                                    }

                                } else {
                                    try {
                                        MessageRequest messageRequest = new MessageRequest(binding.messageEditText.getText().toString().trim(), address.toString());
                                        try {
                                            // Single recipient: one request with the stripped
                                            // address, using the options built earlier and the
                                            // thread looked up above.
                                            messageSender.send(messageRequest, threadId);
                                            AGMG_MasterClass.refreshMessages(requireActivity());
                                        } catch (Exception e) {
                                            Log.e("AGMG_FragmentMessages", "onClick: " + e.getMessage());
                                        }

                                    } catch (Exception e) {
                                        MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                                    }
                                    // For one recipient, the filter below tests the raw chip
                                    // numbers.
                                    semicolumn = numbers;
                                }

                                if (activityHelper.hasConversation(threadId)) {

                                    String ids = activityHelper.getConversationId(threadId);
                                    String body = binding.messageEditText.getText().toString().trim();

                                    activityHelper.updateConversation(activityHelper.getConversationPin(threadId), 0, System.currentTimeMillis(), ids, body);

                                    AGMG_TextSMSModel smsModel = MessageHelper.newSmsModel(this);

                                    // MESSAGE_TYPE_OUTBOX is 4, stored as the text "4" together
                                    // with the current time.
                                    smsModel.setType(String.valueOf(Telephony.Sms.MESSAGE_TYPE_OUTBOX));
                                    smsModel.setDate(String.valueOf(System.currentTimeMillis()));
                                    smsModel.setBody(binding.messageEditText.getText().toString().trim());
                                    // Status is "sms" in both modes; only smsType follows the
                                    // mode.
                                    smsModel.setStatus("sms");

                                    if (AGMG_MasterClass.isSmsMode()) {
                                        smsModel.setSmsType("sms");
                                    } else {
                                        smsModel.setSmsType("mms");
                                    }

                                    smsModel.setMediaType("text");

                                    AGMG_MessageModel messageModel = activityHelper.getConversation(threadId);

                                    if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {

                                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                                .putExtra("data", messageModel).putExtra("type", 3), 100);
                                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                        MessageHelper.startThread(new Thread(new MediaSaveTask(this, messageModel, smsModel, 6))).postDelayed(new ActionRunnable(this, 18), 1000L);

                                    }
                                } else {
                                    // Add conversation to database

                                    long sorted = System.currentTimeMillis();
                                    AGMG_MessageModel messageModel = new AGMG_MessageModel();
                                    messageModel.setThreadId(threadId);
                                    String body = binding.messageEditText.getText().toString().trim();
                                    StringBuilder addressStr, nameStr, phoneStr, emailStr;

                                    ContactInfo contactInfo;

                                    // true when there are several recipients, false for one, as in
                                    // the forward cases.
                                    if (addresses.length > 1)
                                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], true);
                                    else {
                                        contactInfo = ContactInfoHelper.getContactInfo(requireActivity(), addresses[0], false);
                                    }

                                    addressStr = (StringBuilder) Optional.ofNullable((String) contactInfo.address)
                                            .map(new StringBuilderMapper(0))
                                            .orElse(null);

                                    phoneStr = (StringBuilder) Optional.ofNullable((String) contactInfo.photo)
                                            .map(new StringBuilderMapper(0))
                                            .orElse(null);
                                    emailStr = (StringBuilder) Optional.ofNullable((String) contactInfo.email)
                                            .map(new StringBuilderMapper(0))
                                            .orElse(null);

                                    nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                            .map(new StringBuilderMapper(0))
                                            .orElse(null);

                                    messageModel.setStatus(contactInfo.status);

                                    for (int i = 1; i < addresses.length; i++) {

                                        ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                        if (i == addresses.length - 1) {
                                            if (addressStr == null)
                                                addressStr = new StringBuilder("null");

                                            addressStr.append(" & ");
                                            addressStr.append((String) ct.address);
                                        } else {
                                            if (addressStr == null)
                                                addressStr = new StringBuilder("null");

                                            addressStr.append(" , ");
                                            addressStr.append((String) ct.address);
                                        }
                                        if (phoneStr == null)
                                            phoneStr = new StringBuilder("null");

                                        phoneStr.append(",");
                                        phoneStr.append((String) ct.photo);

                                        if (emailStr == null)
                                            emailStr = new StringBuilder("null");
                                        emailStr.append(",");
                                        emailStr.append((String) ct.email);

                                        if (nameStr == null)
                                            nameStr = new StringBuilder("null");

                                        nameStr.append(",");
                                        nameStr.append((String) ct.name);
                                        messageModel.setStatus(ct.status);
                                    }

                                    messageModel.setAddress(addressStr == null ? null : addressStr.toString());
                                    messageModel.setName(nameStr == null ? null : nameStr.toString());
                                    messageModel.setPhoto(phoneStr == null ? null : phoneStr.toString());
                                    messageModel.setEmail(emailStr == null ? null : emailStr.toString());

                                    if (!TextUtils.isEmpty(body)) {

                                        Pattern pattern_C = Pattern.compile("[A-Z]{2}(-|)[a-zA-Z0-9]{6}");
                                        Pattern pattern_CC = Pattern.compile("[0-9]*[Xx\\*]*[0-9]*[Xx\\*]+[0-9]{3,}");

                                        Matcher match = (nameStr != null) ? pattern_C.matcher(nameStr.toString()) : null;
                                        Matcher matcher_card = pattern_CC.matcher(body);

                                        Objects.requireNonNull(semicolumn);
                                        // Status 1, or a comma in semicolumn, forces filter 0. An
                                        // unmatched or missing name leaves the filter unset.
                                        if (!semicolumn.toString().contains(",") && messageModel.getStatus() != 1) {

                                            if (match != null && match.find()) {

                                                if (matcher_card.find()) {
                                                    messageModel.setFilter(1);
                                                } else if (!body.toLowerCase().contains("otp")) {
                                                    messageModel.setFilter(2);
                                                }
                                            }
                                        } else {
                                            messageModel.setFilter(0);
                                        }

                                        if (body.contains(Constants.LOCATION_MARKER)) {
                                            messageModel.setBody("Location");
                                            // the body carries the location sharing marker

                                        } else {
                                            // In MMS mode the row's body becomes "Multi Media" and
                                            // its type "mms", whatever was typed.
                                            if (AGMG_MasterClass.isSmsMode()) {
                                                messageModel.setType("sms");
                                                messageModel.setBody(body);
                                            } else {
                                                messageModel.setType("mms");
                                                messageModel.setBody("Multi Media");
                                            }
                                        }

                                        MessageHelper.applyDate(sorted, DateFormatHelper.formatDate(0, 0, 0, messageModel, "dd/MM/yyyy"), messageModel);
                                        messageModel.setSorted(sorted);
                                    } else {
                                        DateFormatHelper.setMediaBody(0, 0, 0, messageModel, "Multi Media");

                                        MessageHelper.applyDate(sorted, DateFormatHelper.formatMediaDate(messageModel, 0, "dd/MM/yyyy"), messageModel);
                                        messageModel.setSorted(sorted);
                                    }

                                    MessageHelper.saveConversation(activityHelper, messageModel, this);

                                    if (PermissionHelper.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                        requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                                .putExtra("data", messageModel).putExtra("type", 3), 100);
                                        requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                        MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 5))).postDelayed(new ActionRunnable(this, 19), 1000L);
                                    }
                                }
                            } else {
                                // a schedule is set: store the message instead of sending it now
                                AGMG_TextScheduleModel scheduleModel = new AGMG_TextScheduleModel();
                                // The id is one more than the current row count; with 3 stored
                                // schedules the new id is "4".
                                scheduleModel.setId(String.valueOf(activityHelper.getScheduleList().size() + 1));
                                scheduleModel.setThread_id(String.valueOf(threadId));
                                // The chip labels joined with ", ".
                                scheduleModel.setName(contactName.toString());
                                // The raw chip numbers, not the stripped list.
                                scheduleModel.setNumber(numbers == null ? null : numbers.toString());
                                scheduleModel.setType(1);
                                scheduleModel.setMessage(binding.messageEditText.getText().toString().trim());
                                // The picked time in milliseconds as text, or "0" if no time was
                                // picked.
                                scheduleModel.setTime(String.valueOf(lastLoadTime));
                                scheduleModel.setPhoto("");
                                // Only stored. On this path the message is not handed to any
                                // sender.
                                activityHelper.insertSchedule(scheduleModel);
                                scheduleAlarm();
                                Toast.makeText(requireActivity(), "Message Schedule Set...", Toast.LENGTH_LONG).show();
                                // Hiding the card and clearing lastLoadTime return the sheet to
                                // immediate sending. The text is then cleared and the sheet
                                // closed.
                                binding.cardContainer.setVisibility(View.GONE);
                                lastLoadTime = 0L;
                                binding.messageEditText.setText("");
                                dialog.dismiss();
                            }
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
                        try {
                            startActivityForResult(roleRequestIntent, 15);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    } else {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, requireActivity().getPackageName());
                        try {
                            startActivity(intent);
                        } catch (final Exception e) {
                            MessageHelper.logException(e, new StringBuilder("onClick: "), "AGMG_FragmentMessages");
                        }
                    }
                }

                break;
            }
            case R.id.attachment: {

                if (binding.chipsInput.getSelectedChipList().isEmpty()) {
                    Toast.makeText(requireActivity(), requireActivity().getText(R.string.please_select_recipient_first), Toast.LENGTH_SHORT).show();
                    return;
                }

                // GONE means the panel is closed, so this branch opens it. Any other state runs
                // the closing branch.
                if (binding.tailPanel.getVisibility() == View.GONE) {
                    Animation inputPanel, tailPanel;

                    // Both views start one own height below their place and slide up. With
                    // RELATIVE_TO_SELF 1.0, a 120 px panel starts 120 px lower.
                    tailPanel = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    inputPanel = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

                    tailPanel.setDuration(400);
                    inputPanel.setDuration(400);
                    // fillAfter keeps the end position after the 400 ms. The translation moves
                    // only the drawing, not the layout or touch area.
                    tailPanel.setFillAfter(true);
                    inputPanel.setFillAfter(true);
                    tailPanel.setFillEnabled(true);
                    inputPanel.setFillEnabled(true);

                    AnimatorSet animatorSet = new AnimatorSet();
                    @SuppressLint("ObjectAnimatorBinding")
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.tailPanel, "scaleX", 0.3f, 0.5f, 1f);
                    @SuppressLint("ObjectAnimatorBinding")
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.tailPanel, "scaleY", 0.3f, 0.5f, 1f);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.setDuration(400);

                    // Visibility is set right after the animations start so the panel is drawn
                    // during the slide.
                    binding.tailPanel.startAnimation(tailPanel);
                    animatorSet.start();
                    binding.inputPanel.startAnimation(inputPanel);
                    binding.tailPanel.setVisibility(View.VISIBLE);
                    binding.dividerView.setVisibility(View.VISIBLE);

                    // Listeners attached after startAnimation still fire, because the animation
                    // only starts on the next drawn frame.
                    inputPanel.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The close icon appears only once the input panel finishes sliding.
                            binding.attachment.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.text_sms_close_icon_close));
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    tailPanel.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    Animation inputPanel, tailPanel;

                    // The mirror of opening: each view slides from its place to one own height
                    // lower, while the scale runs from 1 to 0.3.
                    tailPanel = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                    inputPanel = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

                    tailPanel.setDuration(400);
                    inputPanel.setDuration(400);
                    tailPanel.setFillAfter(true);
                    inputPanel.setFillAfter(true);
                    tailPanel.setFillEnabled(true);
                    inputPanel.setFillEnabled(true);

                    AnimatorSet animatorSet = new AnimatorSet();
                    @SuppressLint("ObjectAnimatorBinding")
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.tailPanel, "scaleX", 1f, 0.5f, 0.3f);
                    @SuppressLint("ObjectAnimatorBinding")
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.tailPanel, "scaleY", 1f, 0.5f, 0.3f);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.setDuration(400);

                    binding.tailPanel.startAnimation(tailPanel);
                    binding.inputPanel.startAnimation(inputPanel);
                    animatorSet.start();

                    inputPanel.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    tailPanel.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Visibility turns GONE only when the tail slide ends. A tap during
                            // those 400 ms still sees VISIBLE and starts another close.
                            binding.tailPanel.setVisibility(View.GONE);
                            binding.dividerView.setVisibility(View.GONE);
                            // Clearing the code here ties it to the panel being fully closed.
                            attachmentRequestCode = 0;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                break;
            }
            default:
                break;
        }
    }

    // Inflates the layout and looks up each required view, throwing if any one is absent. It then
    // builds the binding, fills the avatar groups, wires the recipient chips and listeners, and
    // applies the lastSelectedIndex preset.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_newmsg, container, false);
        // i always holds the ID of the lookup in progress. If any lookup returns null, control
        // drops to the throw at the end, where i names the view that was missing.
        int i = R.id.Camera;
        // The lookups run in this fixed order, and the first missing view is the one reported; the
        // views after it are never looked up. Every view in the ComposeViewHolder constructor call
        // must pass its null check before the binding exists.
        CircularRevealLinearLayout lltakephoto = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
        if (lltakephoto != null) {
            i = R.id.add_contact;
            ShapeableImageView ivaddcontact = (ShapeableImageView) ViewFinder.findView(view, i);
            if (ivaddcontact != null) {
                i = R.id.attachment;
                ShapeableImageView ivattachment = (ShapeableImageView) ViewFinder.findView(view, i);
                if (ivattachment != null) {
                    i = R.id.attachment_file;
                    CircularRevealLinearLayout llattachfile = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                    if (llattachfile != null) {
                        i = R.id.bottom_lay;
                        CircularRevealLinearLayout llcont = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                        if (llcont != null) {
                            i = R.id.calendar;
                            CircularRevealLinearLayout llopencalendar = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                            if (llopencalendar != null) {
                                i = R.id.camera;
                                ShapeableImageView ivtakephoto = (ShapeableImageView) ViewFinder.findView(view, i);
                                if (ivtakephoto != null) {
                                    i = R.id.cancel;
                                    AGMG_CustomTextView tvdiscard = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                    if (tvdiscard != null) {
                                        i = R.id.compose_recipients;
                                        AGMG_ChipsInput multiAC = (AGMG_ChipsInput) ViewFinder.findView(view, i);
                                        if (multiAC != null) {
                                            i = R.id.contacts;
                                            CircularRevealLinearLayout ll_contacts = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                            if (ll_contacts != null) {
                                                i = R.id.forward;
                                                ImageView send_forward = (ImageView) ViewFinder.findView(view, i);
                                                if (send_forward != null) {
                                                    i = R.id.gallery;
                                                    CircularRevealLinearLayout level2 = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                    if (level2 != null) {
                                                        i = R.id.header_lay;
                                                        FrameLayout mainCabs = (FrameLayout) ViewFinder.findView(view, i);
                                                        if (mainCabs != null) {
                                                            i = R.id.horizontal_scroll;
                                                            AGMG_ScrollViewWithListener scrollView = (AGMG_ScrollViewWithListener) ViewFinder.findView(view, i);
                                                            if (scrollView != null) {
                                                                i = R.id.i_attachment;
                                                                ShapeableImageView mRippleView = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                if (mRippleView != null) {
                                                                    i = R.id.i_calendar;
                                                                    ShapeableImageView calendarIcon = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                    if (calendarIcon != null) {
                                                                        i = R.id.i_camera;
                                                                        ShapeableImageView bFotoCameraComment = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                        if (bFotoCameraComment != null) {
                                                                            i = R.id.i_contacts;
                                                                            ShapeableImageView contactsIcon = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                            if (contactsIcon != null) {
                                                                                i = R.id.i_gallery;
                                                                                ShapeableImageView bFotoGalleryComment = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                if (bFotoGalleryComment != null) {
                                                                                    i = R.id.i_location;
                                                                                    ShapeableImageView bLoc = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                    if (bLoc != null) {
                                                                                        i = R.id.i_music;
                                                                                        ShapeableImageView bMusic = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                        if (bMusic != null) {
                                                                                            i = R.id.i_quick;
                                                                                            ShapeableImageView bQuickRes = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                            if (bQuickRes != null) {
                                                                                                i = R.id.i_schedule;
                                                                                                ShapeableImageView scheduleIcon = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                if (scheduleIcon != null) {
                                                                                                    i = R.id.i_videos;
                                                                                                    ShapeableImageView bVideo = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                    if (bVideo != null) {
                                                                                                        i = R.id.item_profile;
                                                                                                        // Looked up as a plain View because it is the root
                                                                                                        // of the included profile layout that
                                                                                                        // AttachmentPanel wraps.
                                                                                                        View attachmentPanel = ViewFinder.findView(view, i);
                                                                                                        if (attachmentPanel != null) {
                                                                                                            // Binding happens as soon as the panel is found,
                                                                                                            // before the remaining lookups, so any failure
                                                                                                            // inside bind surfaces ahead of later missing views.
                                                                                                            AttachmentPanel attachmentPanelBinding = AttachmentPanel.bind(attachmentPanel);
                                                                                                            i = R.id.ivSelectedSim;
                                                                                                            ShapeableImageView mred_view = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                            if (mred_view != null) {
                                                                                                                i = R.id.lltextsend;
                                                                                                                CircularRevealLinearLayout llsendtext = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                if (llsendtext != null) {
                                                                                                                    i = R.id.location;
                                                                                                                    CircularRevealLinearLayout gallery_lay = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                    if (gallery_lay != null) {
                                                                                                                        // This ID comes from the dexter library's R class,
                                                                                                                        // not the app's. The lookup still searches this
                                                                                                                        // layout, so the layout must contain a view with
                                                                                                                        // that ID or creation throws here.
                                                                                                                        i = com.karumi.dexter.R.id.message;
                                                                                                                        AGMG_CustomEditText tilContent = (AGMG_CustomEditText) ViewFinder.findView(view, i);
                                                                                                                        if (tilContent != null) {
                                                                                                                            i = R.id.music;
                                                                                                                            CircularRevealLinearLayout level3 = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                            if (level3 != null) {
                                                                                                                                i = R.id.quick_response;
                                                                                                                                CircularRevealLinearLayout tabLinear = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                if (tabLinear != null) {
                                                                                                                                    i = R.id.recycler;
                                                                                                                                    RecyclerView quickResponseRecyclerView = (RecyclerView) ViewFinder.findView(view, i);
                                                                                                                                    if (quickResponseRecyclerView != null) {
                                                                                                                                        i = R.id.schedule;
                                                                                                                                        CircularRevealLinearLayout llscheduleapast = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                        if (llscheduleapast != null) {
                                                                                                                                            i = R.id.schedule_msg;
                                                                                                                                            ShapeableImageView ivschedulemessage = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                                                            if (ivschedulemessage != null) {
                                                                                                                                                i = R.id.scroll_ani;
                                                                                                                                                CircularRevealLinearLayout scrollAni = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                if (scrollAni != null) {
                                                                                                                                                    i = R.id.secduleMessageCancel;
                                                                                                                                                    ShapeableImageView ivcancelschedulemsg = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                                                                    if (ivcancelschedulemsg != null) {
                                                                                                                                                        i = R.id.secduleMessageLayout;
                                                                                                                                                        CardView cardscheduler = (CardView) ViewFinder.findView(view, i);
                                                                                                                                                        if (cardscheduler != null) {
                                                                                                                                                            i = R.id.secduleMessageTime;
                                                                                                                                                            AGMG_CustomTextView tvscheduletime = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                            if (tvscheduletime != null) {
                                                                                                                                                                i = R.id.send;
                                                                                                                                                                FrameLayout sendSms = (FrameLayout) ViewFinder.findView(view, i);
                                                                                                                                                                if (sendSms != null) {
                                                                                                                                                                    i = R.id.send_back;
                                                                                                                                                                    CircleImageView leftPointer = (CircleImageView) ViewFinder.findView(view, i);
                                                                                                                                                                    if (leftPointer != null) {
                                                                                                                                                                        i = R.id.send_lay;
                                                                                                                                                                        CircularRevealLinearLayout sendLay = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                        if (sendLay != null) {
                                                                                                                                                                            i = R.id.t_attachment;
                                                                                                                                                                            AGMG_CustomTextView attachmentLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                            if (attachmentLabel != null) {
                                                                                                                                                                                i = R.id.t_calendar;
                                                                                                                                                                                AGMG_CustomTextView calendarLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                if (calendarLabel != null) {
                                                                                                                                                                                    i = R.id.t_camera;
                                                                                                                                                                                    AGMG_CustomTextView tFotoCameraComment = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                    if (tFotoCameraComment != null) {
                                                                                                                                                                                        i = R.id.t_contacts;
                                                                                                                                                                                        AGMG_CustomTextView contactsLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                        if (contactsLabel != null) {
                                                                                                                                                                                            i = R.id.t_gallery;
                                                                                                                                                                                            AGMG_CustomTextView tFotoGalleryComment = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                            if (tFotoGalleryComment != null) {
                                                                                                                                                                                                i = R.id.t_location;
                                                                                                                                                                                                AGMG_CustomTextView locationLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                if (locationLabel != null) {
                                                                                                                                                                                                    i = R.id.t_music;
                                                                                                                                                                                                    AGMG_CustomTextView musicLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                    if (musicLabel != null) {
                                                                                                                                                                                                        i = R.id.t_quick;
                                                                                                                                                                                                        AGMG_CustomTextView quickLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                        if (quickLabel != null) {
                                                                                                                                                                                                            i = R.id.t_schedule;
                                                                                                                                                                                                            AGMG_CustomTextView scheduleLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                            if (scheduleLabel != null) {
                                                                                                                                                                                                                i = R.id.t_videos;
                                                                                                                                                                                                                AGMG_CustomTextView videosLabel = (AGMG_CustomTextView) ViewFinder.findView(view, i);
                                                                                                                                                                                                                if (videosLabel != null) {
                                                                                                                                                                                                                    i = R.id.temp_view;
                                                                                                                                                                                                                    // Only its presence is checked; it is stored like
                                                                                                                                                                                                                    // the others.
                                                                                                                                                                                                                    View tempView = ViewFinder.findView(view, i);
                                                                                                                                                                                                                    if (tempView != null) {
                                                                                                                                                                                                                        i = R.id.to_lay;
                                                                                                                                                                                                                        CircularRevealLinearLayout toLayout = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                                                                        if (toLayout != null) {
                                                                                                                                                                                                                            i = R.id.tool_lay;
                                                                                                                                                                                                                            CircularRevealLinearLayout leftIcon = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                                                                            if (leftIcon != null) {
                                                                                                                                                                                                                                i = R.id.video;
                                                                                                                                                                                                                                ShapeableImageView ivattachvideo = (ShapeableImageView) ViewFinder.findView(view, i);
                                                                                                                                                                                                                                if (ivattachvideo != null) {
                                                                                                                                                                                                                                    i = R.id.videos;
                                                                                                                                                                                                                                    CircularRevealLinearLayout level4 = (CircularRevealLinearLayout) ViewFinder.findView(view, i);
                                                                                                                                                                                                                                    if (level4 != null) {
                                                                                                                                                                                                                                        i = R.id.view;
                                                                                                                                                                                                                                        View view_top = ViewFinder.findView(view, i);
                                                                                                                                                                                                                                        if (view_top != null) {
                                                                                                                                                                                                                                            // The argument order must match the
                                                                                                                                                                                                                                            // ComposeViewHolder constructor exactly; swapping
                                                                                                                                                                                                                                            // two views of the same type would compile but bind
                                                                                                                                                                                                                                            // the wrong views. The root cast requires
                                                                                                                                                                                                                                            // fragment_newmsg's top-level element to be a
                                                                                                                                                                                                                                            // CircularRevealRelativeLayout, otherwise a
                                                                                                                                                                                                                                            // ClassCastException is thrown here.
                                                                                                                                                                                                                                            binding = new ComposeViewHolder((CircularRevealRelativeLayout) view, lltakephoto, ivaddcontact, ivattachment, llattachfile, llopencalendar, ivtakephoto, tvdiscard, multiAC, ll_contacts, send_forward, level2, mainCabs, scrollView, mRippleView, calendarIcon, bFotoCameraComment, contactsIcon, bFotoGalleryComment, bLoc, bMusic, bQuickRes, scheduleIcon, bVideo, attachmentPanelBinding, mred_view, llsendtext, gallery_lay, tilContent, level3, tabLinear, quickResponseRecyclerView, llscheduleapast, ivschedulemessage, ivcancelschedulemsg, cardscheduler, tvscheduletime, sendSms, leftPointer, sendLay, attachmentLabel, calendarLabel, tFotoCameraComment, contactsLabel, tFotoGalleryComment, locationLabel, musicLabel, quickLabel, scheduleLabel, videosLabel, tempView, leftIcon, ivattachvideo, level4, view_top);
                                                                                                                                                                                                                                            // A new database helper is created for each view
                                                                                                                                                                                                                                            // creation, tied to the hosting activity.
                                                                                                                                                                                                                                            // requireActivity throws if the fragment is not
                                                                                                                                                                                                                                            // attached.
                                                                                                                                                                                                                                            activityHelper = new TextMessageDatabase(requireActivity());
                                                                                                                                                                                                                                            // Set only after the binding exists, so code that
                                                                                                                                                                                                                                            // reaches the fragment through instance finds its
                                                                                                                                                                                                                                            // views in place.
                                                                                                                                                                                                                                            instance = this;
                                                                                                                                                                                                                                            // Runs after binding and activityHelper are
                                                                                                                                                                                                                                            // assigned, so both are available to it.
                                                                                                                                                                                                                                            updateSimIcon();

                                                                                                                                                                                                                                            // Group the profile avatars by how many contacts they show
                                                                                                                                                                                                                                            CircleImageView[] sept = new CircleImageView[7];
                                                                                                                                                                                                                                            CircleImageView[] sext = new CircleImageView[6];
                                                                                                                                                                                                                                            CircleImageView[] quint = new CircleImageView[5];
                                                                                                                                                                                                                                            CircleImageView[] quad = new CircleImageView[4];
                                                                                                                                                                                                                                            CircleImageView[] trio = new CircleImageView[3];
                                                                                                                                                                                                                                            CircleImageView[] pair = new CircleImageView[2];
                                                                                                                                                                                                                                            // Each group array has a length equal to its avatar
                                                                                                                                                                                                                                            // count, so index n - 1 is the last avatar. For
                                                                                                                                                                                                                                            // example, sextAvatars[5] is sextAvatar6 and
                                                                                                                                                                                                                                            // quadAvatars[3] is quadAvatar4.
                                                                                                                                                                                                                                            AttachmentPanel profile = binding.profileItem;
                                                                                                                                                                                                                                            pair[0] = profile.pairAvatar1;
                                                                                                                                                                                                                                            pair[1] = profile.pairAvatar2;
                                                                                                                                                                                                                                            pairAvatars = pair;
                                                                                                                                                                                                                                            trio[0] = profile.trioAvatar1;
                                                                                                                                                                                                                                            trio[1] = profile.trioAvatar2;
                                                                                                                                                                                                                                            trio[2] = profile.trioAvatar3;
                                                                                                                                                                                                                                            trioAvatars = trio;
                                                                                                                                                                                                                                            quad[0] = profile.quadAvatar1;
                                                                                                                                                                                                                                            quad[1] = profile.quadAvatar2;
                                                                                                                                                                                                                                            quad[2] = profile.quadAvatar3;
                                                                                                                                                                                                                                            quad[3] = profile.quadAvatar4;
                                                                                                                                                                                                                                            quadAvatars = quad;
                                                                                                                                                                                                                                            quint[0] = profile.quintAvatar1;
                                                                                                                                                                                                                                            quint[1] = profile.quintAvatar2;
                                                                                                                                                                                                                                            quint[2] = profile.quintAvatar3;
                                                                                                                                                                                                                                            quint[3] = profile.quintAvatar4;
                                                                                                                                                                                                                                            quint[4] = profile.quintAvatar5;
                                                                                                                                                                                                                                            quintAvatars = quint;
                                                                                                                                                                                                                                            sext[0] = profile.sextAvatar1;
                                                                                                                                                                                                                                            sext[1] = profile.sextAvatar2;
                                                                                                                                                                                                                                            sext[2] = profile.sextAvatar3;
                                                                                                                                                                                                                                            sext[3] = profile.sextAvatar4;
                                                                                                                                                                                                                                            sext[4] = profile.sextAvatar5;
                                                                                                                                                                                                                                            sext[5] = profile.sextAvatar6;
                                                                                                                                                                                                                                            sextAvatars = sext;
                                                                                                                                                                                                                                            sept[0] = profile.septAvatar1;
                                                                                                                                                                                                                                            sept[1] = profile.septAvatar2;
                                                                                                                                                                                                                                            sept[2] = profile.septAvatar3;
                                                                                                                                                                                                                                            sept[3] = profile.septAvatar4;
                                                                                                                                                                                                                                            sept[4] = profile.septAvatar5;
                                                                                                                                                                                                                                            sept[5] = profile.septAvatar6;
                                                                                                                                                                                                                                            sept[6] = profile.septAvatar7;
                                                                                                                                                                                                                                            septAvatars = sept;

                                                                                                                                                                                                                                            // Letter-tile paint and default contact bitmap; the results are not kept
                                                                                                                                                                                                                                            Context context = requireActivity();
                                                                                                                                                                                                                                            Paint paint = new TextPaint();
                                                                                                                                                                                                                                            new Rect();
                                                                                                                                                                                                                                            new Canvas();
                                                                                                                                                                                                                                            Resources resources = context.getResources();
                                                                                                                                                                                                                                            paint.setTypeface(Typeface.create("sans-serif-light", 0));
                                                                                                                                                                                                                                            paint.setColor(-1);
                                                                                                                                                                                                                                            paint.setTextAlign(Paint.Align.CENTER);
                                                                                                                                                                                                                                            paint.setAntiAlias(true);
                                                                                                                                                                                                                                            resources.obtainTypedArray(R.array.letter_tile_colors);
                                                                                                                                                                                                                                            resources.getDimensionPixelSize(R.dimen.tile_letter_font_size);
                                                                                                                                                                                                                                            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_person_white_24dp);
                                                                                                                                                                                                                                            BitmapDrawable bitmapDrawable;
                                                                                                                                                                                                                                            if (drawable instanceof BitmapDrawable && (bitmapDrawable = (BitmapDrawable) drawable).getBitmap() != null) {
                                                                                                                                                                                                                                                bitmapDrawable.getBitmap();
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                Bitmap bitmap;
                                                                                                                                                                                                                                                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                                                                                                                                                                                                                                                    // Default size
                                                                                                                                                                                                                                                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                                                                                                                                                                                                                                            drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                Canvas canvas = new Canvas(bitmap);
                                                                                                                                                                                                                                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                                                                                                                                                                                                                                drawable.draw(canvas);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            resources.getDimensionPixelSize(R.dimen.letter_tile_size);
                                                                                                                                                                                                                                            resources.getDimensionPixelSize(R.dimen.letter_tile_size);

                                                                                                                                                                                                                                            // Two chip listeners are registered, the first here
                                                                                                                                                                                                                                            // and the second below. Both stay in chipsListeners,
                                                                                                                                                                                                                                            // while chipsListener ends up holding only the
                                                                                                                                                                                                                                            // second.
                                                                                                                                                                                                                                            AGMG_ChipsInput chipsInput = binding.chipsInput;
                                                                                                                                                                                                                                            ChipEntry firstChipEntry = new ChipEntry(this, 0);
                                                                                                                                                                                                                                            chipsInput.chipsListeners.add(firstChipEntry);
                                                                                                                                                                                                                                            chipsInput.chipsListener = firstChipEntry;

                                                                                                                                                                                                                                            // Key events on the recipient field's inner edit
                                                                                                                                                                                                                                            // text go to this fragment through
                                                                                                                                                                                                                                            // ComposeKeyListener.
                                                                                                                                                                                                                                            binding.chipsInput.getEditText().setOnKeyListener(new ComposeKeyListener(this, 1));

                                                                                                                                                                                                                                            // Runs on a new thread, so it may finish before or
                                                                                                                                                                                                                                            // after everything below. Nothing here waits for it,
                                                                                                                                                                                                                                            // and it must not be assumed complete when the view
                                                                                                                                                                                                                                            // is returned.
                                                                                                                                                                                                                                            new Thread(new ActionRunnable(this, 4)).start();

                                                                                                                                                                                                                                            AGMG_ChipsInput chipsInput2 = binding.chipsInput;
                                                                                                                                                                                                                                            // Registered after the thread has started. This
                                                                                                                                                                                                                                            // replaces chipsListener with the second entry, but
                                                                                                                                                                                                                                            // the first entry stays in the list.
                                                                                                                                                                                                                                            ChipEntry secondChipEntry = new ChipEntry(this, 1);
                                                                                                                                                                                                                                            chipsInput2.chipsListeners.add(secondChipEntry);
                                                                                                                                                                                                                                            chipsInput2.chipsListener = secondChipEntry;

                                                                                                                                                                                                                                            // Preset applied only on this creation pass.
                                                                                                                                                                                                                                            // Changing lastSelectedIndex later has no effect
                                                                                                                                                                                                                                            // until the view is created again.
                                                                                                                                                                                                                                            if (lastSelectedIndex == 1) {
                                                                                                                                                                                                                                                // The chip's first argument is the current registry
                                                                                                                                                                                                                                                // size as text. For example, a registry holding 3
                                                                                                                                                                                                                                                // entries gives "3", so a chip added at a different
                                                                                                                                                                                                                                                // time gets a different value.
                                                                                                                                                                                                                                                AGMG_UserContactChipModel model = new AGMG_UserContactChipModel(String.valueOf(Constants.selectedChips.size()), null, contactName, contactName2);
                                                                                                                                                                                                                                                binding.chipsInput.addChip(model);
                                                                                                                                                                                                                                                // With a recipient already filled in, the forward
                                                                                                                                                                                                                                                // button is hidden.
                                                                                                                                                                                                                                                binding.forwardButton.setVisibility(View.GONE);
                                                                                                                                                                                                                                            } else if (lastSelectedIndex == 2) {
                                                                                                                                                                                                                                                // Index 2 puts contactName into the message body
                                                                                                                                                                                                                                                // rather than the recipient field.
                                                                                                                                                                                                                                                binding.messageEditText.setText(contactName);
                                                                                                                                                                                                                                                binding.forwardButton.setVisibility(View.GONE);
                                                                                                                                                                                                                                            } else if (lastSelectedIndex == 3) {
                                                                                                                                                                                                                                                // Forward mode hides the text send row and shows the
                                                                                                                                                                                                                                                // forward button instead.
                                                                                                                                                                                                                                                binding.textSendLayout.setVisibility(View.GONE);
                                                                                                                                                                                                                                                binding.forwardButton.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                                            }

                                                                                                                                                                                                                                            // Focus changes on the message field are reported to
                                                                                                                                                                                                                                            // this fragment through ChipInputFocusListener.
                                                                                                                                                                                                                                            binding.messageEditText.setOnFocusChangeListener(new ChipInputFocusListener(this, 0));

                                                                                                                                                                                                                                            // The no-argument Handler binds to the looper of the
                                                                                                                                                                                                                                            // current thread. Because onCreateView runs on the
                                                                                                                                                                                                                                            // main thread, work posted through this handler runs
                                                                                                                                                                                                                                            // on the main thread.
                                                                                                                                                                                                                                            Handler handler = new Handler();

                                                                                                                                                                                                                                            // The scroll listener receives the main-thread
                                                                                                                                                                                                                                            // handler, so anything it schedules in response to
                                                                                                                                                                                                                                            // scrolling lands on the main thread.
                                                                                                                                                                                                                                            binding.scrollView.setScrollViewListener(new Network2(2, this, handler));

                                                                                                                                                                                                                                            // All of these views share this fragment's onClick,
                                                                                                                                                                                                                                            // which has to tell them apart by the view that was
                                                                                                                                                                                                                                            // clicked. A new clickable view needs both a line
                                                                                                                                                                                                                                            // here and handling there.
                                                                                                                                                                                                                                            binding.cancelText.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.sendButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.cameraButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.videoButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.scheduleLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.scheduleCancelButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.attachmentButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.scheduleMessageButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.addContactButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.cameraLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.galleryLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.videosLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.attachmentFileLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.locationLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.musicLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.forwardButton.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.contactsLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.calendarLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            binding.quickResponseLayout.setOnClickListener(this);
                                                                                                                                                                                                                                            // The SIM icon is clickable too; its image is set
                                                                                                                                                                                                                                            // earlier by updateSimIcon.
                                                                                                                                                                                                                                            binding.selectedSimIcon.setOnClickListener(this);

                                                                                                                                                                                                                                            // Keyboard input events from the message field reach
                                                                                                                                                                                                                                            // this fragment through SelectionListener.
                                                                                                                                                                                                                                            binding.messageEditText.setKeyBoardInputCallbackListener(new SelectionListener(this, 4));
                                                                                                                                                                                                                                            // Reached only when every required view was found;
                                                                                                                                                                                                                                            // any other path ends in the throw below.
                                                                                                                                                                                                                                            return binding.rootLayout;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i still holding that view's ID.
        // getResourceName gives the full "package:type/name" form, so the message names the exact
        // view missing from the layout.
        String resourceName = view.getResources().getResourceName(i);
        // A layout without any of the required views fails here when the view is created, rather
        // than later when that view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final byte[] readAudioFile(String audioFilePath) {
        byte[] audioBytes = new byte[0];
        try {
            InputStream in = new FileInputStream(audioFilePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Data is copied in 10240-byte chunks, so a 25000-byte file takes three reads plus the
            // final end-of-stream read.
            byte[] buffer = new byte[10240];
            int bytesRead = Integer.MAX_VALUE;
            while (true) {
                try {
                    bytesRead = in.read(buffer, 0, buffer.length);
                    if (bytesRead <= 0) break;
                } catch (IOException e) {
                    Log.e("AGMG_FragmentMessages", "getAudioByte: " + e.getMessage());
                }
                out.write(buffer, 0, bytesRead);
            }
            byte[] audioBytes2 = out.toByteArray();
            return audioBytes2;
        } catch (FileNotFoundException e2) {
            Log.e("AGMG_FragmentMessages", "getAudioByte: " + e2.getMessage());
            // A missing file gives an empty array rather than null, so callers can always read its
            // length.
            return audioBytes;
        }
    }

    public final byte[] readUriBytes(Uri uri) {
        byte[] bytes = new byte[0];
        try {
            InputStream in2 = requireActivity().getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[10240];
            int bytesRead = Integer.MAX_VALUE;
            while (true) {
                try {
                    Objects.requireNonNull(in2);
                    bytesRead = in2.read(buffer, 0, buffer.length);
                    // End of stream is signalled by -1; 0 only occurs for a zero-length request,
                    // so both stop the loop.
                    if (bytesRead <= 0) break;
                } catch (IOException e) {
                    Log.e("AGMG_FragmentMessages", "mgGetBytes: " + e.getMessage());
                }
                out.write(buffer, 0, bytesRead);
            }
            bytes = out.toByteArray();
            in2.close();
            return bytes;
        } catch (IOException e2) {
            LogHelper.logError(e2, new StringBuilder("mgGetBytes: "), "AGMG_FragmentMessages");
        }
        return bytes;
    }

    public final String readMmsText(String id) {
        // The id is appended as-is to the MMS part content URI.
        Uri partURI = Uri.parse("content://mms/part/" + id);
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = requireActivity().getContentResolver().openInputStream(partURI);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(isr);
                // Lines are joined without their line breaks, so a part holding "a\nb" comes back
                // as "ab"; an unopenable or missing part yields "".
                String temp = reader.readLine();
                while (temp != null) {
                    sb.append(temp);
                    temp = reader.readLine();
                }
            }
        } catch (IOException e) {
            Log.e("AGMG_FragmentMessages", "mgGetMmsText: " + e.getMessage());
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                LogHelper.logError(e, new StringBuilder("mgGetMmsText: "), "AGMG_FragmentMessages");
            }
        }
        return sb.toString();
    }

    public final void updateSimIcon() {
        // Check if this app is set as the default SMS app
        if (isDefaultSmsApp()) {

            // Get the SubscriptionManager instance
            SubscriptionManager subscriptionManager = SubscriptionManager.from(requireActivity());

            // Check READ_PHONE_STATE permission
            if (PermissionHelper.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Without READ_PHONE_STATE the subscription list cannot be read, so the badge is
                // left in whatever state it already had.
                return;
            }

            // Check if there are any active subscriptions
            if (!subscriptionManager.getActiveSubscriptionInfoList().isEmpty()) {

                // Check if there are multiple active subscriptions
                if (subscriptionManager.getActiveSubscriptionInfoCount() > 1) {
                    // Show the badge overlay if multiple SIM cards are active
                    binding.badgeOverlay.setVisibility(View.VISIBLE);
                    // Keeps the active subscriptions so a SIM can later be picked from them.
                    pendingItems = subscriptionManager.getActiveSubscriptionInfoList();

                    // Set the SIM icon based on the selected SIM in settings
                    if (Objects.requireNonNull(AGMG_SplashActivity.preferences.getSelectedSimSlot()).isEmpty()) {
                        binding.badgeOverlay.setImageResource(R.drawable.iv_no_sim_selected);
                    } else {
                        // Slot "0" maps to the first-SIM icon and "1" to the second; any other
                        // stored value leaves the icon as it was.
                        if (AGMG_SplashActivity.preferences.getSelectedSimSlot().equals("0")) {
                            binding.badgeOverlay.setImageResource(R.drawable.iv_sim1_selected);
                        } else if (AGMG_SplashActivity.preferences.getSelectedSimSlot().equals("1")) {
                            binding.badgeOverlay.setImageResource(R.drawable.iv_sim2_selected);
                        }
                    }
                } else {

                    // Only one active SIM card, hide the badge and set the default SIM
                    AGMG_SplashActivity.preferences.setSelectedSimSlot(String.valueOf(((SubscriptionInfo) subscriptionManager.getActiveSubscriptionInfoList().get(0)).getSimSlotIndex()));
                    AGMG_SplashActivity.preferences.setSelectedSubscriptionId(String.valueOf(((SubscriptionInfo) subscriptionManager.getActiveSubscriptionInfoList().get(0)).getSubscriptionId()));
                    binding.badgeOverlay.setVisibility(View.GONE);
                }

            } else {

                // No active subscriptions, hide the badge
                binding.badgeOverlay.setVisibility(View.GONE);
            }
        }
    }
}
