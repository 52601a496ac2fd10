package unnamed;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.FragmentActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * Compose dialog that lists the thread of the chosen recipients and handles media files. Range is
 * suppressed because getColumnIndex can return -1 for a missing column.
 */
@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends BaseDialogFragment implements View.OnClickListener {
    // Static handle to the fragment, readable from outside without a reference.
    public static MessageComposeFragment instance;
    public int chipIndexA, chipIndexB, chipIndexC, selectedChipCount, chipIndexE, chipIndexF, chipIndexG, chipIndexH, chipIndexI, lastSelectedIndex;
    public RecipientAdapter recipientAdapter;
    public CircleImageView[] avatarViewsN, avatarViewsO, avatarViewsP, avatarViewsQ, avatarViewsR, avatarViewsS;
    public AGMG_MessageModel draftMessage;
    public String phoneNumber;
    public ComposeViewHolder binding;
    public MediaPicker mediaPicker;
    public ContactRepository contactRepository;
    public TextMessageDatabase activityHelper;
    public long threadId;
    public MessagesAdapter messagesAdapter;
    public String contactName;
    public String contactName2;
    public String pendingText;
    public int attachmentRequestCode;
    // Filled by loadConversation with one model per SMS and per recognised MMS, oldest first.
    public final ArrayList messages = new ArrayList<>();
    public final ArrayList attachmentList = new ArrayList<>();
    public long lastActionTime = 0L;
    public final ArrayList mediaItems = new ArrayList<>();
    public List contactList = new ArrayList<>();

    // Loads the SMS and MMS messages of the thread shared by the selected recipients.
    public static void loadConversation(MessageComposeFragment fragment) {
        try {
            fragment.messages.clear();
            String[] numbers = new String[fragment.binding.chipsInput.getSelectedChipList().size()];
            for (int i = 0; i < fragment.binding.chipsInput.getSelectedChipList().size(); i++) {
                numbers[i] = ((ContactChip) fragment.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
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
            String imageFileName = StringHelper.concat("Image_", timeStamp);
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
            String imageFileName = StringHelper.concat("Video_", timeStamp);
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
            if (Telephony.Sms.getDefaultSmsPackage(requireActivity()).equals(requireActivity().getPackageName()))
                return true;
        }
        return false;
    }
}
