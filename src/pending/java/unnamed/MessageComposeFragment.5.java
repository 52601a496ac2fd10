package unnamed;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.role.RoleManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_CameraActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_DateCalenderActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_FetchLocationActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_TextMessageActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_TextScheduleModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"Range", "NonConstantResourceId", "SimpleDateFormat", "Recycle"})
public class MessageComposeFragment extends mi implements View.OnClickListener {

    // Reset to 0 when the attachment panel finishes closing. Nothing else in this class writes it.
    public int attachmentRequestCode;
    public int chipIndexE;
    public int selectedChipCount;
    public int chipIndexG;
    public CircleImageView[] avatarViewsS;
    public ComposeViewHolder binding;
    public SelectionListener selectionListener;
    public AppDialog dialog;
    public TextMessageDatabase activityHelper;
    // Overwritten by the forward and send actions before use.
    public long threadId;
    public ContactRepository contactRepository;
    public String mmsPartId;
    // Holds the "name" argument. The forward action reads it as the path of the file to attach and
    // does nothing while it is null. The send action declares a local StringBuilder with the same
    // name, which hides this field there.
    public String contactName;
    // Holds the "number" argument. Besides selecting the forward case, it is the string tested for
    // a comma when the forward path sets the message filter.
    public String contactName2;
    // Bundle.getInt returns 0 when "type" is absent.
    public int lastSelectedIndex;
    public final ArrayList messages = new ArrayList<>();
    public final ArrayList attachmentList = new ArrayList<>();
    // Scheduled send time in epoch milliseconds, written as text into the schedule row. 0 means no
    // time has been picked. It is set back to 0 after a schedule is stored, but not when the
    // schedule card is cancelled.
    public long lastLoadTime = 0L;
    // Choices for the SIM dialog. When this is null or empty the dialog is never shown, and send
    // refreshes the SIM icon instead.
    public List pendingItems = new ArrayList<>();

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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                        quickResponseSheet.o(requireActivity().getSupportFragmentManager(), quickResponseSheet.getTag());
                        // hideKeyboard only runs on the path where the sheet was shown.
                        hideKeyboard(requireActivity());
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                    int hasLocationPermission = ur.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED && ur.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Both location permissions and code 1111 are handed to I7.a. The location
                        // screen is not opened in this tap, so it opens only on a later tap once a
                        // permission is granted.
                        I7.a(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1111);
                    } else {
                        // Code 100 is shared with the conversation screen opened after forward and
                        // send.
                        startActivityForResult(new Intent(requireActivity(), AGMG_FetchLocationActivity.class), 100);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
            // opens the in-app camera without the default-app or recipient checks, and it reuses
            // code 101.
            case R.id.Camera: {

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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                            I7.c(requireActivity(), intent, 103);
                        } catch (Exception e) {
                            // If launching with ACTION_PICK throws, the same intent is retried
                            // with ACTION_GET_CONTENT under the same code 103. An exception from
                            // the retry leaves this method.
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            I7.c(requireActivity(), intent, 103);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                    if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                        Intent calendarIntent = new Intent(requireActivity(), AGMG_DateCalenderActivity.class);
                        startActivityForResult(calendarIntent, 112);
                    } else {
                        // Without the permission, READ_CALENDAR and code 100 are handed to I7.a,
                        // and nothing opens in this tap. 100 is the same number used for the
                        // location and conversation screens.
                        I7.a(requireActivity(),
                                new String[]{Manifest.permission.READ_CALENDAR}, 100);
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                            I7.c(requireActivity(), intent, 104);
                        } catch (Exception e) {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            I7.c(requireActivity(), intent, 104);
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = requireActivity().getSystemService(RoleManager.class);
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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
                C60 sendOptions = new C60();
                sendOptions.a();
                sendOptions.b(Integer.valueOf(AGMG_SplashActivity.preferences.getSubscriptionId()));
                zt messageSender = new zt(requireActivity(), sendOptions);

                // One entry per chip, in chip order, with duplicates kept.
                String[] addresses = new String[binding.chipsInput.getSelectedChipList().size()];
                for (int a = 0; a < binding.chipsInput.getSelectedChipList().size(); a++) {
                    addresses[a] = ((d0) binding.chipsInput.getSelectedChipList().get(a)).getInfo();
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
                // below uses the presence of a comma to tell one recipient from several.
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
                threadId = ci0.d(requireActivity(), sortedAddresses);

                // contactName2 holds the media type of the forwarded attachment
                switch (contactName2) {
                    case "a_text":
                        // Text files are only passed to messageSender.r for a single recipient.
                        // With several recipients nothing is handed to the sender in this case,
                        // and only the local records below are written.
                        if (address != null && !address.toString().contains(",")) {
                            bS messageRequest = new bS("", address.toString());
                            // The part is sent as application/text and named after the file, e.g.
                            // ".../notes.txt" gives the part name "notes.txt".
                            messageRequest.b("application/text", readFileBytes(filePath), new File(filePath).getName());
                            try {
                                messageSender.r(messageRequest, threadId);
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
                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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
                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 10))).postDelayed(new ActionRunnable(this, 29), 1000L);

                            }
                        }

                        break;
                    case "audio":

                        // The opposite rule from the document cases: audio is only passed to
                        // messageSender.r when the address list contains a comma, meaning several
                        // recipients. For one recipient only the local records below are written.
                        if (address != null && address.toString().contains(",")) {

                            // Splitting on commas gives one entry per stripped address, duplicates
                            // included.
                            String[] parisStringArray = address.toString().split(",");
                            bS messageRequest = new bS("", parisStringArray);
                            // The result of readAudioFile is what messageRequest.a receives.
                            messageRequest.a(readAudioFile(filePath));
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 8))).postDelayed(new ActionRunnable(this, 25), 1000L);

                            }
                        }

                        break;
                    case "image":

                        // Same rule as audio: the image is only handed to the sender when there
                        // are several recipients.
                        if (address != null && address.toString().contains(",")) {

                            String[] parisStringArray = address.toString().split(",");
                            bS messageRequest = new bS("", parisStringArray);

                            // The result of decodeBitmap is what messageRequest.e receives.
                            messageRequest.e(decodeBitmap(filePath));
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            // Unlike the other cases, address, photo and email are wrapped
                            // directly here, so all three must be non-null. new
                            // StringBuilder((String) null) throws NullPointerException.
                            addressStr = new StringBuilder((String) contactInfo.address);
                            phoneStr = new StringBuilder((String) contactInfo.photo);
                            emailStr = new StringBuilder((String) contactInfo.email);
                            nameStr = (StringBuilder) Optional.ofNullable((String) contactInfo.name)
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            messageModel.setStatus(contactInfo.status);

                            for (int i = 1; i < addresses.length; i++) {

                                ContactInfo ct = ContactInfoHelper.getContactInfo(requireActivity(), addresses[i], true);

                                if (i == addresses.length - 1) {
                                    // No null fallback is needed here because the builders were
                                    // created above.
                                    addressStr.append(" & ");
                                    addressStr.append((String) ct.address);
                                } else {
                                    addressStr.append(" , ");
                                    addressStr.append((String) ct.address);
                                }

                                phoneStr.append(",");
                                phoneStr.append((String) ct.photo);

                                emailStr.append(",");
                                emailStr.append((String) ct.email);

                                if (nameStr == null)
                                    nameStr = new StringBuilder("null");

                                nameStr.append(",");
                                nameStr.append((String) ct.name);
                                messageModel.setStatus(ct.status);
                            }

                            messageModel.setAddress(addressStr.toString());
                            messageModel.setName(nameStr == null ? null : nameStr.toString());
                            messageModel.setPhoto(phoneStr.toString());
                            messageModel.setEmail(emailStr.toString());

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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 6))).postDelayed(new ActionRunnable(this, 21), 1000L);

                            }
                        }

                        break;
                    case "video":

                        // Video follows the audio and image rule and is only handed to the sender
                        // for several recipients.
                        if (address != null && address.toString().contains(",")) {

                            String[] parisStringArray = address.toString().split(",");
                            bS messageRequest = new bS("", parisStringArray);
                            // The result of readVideoBytes is what messageRequest.d receives.
                            messageRequest.d(readVideoBytes(filePath));
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 7))).postDelayed(new ActionRunnable(this, 23), 1000L);

                            }
                        }

                        break;
                    case "a_pdf":

                        // PDF is handed to the sender only for a single recipient, like the other
                        // document types.
                        if (address != null && !address.toString().contains(",")) {
                            bS messageRequest = new bS("", address.toString());
                            // Sent as application/pdf, with the part named after the file.
                            messageRequest.b("application/pdf", readFileBytes(filePath), new File(filePath).getName());
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 11))).postDelayed(new DelayedCloseTask(this, 1), 1000L);

                            }
                        }
                        break;
                    case "gif":

                        // GIFs are handed to the sender only for a single recipient.
                        if (address != null && !address.toString().contains(",")) {
                            bS messageRequest = new bS("", address.toString());

                            // The whole result of readAllBytes goes to messageRequest.c, without a
                            // MIME string or part name.
                            messageRequest.c(readAllBytes(filePath));
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 9))).postDelayed(new ActionRunnable(this, 27), 1000L);

                            }
                        }
                        break;
                    case "ppt":

                        if (address != null && !address.toString().contains(",")) {
                            bS messageRequest = new bS("", address.toString());
                            // Sent as application/vnd.ms-powerpoint, with the part named after the
                            // file.
                            messageRequest.b("application/vnd.ms-powerpoint", readFileBytes(filePath), new File(filePath).getName());
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 3))).postDelayed(new ActionRunnable(this, 15), 1000L);

                            }
                        }
                        break;
                    case "xls":

                        if (address != null && !address.toString().contains(",")) {
                            bS messageRequest = new bS("", address.toString());
                            // Sent as application/vnd.ms-excel, with the part named after the
                            // file.
                            messageRequest.b("application/vnd.ms-excel", readFileBytes(filePath), new File(filePath).getName());
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                                requireActivity().startActivityForResult(new Intent(requireActivity(), AGMG_TextMessageActivity.class)
                                        .putExtra("data", messageModel).putExtra("type", 3), 100);
                                requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                MessageHelper.startThread(new Thread(new MmsSendRunnable(this, messageModel, 4))).postDelayed(new ActionRunnable(this, 17), 1000L);
                            }
                        }
                        break;

                    case "word":
                        if (address != null && !address.toString().contains(",")) {
                            bS messageRequest = new bS("", address.toString());
                            // Sent as application/msword, with the part named after the file.
                            messageRequest.b("application/msword", readFileBytes(filePath), new File(filePath).getName());
                            try {
                                messageSender.r(messageRequest, threadId);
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

                            if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                            if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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

                // Unlike the camera buttons, send tells the user that a recipient is needed.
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
                            StringBuilder contactName = new StringBuilder(((d0) binding.chipsInput.getSelectedChipList().get(0)).getLabel());
                            // Raw chip info joined with ",", without stripping separators. It can
                            // therefore differ from the stripped address list built below.
                            StringBuilder numbers = (StringBuilder) Optional.ofNullable(((d0) binding.chipsInput.getSelectedChipList().get(0)).getInfo())
                                    .map(new StringBuilderMapper(0))
                                    .orElse(null);

                            for (int i = 1; i < binding.chipsInput.getSelectedChipList().size(); i++) {
                                contactName.append(", ");
                                contactName.append(((d0) binding.chipsInput.getSelectedChipList().get(i)).getLabel());
                            }

                            for (int i = 1; i < binding.chipsInput.getSelectedChipList().size(); i++) {

                                if (numbers == null)
                                    numbers = new StringBuilder("null");

                                numbers.append(",");
                                numbers.append(((d0) binding.chipsInput.getSelectedChipList().get(i)).getInfo());
                            }

                            // Options for the single-recipient path. The group path builds its own
                            // options below.
                            C60 sendOptions = new C60();
                            sendOptions.a();
                            sendOptions.b(Integer.valueOf(AGMG_SplashActivity.preferences.getSubscriptionId()));
                            zt messageSender = new zt(requireActivity(), sendOptions);

                            String[] addresses = new String[binding.chipsInput.getSelectedChipList().size()];
                            for (int a = 0; a < binding.chipsInput.getSelectedChipList().size(); a++) {
                                addresses[a] = ((d0) binding.chipsInput.getSelectedChipList().get(a)).getInfo();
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
                                threadId = ci0.d(requireActivity(), sortedAddresses);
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
                                        C60 sendOptions_reply = new C60();
                                        // Two option fields are set only when not in SMS mode.
                                        if (!AGMG_MasterClass.isSmsMode()) {
                                            sendOptions_reply.g = true;
                                            sendOptions_reply.m = 0;
                                        }
                                        sendOptions_reply.b(Integer.valueOf(AGMG_SplashActivity.preferences.getSubscriptionId()));
                                        sendOptions_reply.a();

                                        zt messageSender_reply = new zt(requireActivity(), sendOptions_reply);

                                        String[] parisStringArray = semicolumn.toString().split(";");

                                        // In SMS mode the whole semicolon string is passed as one
                                        // address. Otherwise the split array is passed as a
                                        // recipient list.
                                        if (AGMG_MasterClass.isSmsMode()) {
                                            bS messageRequest = new bS(binding.messageEditText.getText().toString().trim(), semicolumn.toString());
                                            messageSender_reply.r(messageRequest, threadId);
                                        } else {
                                            bS messageRequest = new bS(binding.messageEditText.getText().toString().trim(), parisStringArray);
                                            messageSender_reply.r(messageRequest, threadId);
                                        }
                                        // Refreshes after the group hand-off and before the
                                        // per-recipient sends.
                                        AGMG_MasterClass.refreshMessages(requireActivity());

                                        // Starts at 1, so every recipient except the first also
                                        // gets the text on its own, with 0 passed as the thread
                                        // id.
                                        for (int i = 1; i < parisStringArray.length; i++) {
                                            bS messageRequests = new bS(binding.messageEditText.getText().toString().trim(), parisStringArray[i]);
                                            try {
                                                // A failure for one recipient is logged and the loop
                                                // continues with the next one.
                                                messageSender_reply.r(messageRequests, 0L);
                                            } catch (Exception ex) {
                                                Log.e("AGMG_FragmentMessages", "onClick: " + ex.getMessage());
                                            }
                                        }

                                        // remove the copies that landed in each recipient's own thread
                                        for (int i = 1; i < parisStringArray.length; i++) {
                                            long thr_id = ci0.c(requireActivity(), parisStringArray[i]);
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
                                        bS messageRequest = new bS(binding.messageEditText.getText().toString().trim(), address.toString());
                                        try {
                                            // Single recipient: one request with the stripped
                                            // address, using the options built earlier and the
                                            // thread looked up above.
                                            messageSender.r(messageRequest, threadId);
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

                                    if (ur.checkSelfPermission(requireActivity(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {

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

                                    if (ur.checkSelfPermission(MessageHelper.saveThread(activityHelper, threadId, messageModel, this), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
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
                                scheduleModel.setId(String.valueOf(activityHelper.getSchedules().size() + 1));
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
                                refreshScheduleList();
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
                        Intent roleRequestIntent = new Intent(SmsRoleHelper.createRoleRequest(roleManager));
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

}
