package unnamed;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.service.AGMG_ScheduleMessageSend;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends BaseDialogFragment implements View.OnClickListener {
    public int yearRange;
    public int iconSize;
    public int thumbSize;
    public int pickerHour;
    public int pickerMinute;
    public int leavingZoomLevel;
    public int savedEndOffset;
    public int transitStartOffset;
    public int transitEndOffset;
    public int horizontalPadding3;
    public AGMG_MessageModel draftMessage;
    public ComposeViewHolder binding;
    public TextMessageDatabase activityHelper;
    public long threadId;
    public ConversationHelper conversationHelper;
    public String contactName2;

    public final void sendPhoto(String imagePath) {
        SendOptions options = new SendOptions();
        options.groupMessage = true;
        options.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSimPreference()));
        MessageSender sender = new MessageSender(requireActivity(), options);

        String[] phoneNumbers = new String[this.binding.chipsInput.getSelectedChipList().size()];
        for (int i = 0; i < this.binding.chipsInput.getSelectedChipList().size(); i++) {
            phoneNumbers[i] = ((ContactChip) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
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
            if (ContextHelper.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == 0) {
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
        if (ContextHelper.checkSelfPermission(MessageHelper.updateThreadAndGetContext(this.activityHelper, this.threadId, msgModel, this), "android.permission.READ_SMS") == 0) {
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
            options.groupMessage = true;
            options.setPriority(Integer.valueOf(AGMG_SplashActivity.preferences.getSimPreference()));
            MessageSender sender = new MessageSender(requireActivity(), options);

            String[] recipients = new String[this.binding.chipsInput.getSelectedChipList().size()];
            for (int i = 0; i < this.binding.chipsInput.getSelectedChipList().size(); i++) {
                recipients[i] = ((ContactChip) this.binding.chipsInput.getSelectedChipList().get(i)).getInfo();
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
                if (ContextHelper.checkSelfPermission(requireActivity(), "android.permission.READ_SMS") == 0) {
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
            if (ContextHelper.checkSelfPermission(MessageHelper.updateThreadAndGetContext(this.activityHelper, this.threadId, msgModelCopy, this), "android.permission.READ_SMS") == 0) {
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
        // Fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH. They are stored in these
        // fields as the picker's starting date.
        this.yearRange = calendar.get(1);
        this.iconSize = calendar.get(2);
        this.thumbSize = calendar.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), new DatePickedListener(this, 0), this.yearRange, this.iconSize, this.thumbSize);
        datePickerDialog.show();
        // The buttons exist only once the dialog has been shown, so the colours must be set after
        // show(). -1 is the positive button and -2 the negative one.
        datePickerDialog.getButton(-1).setTextColor(ContextHelper.getColor(requireActivity(), R.color.colorAccent));
        datePickerDialog.getButton(-2).setTextColor(ContextHelper.getColor(requireActivity(), R.color.secondary_text_color));
    }

    public final void runSendOnUi(final int i, final AGMG_MessageModel lastMessage, AGMG_TextSMSModel textMessage) {
        // A message with a bitmap, or with a single recipient name (no comma), takes the text
        // runnable. Only a group message without a bitmap takes the other one. getName must not be
        // null when there is no bitmap.
        if (lastMessage.getBitmap() != null || !lastMessage.getName().contains(",")) {
            requireActivity().runOnUiThread(new UiSendTextRunnable(textMessage, lastMessage, i, 0));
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
        calendar.set(2, this.savedEndOffset);
        calendar.set(1, this.leavingZoomLevel);
        calendar.set(5, this.transitStartOffset);
        calendar.set(11, this.transitEndOffset);
        calendar.set(12, this.horizontalPadding3);
        calendar.set(13, 0);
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


}
