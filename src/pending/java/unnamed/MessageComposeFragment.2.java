package unnamed;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends BaseFragment implements View.OnClickListener {
    public ContactRepository contactRepository;
    public ComposeViewHolder binding;
    public TextMessageDatabase activityHelper;
    public int chipIndex;
    // Set by sendAttachment to the thread for the selected chips. Each send overwrites it, and
    // every branch of that send uses the value.
    public long threadId;
    // Read only for its comma test in the new-conversation path when text is present. It must be
    // non-null there.
    public String contactName2;
    public AppDialog dialog;

    // Sends the picked attachment to every selected chip, then opens the conversation.
    public final void sendAttachment(int typeMsg, String fileName) {
        // Preconditions: at least one chip is selected, and binding and activityHelper are set.
        // The priority is read from AGMG_SplashActivity.preferences, so that must already be set.
        // typeMsg selects the attachment kind, from 103 to 110, and fileName is the path the
        // attachment is read from.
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
                    req.addMedia("application/pdf", readFileBytes(fileName), new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia("application/pdf", readFileBytes(fileName), new File(fileName).getName());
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
                    req.addMedia("application/text", readFileBytes(fileName), new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia("application/text", readFileBytes(fileName), new File(fileName).getName());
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
                    req.addMedia("application/msword", readFileBytes(fileName), new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia("application/msword", readFileBytes(fileName), new File(fileName).getName());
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
                    req.addMedia("application/vnd.ms-powerpoint", readFileBytes(fileName), new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia("application/vnd.ms-powerpoint", readFileBytes(fileName), new File(fileName).getName());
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
                    req.addMedia("application/vnd.ms-excel", readFileBytes(fileName), new File(fileName).getName());
                    try {
                        messageSend.sendNewMessage(req, threadId);
                        AGMG_MasterClass.playSentSound(requireActivity());
                    } catch (Exception e) {
                        MessageHelper.logError(e, new StringBuilder("mgSendData: "), "AGMG_FragmentMessages");
                    }
                } else {
                    MessageRequest req = new MessageRequest("", finalContactPersonAddress.toString());
                    req.addMedia("application/vnd.ms-excel", readFileBytes(fileName), new File(fileName).getName());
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
}
