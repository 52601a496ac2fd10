/*
 * Exercises MessageComposeFragment from recipient entry to what reaches the platform: SMS
 * parameters recorded by ShadowSmsManager for subscription 1, MMS rows inserted into test
 * telephony stores, activities started from the host, exact alarms, and rows in
 * TextMessageDatabase. allowSending makes the app the SMS role holder with READ_SMS, fixes the
 * chosen SIM in the shared AppPreferences and registers Store under system authorities; each test
 * then adds the providers it needs. Pickers are answered through ShadowActivity.receiveResult, and
 * the main looper is idled after actions so that posted sends run. MmsSendTest.Store.inserts is
 * shared, so the helpers clear it before reading it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.widget.ListView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;
import static org.junit.Assert.assertNull;
import android.telephony.SmsManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowSmsManager;

import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.broadcastreceiver.MmsSendTest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageComposeFragmentTest {
    /**
     * content://mms-sms/threadID gives thread 7; content://com.android.contacts gives one picked
     * phone row, and its phone lookup knows 555-0100 as the saved contact Ann Lee.
     */
    public static class Store extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Dispatches on path first and on authority last; every other Uri gets null.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Any thread lookup resolves to one row with _id 7, which is the thread the send tests
            // expect to open.
            if (uri.getPath().startsWith("/threadID")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id"});
                c.addRow(new Object[]{7L});
                return c;
            }
            if (uri.getPath().startsWith("/phone_lookup")) {
                // The cursor takes the caller's projection, and addRow throws unless that
                // projection has exactly three columns, filled by position with 1, the name and
                // null.
                MatrixCursor c = new MatrixCursor(p);
                // PhoneNumberUtils.compare ignores formatting, so 5550100 and 555-0100 both match;
                // any other number gets an empty cursor and counts as unsaved.
                if (android.telephony.PhoneNumberUtils.compare(uri.getLastPathSegment(), "555-0100")) c.addRow(new Object[]{1L, "Ann Lee", null});
                return c;
            }
            // Phone lookups are also under com.android.contacts and are caught above first; any
            // other contacts query with no projection, such as the picked phone Uri, gets one row
            // of number and name.
            if (uri.getAuthority().equals("com.android.contacts") && p == null) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{"555-0100", "Ann Lee"});
                return c;
            }
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The pickers' and the keyboard's providers: each item by its Uri path as {file, display name, type}. */
    public static class Picked extends ContentProvider {
        /**
         * Keyed by Uri path, each value being file path, display name and MIME type; it is static,
         * so every authority registered with Picked shares it, and a second put on the same path
         * replaces the first.
         */
        public static final Map<String, String[]> items = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Returns only the DISPLAY_NAME column whatever was asked; a path missing from items
         * throws a NullPointerException.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{items.get(uri.getPath())[1]});
            return c;
        }
        /**
         * Gives the provider's type, so the app cannot take the type from the temp file's .bin
         * name.
         */
        @Override public String getType(Uri uri) { return items.get(uri.getPath())[2]; }
        /**
         * Opens the backing file read-only; a path that does not exist makes
         * ParcelFileDescriptor.open throw FileNotFoundException, which the unreadable-pick test
         * relies on.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(items.get(uri.getPath())[0]), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The telephony store, keeping where each MMS part's data went, by its content type. */
    public static class PartStore extends MmsSendTest.Store {
        /**
         * Content type mapped to the inserted row's Uri; a later part of the same type replaces
         * the earlier one, so the last one wins.
         */
        public static final Map<String, Uri> parts = new HashMap<>();
        @Override public Uri insert(Uri uri, ContentValues v) {
            // The parent store does the insert; here only the returned row Uri is noted.
            Uri row = super.insert(uri, v);
            // Only rows carrying ct are noted; rows without it are skipped.
            if (v.containsKey("ct")) parts.put(v.getAsString("ct"), row);
            return row;
        }
    }

    AppCompatActivity host;
    MessageComposeFragment sheet;

    /** The app is the SMS app with READ_SMS, SIM 1 (slot 0, subscription 1) was chosen earlier, and the stores above answer. */
    public static void allowSending() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        ShadowRoleManager roles = shadowOf(app.getSystemService(RoleManager.class));
        roles.addAvailableRole(RoleManager.ROLE_SMS);
        roles.addHeldRole(RoleManager.ROLE_SMS);
        // All three static preference fields point at one instance, so code that reads any of them
        // sees the chosen SIM.
        AGMG_SplashActivity.preferences = AGMG_SplashActivity.preferenceManager = AGMG_SplashActivity.settings = new AppPreferences(app);
        AGMG_SplashActivity.preferences.setSelectedSimSlot("0");
        // Subscription 1 is the SmsManager every assertion reads back.
        AGMG_SplashActivity.preferences.setSelectedSubscriptionId("1");
        Robolectric.setupContentProvider(Store.class, "mms-sms");
        // The same Store class answers thread lookups and contacts.
        Robolectric.setupContentProvider(Store.class, "com.android.contacts");
    }

    @Before
    public void openSheet() {
        allowSending();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new MessageComposeFragment();
        Bundle args = new Bundle();
        // No preset name or number, so the recipient field starts empty.
        args.putString("name", null);
        args.putString("number", null);
        args.putInt("type", 0);
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "compose");
        // Commits the show transaction so the binding can be used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A typed number becomes a chip when the message field takes focus; send sends the SMS and opens the thread. */
    @Test
    public void typedRecipientAndTextAreSentAndThreadOpens() throws InterruptedException {
        // The typed text is kept once the sheet's background thread has handed the field its contact list.
        for (int i = 0; i < 200 && sheet.binding.chipsInput.filterableList == null; i++) Thread.sleep(10);
        sheet.binding.chipsInput.getEditText().setText("5550100");
        // Calls the focus listener directly with true; that is the step that turns the typed
        // number into a chip.
        sheet.binding.messageEditText.getOnFocusChangeListener().onFocusChange(sheet.binding.messageEditText, true);
        assertEquals("5550100", sheet.binding.chipsInput.getSelectedChipList().get(0).getInfo());
        sheet.binding.messageEditText.setText("See you at six");
        sheet.binding.sendButton.performClick();
        // Runs the posted send before the SMS parameters are read.
        shadowOf(Looper.getMainLooper()).idle();

        // A one-part text still shows up in the multipart parameters of the chosen SIM's manager.
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertNotNull(sms);
        assertEquals("5550100", sms.getDestinationAddress());
        assertEquals("See you at six", sms.getParts().get(0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AGMG_TextMessageActivity.class.getName(), next.getComponent().getClassName());
        // Thread 7 comes from Store's threadID answer.
        assertEquals(Long.valueOf(7L), Long.valueOf(((AGMG_MessageModel) next.getSerializableExtra("data")).getThreadId()));
    }

    /**
     * The thread the sheet opens for a saved contact shows her name (its address) and
     * keeps her number in its name, so a reply typed there goes to the number.
     */
    @Test
    public void replyInThreadStartedForSavedContactGoesToHerNumber() {
        // The number is stored with a dash, but the model checked below holds only digits.
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("1", null, "Ann Lee", "555-0100"));
        sheet.binding.messageEditText.setText("Are you free on Friday?");
        sheet.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent thread = shadowOf(host).getNextStartedActivity();
        AGMG_MessageModel model = (AGMG_MessageModel) thread.getSerializableExtra("data");
        // Address and name are crossed: the address holds the display name and the name holds the
        // bare number, which the reply then dials.
        assertEquals("Ann Lee", model.getAddress());
        assertEquals("5550100", model.getName());

        // Starts the thread screen with the exact intent the sheet produced.
        Robolectric.buildActivity(AGMG_TextMessageActivity.class, thread).setup();
        AGMG_TextMessageActivity.binding.messageInput.setText("Say 6pm?");
        AGMG_TextMessageActivity.binding.sendButton.performClick();
        // Read with no idle, so the reply must be sent within the click itself.
        ShadowSmsManager.TextMultipartParams reply = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("5550100", reply.getDestinationAddress());
        assertEquals("Say 6pm?", reply.getParts().get(0));
    }

    /**
     * Sending to two contacts, group SMS on: the group's SMS goes to "5550101;5550102", which the
     * radio dials up to its wait character (the first number), and each further number gets its
     * own; so each number is sent the text once.
     */
    @Test
    public void groupSendReachesEachNumberOnce() {
        // FakeSmsProvider under "sms" keeps what the SMS library writes, so sends can be read back
        // from it.
        Robolectric.setupContentProvider(com.lanmetor.messages.smstexting.activity.FakeSmsProvider.class, "sms");
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("1", null, "Ann Lee", "555-0101"));
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("2", null, "Bob Stone", "555-0102"));
        sheet.binding.messageEditText.setText("Team lunch at noon?");
        sheet.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The SMS library files each SMS it hands to SmsManager under its destination.
        java.util.List<String> dialled = new java.util.ArrayList<>();
        try (Cursor sent = host.getContentResolver().query(Uri.parse("content://sms"), new String[]{"address", "body"}, null, null, null)) {
            while (sent.moveToNext()) {
                assertEquals("Team lunch at noon?", sent.getString(1));
                // extractNetworkPortion keeps digits up to the first pause or wait character, so
                // "5550101;5550102" counts as 5550101.
                dialled.add(android.telephony.PhoneNumberUtils.extractNetworkPortion(sent.getString(0)));
            }
        }
        // Sorting makes the check independent of row order.
        java.util.Collections.sort(dialled);
        // Exactly one entry per number, so a duplicate or missing send fails.
        assertEquals(java.util.Arrays.asList("5550101", "5550102"), dialled);
    }

    /** The quick-reply tool opens the sheet of nine replies; choosing one writes it into the message field. */
    @Test
    public void chosenQuickReplyGoesIntoMessageField() {
        sheet.binding.quickResponseLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The compose sheet is fragment 0 and the quick-reply sheet added after it is fragment 1.
        QuickResponseSheet replies = (QuickResponseSheet) host.getSupportFragmentManager().getFragments().get(1);
        ListView list = (ListView) replies.binding.content;
        assertEquals(9, list.getAdapter().getCount());
        // Position 2 is the third reply, which R.string.quick_3 holds.
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.quick_3), sheet.binding.messageEditText.getText().toString());
        // The reply sheet is dismissed once a reply is chosen.
        assertEquals(false, replies.isAdded());
    }

    /** The contacts tool opens the phone picker (111); the picked row goes into the message as "Name:/Number:" text. */
    @Test
    public void pickedContactIsInsertedAsText() {
        sheet.binding.contactsLayout.performClick();
        // The contacts tool starts the phone picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        // Store answers the query on the returned Uri with its single number-and-name row.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/3")));
        // Name and number go into the message field on two lines, each with its label.
        assertEquals("Name: Ann Lee\nNumber: 555-0100", sheet.binding.messageEditText.getText().toString());
    }

    /** The in-app camera's video is sent only up to 2 MB: a 3 MB clip is refused with a toast and opens nothing. */
    @Test
    public void videoOverTwoMegabytesIsRefused() throws Exception {
        // The camera needs a recipient first, so a chip is added before the tap.
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        sheet.binding.cameraLayout.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AGMG_CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Clears recorded starts, so the final check sees only what the result handler starts.
        shadowOf(host).clearNextStartedActivities();
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(clip, "rw")) {
            // setLength makes a 3 × 1024 × 1024 = 3,145,728-byte file without writing any data.
            f.setLength(3L * 1024 * 1024);
        }
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("Path", clip.getPath()).putExtra("From", "Video"));
        assertEquals(host.getString(R.string.try_sending_file), ShadowToast.getTextOfLatestToast());
        // Nothing is started, so the clip goes nowhere.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** Schedule on, a date and a time picked, send stores a Schedule row and sets its exact alarm; nothing is sent now. */
    @Test
    public void scheduledMessageIsStoredWithExactAlarm() {
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        sheet.binding.messageEditText.setText("Happy birthday");
        // The schedule tool opens a date dialog, and confirming it opens the time dialog.
        sheet.binding.scheduleLayout.performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Month 0 is January, since the picker counts months from zero.
        date.updateDate(2030, 0, 15);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date handler, which shows the time dialog read next.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card container shows that a schedule is set before send is pressed.
        assertEquals(android.view.View.VISIBLE, sheet.binding.cardContainer.getVisibility());
        sheet.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel row = (com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel)
                new TextMessageDatabase(host).getScheduleList().get(0);
        assertEquals("Happy birthday", row.getMessage());
        java.util.Calendar due = java.util.Calendar.getInstance();
        // The milliseconds keep the current time, so the trigger time is compared in whole
        // seconds.
        due.set(2030, 0, 15, 9, 30, 0);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(host.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(due.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        // The alarm's request code is the row id, so each schedule gets its own PendingIntent.
        assertEquals(Integer.parseInt(row.getId()), shadowOf(alarm.operation).getRequestCode());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The row id also travels as schedule_id to AGMG_ScheduleMessageSend.
        assertEquals(row.getId(), fired.getStringExtra("schedule_id"));
        assertEquals(com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend.class.getName(), fired.getComponent().getClassName());
        // Neither a multipart nor a single SMS went out at send time.
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams());
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentTextMessageParams());
    }

    /** The tool strip's Camera asks for a recipient first, as send does: without a chip, a toast and no camera. */
    @Test
    public void cameraWithoutRecipientAsksForOne() {
        sheet.binding.cameraLayout.performClick();
        // Without a chip the camera is refused with a toast and nothing is started.
        assertEquals(host.getString(R.string.please_select_recipient_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    // Answers the picker the tool started with the Uri; returns the content types of the MMS sent
    // through the chosen SIM (subscription 1), its SMIL part left out.
    private static List<String> pickAndSend(Activity from, View tool, Uri picked) {
        // Clears the shared insert list and the last MMS parameters, so only this send is seen.
        MmsSendTest.Store.inserts.clear();
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).clearLastSentMultimediaMessageParams();
        tool.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        // Answers the picker with RESULT_OK and the Uri as data.
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return sentTypes();
    }

    private static List<String> sentTypes() {
        // Runs the posted send before its results are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails at once when no MMS went out, before any part types are read.
        assertNotNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultimediaMessageParams());
        List<String> types = new ArrayList<>();
        for (ContentValues row : MmsSendTest.Store.inserts) {
            // Rows without ct are skipped, and so is the SMIL layout part.
            if (row.containsKey("ct") && !"application/smil".equals(row.getAsString("ct"))) types.add(row.getAsString("ct"));
        }
        return types;
    }

    /** At SDK 35 the music and gallery tools open the system picker from the sheet; the pick goes out as an MMS of its kind. */
    @Test
    public void songAndImagePickedThroughSystemPickerGoOutAsMms() throws Exception {
        // MmsSendTest.Store under "mms" records every inserted row.
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms");
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        // The song file is empty; only the type the sheet gives it is checked, and an .mp3 goes
        // out as audio/wav.
        File song = File.createTempFile("song", ".mp3");
        File photo = File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 4×4 PNG, which goes out re-encoded as image/jpeg.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("[audio/wav]", pickAndSend(host, sheet.binding.musicLayout, Uri.fromFile(song)).toString());
        assertEquals("[image/jpeg]", pickAndSend(host, sheet.binding.galleryLayout, Uri.fromFile(photo)).toString());
    }

    /** A file picked with the sheet's file tool goes out under the case its type calls for: a .txt as the text-file part (case 107), not a PDF. */
    @Test
    public void pickedTextFileGoesOutAsText() throws Exception {
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms");
        // the device's extension table
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        // Type 1 makes the inbox open the file sheet, which is fragment 0 in its manager.
        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class,
                new Intent(host, AGMG_MainActivity.class).putExtra("type", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MessageComposeFragment fileSheet = (MessageComposeFragment) inbox.getSupportFragmentManager().getFragments().get(0);
        fileSheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        // A real .txt name, so the extension table is what gives the type.
        File notes = new File(host.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "milk, eggs".getBytes());
        // The text file goes out as application/text, not as a PDF.
        assertEquals("[application/text]", pickAndSend(inbox, fileSheet.binding.attachmentFileLayout, Uri.fromFile(notes)).toString());
    }

    /**
     * At SDK 35 the pickers answer content:// Uris: a picture from the gallery and a .txt from the
     * document picker go out with their content, the file under its display name.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureAndFilePickedAsContentUrisGoOutWithTheirBytesAndName() throws Exception {
        // PartStore is used so each part's data can be read back by its type.
        Robolectric.setupContentProvider(PartStore.class, "mms");
        Robolectric.setupContentProvider(Picked.class, "media");
        // One Picked table serves both the gallery and the document authority.
        Robolectric.setupContentProvider(Picked.class, "com.android.providers.downloads.documents");
        // The .bin suffix keeps the file name from revealing the type, so it must come from the
        // provider.
        File photo = File.createTempFile("media", ".bin");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(6, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        File doc = File.createTempFile("document", ".bin");
        java.nio.file.Files.write(doc.toPath(), "milk, eggs".getBytes());
        // The keys equal the paths of the Uris picked below.
        Picked.items.put("/external/images/media/41", new String[]{photo.getPath(), "IMG_0041.png", "image/png"});
        Picked.items.put("/document/31", new String[]{doc.getPath(), "notes.txt", "text/plain"});

        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        assertEquals("[image/jpeg]", pickAndSend(host, sheet.binding.galleryLayout, Uri.parse("content://media/external/images/media/41")).toString());
        // Width 6 survives re-encoding to JPEG, so the picked picture's own pixels were sent.
        assertEquals(6, android.graphics.BitmapFactory.decodeStream(host.getContentResolver().openInputStream(PartStore.parts.get("image/jpeg"))).getWidth());

        AGMG_MainActivity inbox = Robolectric.buildActivity(AGMG_MainActivity.class,
                new Intent(host, AGMG_MainActivity.class).putExtra("type", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MessageComposeFragment fileSheet = (MessageComposeFragment) inbox.getSupportFragmentManager().getFragments().get(0);
        fileSheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        assertEquals("[application/text]", pickAndSend(inbox, fileSheet.binding.attachmentFileLayout,
                Uri.parse("content://com.android.providers.downloads.documents/document/31")).toString());
        // The file's bytes go out unchanged.
        try (java.io.InputStream sent = host.getContentResolver().openInputStream(PartStore.parts.get("application/text"))) {
            assertEquals("milk, eggs", new String(sent.readAllBytes()));
        }
        for (ContentValues row : MmsSendTest.Store.inserts) {
            // The part's cl value is the provider's display name, not the temp file's name.
            if ("application/text".equals(row.getAsString("ct"))) assertEquals("notes.txt", row.getAsString("cl"));
        }
    }

    /** A picture the gallery's provider can't open sends nothing, not the earlier pick left under its name. */
    @Test
    public void unreadablePickSendsNothingOfAnEarlierFile() throws Exception {
        Robolectric.setupContentProvider(MmsSendTest.Store.class, "mms");
        Robolectric.setupContentProvider(Picked.class, "media");
        // An earlier file lies in the cache under the same name the new pick reports.
        File earlier = new File(host.getCacheDir(), "picked/IMG_0042.png");
        earlier.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(earlier)) {
            android.graphics.Bitmap.createBitmap(6, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The backing path does not exist, so opening the pick throws FileNotFoundException.
        Picked.items.put("/external/images/media/42", new String[]{"/no/such/file", "IMG_0042.png", "image/png"});
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).clearLastSentMultimediaMessageParams();

        sheet.binding.galleryLayout.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/42")));
        shadowOf(Looper.getMainLooper()).idle();
        // No MMS parameters are recorded, so the earlier file was not sent in place of the pick.
        assertNull(shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultimediaMessageParams());
    }

    /** An image the keyboard commits into the message field goes out to the recipient as an MMS picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keyboardImageCommittedInSheetGoesOutAsMmsPicture() throws Exception {
        Robolectric.setupContentProvider(PartStore.class, "mms");
        Robolectric.setupContentProvider(Picked.class, "com.example.keyboard");
        File image = File.createTempFile("keyboard", ".bin");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(5, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Picked.items.put("/sticker/9", new String[]{image.getPath(), "sticker.png", "image/png"});
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, "5550100", "5550100"));
        // Cleared by hand because sentTypes is called here without pickAndSend.
        MmsSendTest.Store.inserts.clear();

        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        // Creating the connection fills info with the field's accepted content types.
        android.view.inputmethod.InputConnection connection = sheet.binding.messageEditText.onCreateInputConnection(info);
        // The sticker is committed with flags 0 and no options, as a keyboard would commit it.
        androidx.core.view.inputmethod.InputConnectionCompat.commitContent(connection, info, new androidx.core.view.inputmethod.InputContentInfoCompat(
                Uri.parse("content://com.example.keyboard/sticker/9"), new android.content.ClipDescription("sticker", new String[]{"image/png"}), null), 0, null);

        assertEquals("[image/jpeg]", sentTypes().toString());
        // Width 5 shows the keyboard's own image went out.
        assertEquals(5, android.graphics.BitmapFactory.decodeStream(host.getContentResolver().openInputStream(PartStore.parts.get("image/jpeg"))).getWidth());
    }

    /**
     * A location sent to two recipients goes to the group's thread; the extra copy the second
     * number gets on its own is removed from that number's thread, so no other thread keeps one.
     */
    @Test
    public void locationToTwoRecipientsLeavesNoCopyInAnotherThread() {
        // The static db is reset before and after, so this test neither sees nor leaves another
        // test's database in that shared field.
        com.lanmetor.messages.smstexting.activity.TestTelephonyProvider.db = null;
        Robolectric.setupContentProvider(com.lanmetor.messages.smstexting.activity.TestTelephonyProvider.class, "sms");
        Robolectric.setupContentProvider(com.lanmetor.messages.smstexting.activity.TestTelephonyProvider.class, "mms-sms");
        // The location tool is used with fine location granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("1", null, "Ann Lee", "5550101"));
        sheet.binding.chipsInput.addChip(new AGMG_UserContactChipModel("2", null, "Bob Stone", "5550102"));
        sheet.binding.locationLayout.performClick();
        ShadowActivity.IntentForResult location = shadowOf(host).getNextStartedActivityForResult();
        // Latitude and longitude come back as strings.
        shadowOf(host).receiveResult(location.intent, Activity.RESULT_OK, new Intent().putExtra("lat", "51.5").putExtra("long", "-0.12"));
        shadowOf(Looper.getMainLooper()).idle();

        // Resolves the thread id of the two-number set, the group's thread.
        long group = ThreadIdResolver.getOrCreateThreadId(host, new java.util.HashSet<>(java.util.Arrays.asList("5550101", "5550102")));
        List<Long> threads = new ArrayList<>();
        try (Cursor rows = host.getContentResolver().query(Uri.parse("content://sms"), new String[]{"thread_id"}, null, null, null)) {
            while (rows.moveToNext()) threads.add(rows.getLong(0));
        }
        // Exactly one SMS row exists, and it is in the group's thread.
        assertEquals(java.util.Collections.singletonList(group), threads);
        com.lanmetor.messages.smstexting.activity.TestTelephonyProvider.db = null;
    }

    /** The message field takes a tap's focus and the app's font size (Large: one step up), and offers the keyboard image types; a committed GIF is taken. */
    @Test
    public void messageFieldFollowsFontSizeAndTakesKeyboardImages() {
        // The font size is saved before a new sheet is created, so that sheet starts with Large.
        host.getSharedPreferences("messages", 0).edit().putString("fontSize", "Large").commit();
        MessageComposeFragment large = new MessageComposeFragment();
        large.setArguments(sheet.getArguments());
        large.show(host.getSupportFragmentManager(), "large");
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.EditText field = large.binding.messageEditText;
        // Large maps to _14sdp.
        assertEquals(host.getResources().getDimension(R.dimen._14sdp), field.getTextSize(), 0f);
        long now = android.os.SystemClock.uptimeMillis();
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // DOWN then UP at (1, 1) makes a tap, which must give the field focus.
        field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(field.isFocused());

        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection connection = field.onCreateInputConnection(info);
        // The field offers exactly these four types, in this order.
        assertArrayEquals(new String[]{"image/png", "image/gif", "image/jpeg", "image/webp"},
                androidx.core.view.inputmethod.EditorInfoCompat.getContentMimeTypes(info));
        androidx.core.view.inputmethod.InputContentInfoCompat gif = new androidx.core.view.inputmethod.InputContentInfoCompat(
                Uri.parse("content://keyboard/1"), new android.content.ClipDescription("gif", new String[]{"image/gif"}), null);
        // true means the field took the committed GIF.
        assertTrue(androidx.core.view.inputmethod.InputConnectionCompat.commitContent(connection, info, gif, 0, null));
    }

    // Opens the sheet in forward mode (type 3) for the file of the kind, with the numbers as chips, and forwards.
    private void forward(File file, String kind, String... numbers) {
        // PartStore is used so forwarded parts can be read back by type.
        Robolectric.setupContentProvider(PartStore.class, "mms");
        MmsSendTest.Store.inserts.clear();
        Bundle args = new Bundle();
        args.putString("name", file.getPath());
        // In forward mode the name argument holds the file path and the number argument holds its
        // kind.
        args.putString("number", kind);
        args.putInt("type", 3);
        MessageComposeFragment forward = new MessageComposeFragment();
        forward.setArguments(args);
        forward.show(host.getSupportFragmentManager(), "forward");
        shadowOf(Looper.getMainLooper()).idle();
        // Chips are added after the show transaction has committed, since they need the binding.
        for (String number : numbers) forward.binding.chipsInput.addChip(new AGMG_UserContactChipModel("", null, number, number));
        forward.binding.forwardButton.performClick();
    }

    private static File picture() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 6×3 PNG, so the sent JPEG's width can be checked against 6.
            android.graphics.Bitmap.createBitmap(6, 3, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** A picture forwarded to one recipient goes out as an MMS carrying the picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureForwardedToOneRecipientIsSent() throws Exception {
        forward(picture(), "image", "5550100");
        assertEquals("[image/jpeg]", sentTypes().toString());
        // Width 6 shows the forwarded picture's own pixels went out.
        assertEquals(6, android.graphics.BitmapFactory.decodeStream(host.getContentResolver().openInputStream(PartStore.parts.get("image/jpeg"))).getWidth());
    }

    /** A picture forwarded to two contacts without photos starts their new conversation and goes out. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureForwardedToTwoContactsWithoutPhotosIsSent() throws Exception {
        // Two recipients without photos still get the forwarded picture.
        forward(picture(), "image", "5550101", "5550102");
        assertEquals("[image/jpeg]", sentTypes().toString());
    }

    /** A PDF forwarded to two recipients goes out as an MMS carrying the file. */
    @Test
    public void pdfForwardedToTwoRecipientsIsSent() throws Exception {
        File pdf = File.createTempFile("report", ".pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 report".getBytes());
        forward(pdf, "a_pdf", "5550101", "5550102");
        assertEquals("[application/pdf]", sentTypes().toString());
        try (java.io.InputStream sent = host.getContentResolver().openInputStream(PartStore.parts.get("application/pdf"))) {
            // The PDF's bytes go out unchanged.
            assertEquals("%PDF-1.4 report", new String(sent.readAllBytes()));
        }
    }
}
