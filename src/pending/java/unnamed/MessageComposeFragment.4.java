package unnamed;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_EventHandlerModel;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactChipModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Compose screen that turns picker results (contact, location, photo or video, shared contact,
 * event) into chips, outgoing messages or editor text. Several branches assume at least one chip
 * is selected.
 */
@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends BaseFragment implements View.OnClickListener {

    public AGMG_MessageModel draftMessage;

    public ComposeBinding binding;
    public ActivityHelper activityHelper;
    public MmsHelper contactRepository;

    public int chipIndexB;

    public int chipIndexC;

    public String contactName2;
    public long threadId;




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
                        StringBuilder numbers = new StringBuilder(((ChipItem) this.binding.chipsInput.getSelectedChipList().get(0)).getInfo());
                        int i = 1;
                        while (i < binding.chipsInput.getSelectedChipList().size()) {
                            numbers.append(",");
                            numbers.append(((ChipItem) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo());
                            i++;
                        }
                        SendConfig config = new SendConfig();
                        config.finished = true;
                        config.setPriority(Integer.valueOf(AGMG_SplashActivity.settings.getPriority()));

                        final MessageSender sender = new MessageSender(this.requireActivity(), config);
                        String[] providedRecipients = new String[this.binding.chipsInput.getSelectedChipList().size()];
                        for (int i2 = 0; i2 < binding.chipsInput.getSelectedChipList().size(); i2++) {
                            providedRecipients[i2] = ((ChipItem) this.binding.chipsInput.getSelectedChipList().get(i2)).getInfo();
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
                        this.threadId = ThreadResolver.threadIdForRecipients(requireActivity(), uniqueAddresses);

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
                            sender.send(new MmsMessage((ContactRegistry.locationPrefix + lat + "," + longi), numbers.toString()), this.threadId);
                            AGMG_MasterClass.refreshMessages(requireActivity());
                            String[] recipients = numbers.toString().split(";");
                            // Starts at 1, so the first recipient gets only the group message.
                            // Each later recipient gets a separate send with thread argument 1,
                            // and a failure is logged before the loop moves on.
                            for (int j = 1; j < recipients.length; j++) {
                                final MmsMessage message = new MmsMessage((ContactRegistry.locationPrefix + lat + "," + longi), recipients[j]);
                                try {
                                    sender.send(message, 1);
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
                                long threadId = ThreadResolver.threadIdForAddress(requireActivity(), recipients[j]);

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
                            MmsMessage message = new MmsMessage((ContactRegistry.locationPrefix + lat + "," + longi), addresses.toString());
                            try {
                                sender.send(message,  this.threadId);
                                AGMG_MasterClass.refreshMessages(this.requireActivity());
                            } catch (Exception e2) {
                                ErrorLogger.logError(e2, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                            }
                        }

                        // Existing conversation: its stored entry is updated with the current time
                        // and editor text. The new item is then handed to MmsSendTask.
                        if (activityHelper.hasConversation(this.threadId)) {
                            String id = activityHelper.getConversationKey(this.threadId);
                            String msgDraft = ErrorLogger.textOf(this.binding.messageEditText);
                            long time = System.currentTimeMillis();

                            activityHelper.updateConversation(activityHelper.getConversationRef(this.threadId), 0, time, id, msgDraft);
                            AGMG_TextSMSModel item = ErrorLogger.newSentTextModel(this);
                            item.setType(String.valueOf(4));
                            item.setDate(String.valueOf(System.currentTimeMillis()));
                            item.setBody(ContactRegistry.locationPrefix + lat + "," + longi);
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
                                // The LoadContactsTask runnable is posted to run 1000 ms after the
                                // send thread is started.
                                ErrorLogger.startWithHandler(new Thread(new MmsSendTask(this, model, item, 3))).postDelayed(new LoadContactsTask(this, 11), 1000);
                            }
                        } else {
                            // New conversation: a message model is built from contact lookups for
                            // every recipient. It is then saved, inserted and opened.
                            long time = System.currentTimeMillis();
                            AGMG_MessageModel am = new AGMG_MessageModel();
                            am.setThreadId(this.threadId);
                            String meesageKey = ErrorLogger.textOf(binding.messageEditText);

                            ContactLookupResult data1;

                            // The third lookup argument is true for a group and false for a lone
                            // recipient. The first recipient is looked up here, the rest in the
                            // loop below.
                            if (providedRecipients.length > 1) {
                                String resolveContactSource = providedRecipients[0];
                                data1 = ContactLookup.lookup(requireActivity(), resolveContactSource, true);
                            } else {
                                String resolveContactSource2 = providedRecipients[0];
                                data1 = ContactLookup.lookup(requireActivity(), resolveContactSource2, false);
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
                                ContactLookupResult data3 = ContactLookup.lookup(requireActivity(), resolveContactSource3, true);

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
                                if (meesageKey.contains(ContactRegistry.locationPrefix)) {
                                    am.setBody("Location");
                                } else {
                                    am.setBody(meesageKey);
                                }


                                ErrorLogger.applyDate(time, MessageFormatter.applyDefaultsAndDateFormat(0, 0, 0, am, "dd/MM/yyyy"), am);
                                am.setSorted(time);
                            } else {
                                // An empty editor gives the model the body "Multi Media" and takes
                                // the same date and sort-time steps as a text body.
                                MessageFormatter.applyDefaultsAndBody(0, 0, 0, am, "Multi Media");
                                ErrorLogger.applyDate(time, MessageFormatter.applyFilterAndDateFormat(am, 0, "dd/MM/yyyy"), am);
                                am.setSorted(time);
                            }

                            ErrorLogger.saveMessage(activityHelper, am, this);

                            // insertMessage runs before the permission check, whatever its
                            // outcome. Its return value is the context passed to
                            // checkSelfPermission.
                            if (ContextCompat.checkSelfPermission(ErrorLogger.insertMessage(activityHelper, this.threadId, am, this), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", am).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                ErrorLogger.startWithHandler(new Thread(new SmsSendTask(this, am, 1))).postDelayed(new LoadContactsTask(this, 12), 1000);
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
                case 102:

                    // The file name comes from the "rvideo" preference. With no stored name the
                    // path is just the directory plus "/".
                    String path = ContactRegistry.videoDirectory + "/" + AGMG_MasterClass.prefs.getString("rvideo", "");
                    // Bytes to megabytes: 3,145,728 bytes is 3072 KB, which is 3.0 MB and is
                    // rejected. 2,097,152 bytes is exactly 2.0 MB and is sent, because the limit
                    // is inclusive.
                    double kb = new File(path).length() / 1024.0;
                    double megabytes = kb / 1024.0;
                    if (megabytes <= 2.0) {
                        final SendConfig config = new SendConfig();
                        config.finished = true;
                        config.setPriority(Integer.valueOf(AGMG_SplashActivity.settings.getPriority()));

                        final MessageSender sender = new MessageSender(this.requireActivity(), config);
                        // As in case 100, requires at least one selected chip; recipientsVideo[0]
                        // is read below.
                        String[] recipientsVideo = new String[this.binding.chipsInput.getSelectedChipList().size()];
                        for (int i = 0; i < this.binding.chipsInput.getSelectedChipList().size(); i++) {
                            recipientsVideo[i] = ((ChipItem) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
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

                        this.threadId = ThreadResolver.threadIdForRecipients(requireActivity(), addressSet);

                        Objects.requireNonNull(addresses);
                        // Several recipients receive one message built from the split address
                        // array. A single recipient gets the plain string. Both carry the file
                        // bytes as media and log send failures.
                        if (addresses.toString().contains(",")) {
                            String[] recipientArray = addresses.toString().split(",");
                            final MmsMessage message = new MmsMessage("", recipientArray);
                            message.addMedia(readVideoBytes(path));
                            try {
                                sender.send(message, this.threadId);
                                AGMG_MasterClass.refreshMessages(this.requireActivity());
                            } catch (Exception e) {
                                ErrorLogger.logError(e, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                            }
                        } else {
                            MmsMessage message = new MmsMessage("", addresses.toString());
                            message.addMedia(readVideoBytes(path));
                            try {
                                sender.send(message, this.threadId);
                                AGMG_MasterClass.refreshMessages(this.requireActivity());
                            } catch (Exception e2) {
                                ErrorLogger.logError(e2, new StringBuilder("onActivityResult: "), "AGMG_FragmentMessages");
                            }
                        }

                        // Existing conversation: same flow as for location, but the item is marked
                        // as video and MmsSendTask gets 2 instead of 3.
                        if (activityHelper.hasConversation(this.threadId)) {
                            String id = activityHelper.getConversationKey(this.threadId);
                            String msgDraft = ErrorLogger.textOf(this.binding.messageEditText);
                            long time = System.currentTimeMillis();

                            activityHelper.updateConversation(activityHelper.getConversationRef(this.threadId), 0, time, id, msgDraft);
                            AGMG_TextSMSModel item = ErrorLogger.newSentTextModel(this);
                            ErrorLogger.fillTextModel(4, item, "Multi Media", "sms", "mms");
                            item.setMediaType("video");
                            AGMG_MessageModel model = activityHelper.getConversation(this.threadId);
                            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", model).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                ErrorLogger.startWithHandler(new Thread(new MmsSendTask(this, model, item, 2))).postDelayed(new LoadContactsTask(this, 8), 1000);
                            }
                        } else {
                            long time = System.currentTimeMillis();
                            draftMessage = new AGMG_MessageModel();
                            draftMessage.setThreadId(this.threadId);
                            String messageSeLast = ErrorLogger.textOf(binding.messageEditText);

                            ContactLookupResult data1;

                            if (recipientsVideo.length > 1) {
                                String resolveContactSource = recipientsVideo[0];
                                data1 = ContactLookup.lookup(requireActivity(), resolveContactSource, true);
                            } else {
                                String resolveContactSource2 = recipientsVideo[0];
                                data1 = ContactLookup.lookup(requireActivity(), resolveContactSource2, false);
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
                                ContactLookupResult data3 = ContactLookup.lookup(requireActivity(), resolveContactSource3, true);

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

                                if (messageSeLast.contains(ContactRegistry.locationPrefix)) {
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
                                String formattedDate = MessageFormatter.applyFilterAndDateFormat(draftMessage, 0, "dd/MM/yyyy").format(new Date(time));
                                draftMessage.setDate(formattedDate);
                                draftMessage.setSorted(time);
                            }

                            ErrorLogger.saveMessage(activityHelper, draftMessage, this);

                            AGMG_MessageModel model = draftMessage;
                            if (ContextCompat.checkSelfPermission(ErrorLogger.insertMessage(activityHelper, this.threadId, model, this), "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class).putExtra("data", draftMessage).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                ErrorLogger.startWithHandler(new Thread(new LoadContactsTask(this, 9))).postDelayed(new LoadContactsTask(this, 10), 1000);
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
}
