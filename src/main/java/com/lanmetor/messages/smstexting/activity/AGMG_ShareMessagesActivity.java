/*
 * Lists backup files under the app folder's Messages_Backup directory and acts on a tapped file
 * according to the chooserMode extra: restore, delete or share. onCreate sets up ads and the list,
 * then loadFiles fills a RecyclerView with subfolders first and .vcf/.csv files after. Taps return
 * through onItemSelected, which either opens a folder or handles the file. Restore and delete need
 * this app to hold the SMS role; when it does not, the path waits in pendingPath,
 * requestDefaultSmsApp asks for the role with request code 15, and onActivityResult picks the file
 * up again. onPause and onResume toggle AGMG_MasterClass.defaultFlag around the share chooser.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.model.AGMG_FileItemBackupModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.BannerAds;
import unnamed.TouchHandler;
import unnamed.ViewClickListener;
import unnamed.PrimaryInterstitialLoader;
import unnamed.HostCallback;
import unnamed.MessageHelper;
import unnamed.AdCallbackWrapper;
import unnamed.ThemeManager;
import unnamed.ShareBackupBinding;
import unnamed.InsetsListener;
import unnamed.DialogClickListener;
import unnamed.ViewInsetsCompat;
import unnamed.BaseActivity;
import unnamed.SmsRestoreTask;
import unnamed.ObjectDispatcher;
import androidx.core.content.ContextCompat;
import unnamed.BackupFileAdapter;
import unnamed.RoleIntentFactory;
import unnamed.DialogDismissListener2;
import unnamed.DispatchHolder;

public class AGMG_ShareMessagesActivity extends BaseActivity implements HostCallback {
    /**
     * Default SMS package read once in onCreate, before any role request this screen makes, and
     * later passed to SmsRestoreTask with the file path. It is static, so every instance of this
     * activity shares it.
     */
    public static String defaultSmsPackage;
    public static final String TAG = "AGMG_ShareMessagesActivity";
    /**
     * Image key for every listed file; onItemSelected treats any image other than the two
     * directory keys as a file.
     */
    public final String fileIconName = "ic_textsms_black_24dp";
    /**
     * Folder currently shown: it starts at Messages_Backup and then follows each folder the user
     * opens.
     */
    public File backupFolder;
    public String backupDirectory;
    public ShareBackupBinding binding;
    /**
     * Taken from the launching intent even when unknown. Only "restore", "delete" and "view" give
     * a vcf or csv tap an action; any other value, including the empty default, leaves such taps
     * doing nothing.
     */
    public String chooserMode = "";
    /**
     * Path of the file tapped while the SMS role was missing, kept until onActivityResult receives
     * request code 15.
     */
    public String pendingPath = "";
    /**
     * Set just before the share chooser opens, so onPause and onResume know the pause came from
     * that launch.
     */
    public boolean launchingExternal = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareBackupBinding.inflate(getLayoutInflater());
        setContentView((CircularRevealRelativeLayout) binding.root);
        ViewInsetsCompat.setInsetsListener(findViewById(R.id.container), new InsetsListener(1));
        // adSettings and the ad loaders are static on AGMG_SplashActivity and created here only if
        // null, so later screens reuse the same objects.
        if (AGMG_SplashActivity.adSettings == null) {
            AGMG_SplashActivity.adSettings = new ObjectDispatcher(this);
        }
        if (AGMG_SplashActivity.adSettings.isAppAds()) {
            if (AGMG_SplashActivity.bannerAds == null) {
                AGMG_SplashActivity.bannerAds = new BannerAds();
            }
            // The banner unit id is read from preferences under bannerAdsFour, with that same
            // string as the fallback when the key is absent; requireNonNull throws if the stored
            // value is null.
            String bannerAdsFour = ((SharedPreferences) AGMG_SplashActivity.adSettings.preferences)
                    .getString("bannerAdsFour", "bannerAdsFour");
            Objects.requireNonNull(bannerAdsFour);
            AGMG_SplashActivity.bannerAds.loadBanner(this, bannerAdsFour, (FrameLayout) binding.minPosition,
                    (FrameLayout) binding.state, new AdCallbackWrapper(this, 7));
            if (AGMG_SplashActivity.interstitialEnabled) {
                if (AGMG_SplashActivity.interstitialLoader == null) {
                    AGMG_SplashActivity.interstitialLoader = new PrimaryInterstitialLoader();
                }
                AGMG_SplashActivity.interstitialLoader.showProgressDialog(this, new DispatchHolder(this, 9));
            }
        } else {
            ((CircularRevealLinearLayout) binding.topView).setVisibility(View.GONE);
        }
        getString(R.string.messages);
        defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(AGMG_ShareMessagesActivity.this);
        // The extra only changes the title. An unknown mode keeps the layout's own title but is
        // still stored.
        if (getIntent().getStringExtra("chooserMode") != null) {
            chooserMode = getIntent().getStringExtra("chooserMode");
            if (chooserMode != null) {
                switch (chooserMode) {
                    case "delete":
                        ((AGMG_CustomTextView) binding.maxPosition).setText(getString(R.string.delete_backup_messages));
                        break;
                    case "view":
                        ((AGMG_CustomTextView) binding.maxPosition).setText(getString(R.string.send_backup_messages));
                        break;
                    case "restore":
                        ((AGMG_CustomTextView) binding.maxPosition).setText(getString(R.string.restore_messages));
                        break;
                    default:
                        break;
                }
            }
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) binding.bottomView).setLayoutManager(mLayoutManager);
        backupDirectory = AGMG_MasterClass.getInstance().getAppFolderPath();
        // Only this subfolder of the app folder is shown at start. If it does not exist, listFiles
        // returns null and loadFiles shows the empty view.
        backupFolder = new File(backupDirectory, "Messages_Backup");
        loadFiles(backupFolder);
        ((CircularRevealLinearLayout) binding.leftView).setOnTouchListener(new TouchHandler(this, 19));
        ((CircularRevealLinearLayout) binding.leftView).setOnClickListener(new ViewClickListener(this, 14));
    }

    /**
     * Rebuilds the list for one folder. Subfolders become "directory_icon" rows with a child
     * count, and files ending in lowercase vcf or csv become rows with their byte size; everything
     * else is skipped. An empty result, including a missing or unreadable folder, shows the
     * empty-state view instead of the list. Any exception is only logged and leaves the views as
     * they were.
     */
    public final void loadFiles(File folder) {
        File[] file_list = folder.listFiles();
        List<AGMG_FileItemBackupModel> directoryModels = new ArrayList<>();
        List<AGMG_FileItemBackupModel> messageModels = new ArrayList<>();
        try {
            if (file_list != null) {
                for (File file : file_list) {
                    // The pattern is hour-minute, then a colon, then day-month-year, using the
                    // default locale and time zone.
                    String lastModDate = new SimpleDateFormat("HH-mm:dd-MM-yyyy").format(
                            new Date(file.lastModified()));
                    if (file.isDirectory()) {
                        int fileCount = 0;
                        // Only direct children are counted, files and folders alike; an unreadable
                        // folder counts as 0.
                        File[] subFolderFiles = file.listFiles();
                        if (subFolderFiles != null) {
                            fileCount = subFolderFiles.length;
                        }
                        String time = String.valueOf(fileCount);
                        // A count of 0 gives "0 item" and any other count takes the plural, so 3
                        // gives "3 items".
                        if (fileCount == 0)
                            time = time + " item";
                        else
                            time = time + " items";
                        directoryModels.add(
                                new AGMG_FileItemBackupModel(file.getName(), time, lastModDate, file.getAbsolutePath(),
                                        "directory_icon"));
                    } else {
                        String extension = "";
                        try {
                            String dataToSet = file.getName();
                            // With no dot, lastIndexOf gives -1, so the substring starts at 0 and
                            // the whole name becomes the extension: "notes" stays "notes" and is
                            // skipped.
                            extension = dataToSet.substring(dataToSet.lastIndexOf(".") + 1);
                        } catch (Exception ignored) {
                        }
                        // The match is case-sensitive, so "SMS.CSV" yields "CSV" and is not
                        // listed, although onItemSelected lowercases the extension before checking
                        // it.
                        switch (extension) {
                            case "vcf":
                            case "csv":
                                messageModels.add(
                                        new AGMG_FileItemBackupModel(file.getName(), file.length() + " Byte",
                                                lastModDate, file.getAbsolutePath(), fileIconName));
                                break;
                        }
                    }
                }
                // Sorting uses AGMG_FileItemBackupModel's own ordering; the reverse afterwards
                // makes each group run opposite to that ordering.
                Collections.sort(directoryModels);
                Collections.sort(messageModels);
                Collections.reverse(directoryModels);
                Collections.reverse(messageModels);
                // Files are appended after folders, so folders always come first.
                directoryModels.addAll(messageModels);
            }
            if (directoryModels.isEmpty()) {
                ((CircularRevealLinearLayout) binding.rightView).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.bottomView).setVisibility(View.GONE);
            } else {
                ((CircularRevealLinearLayout) binding.rightView).setVisibility(View.GONE);
                ((RecyclerView) binding.bottomView).setVisibility(View.VISIBLE);

                // This activity is passed in both positions; it implements HostCallback, whose
                // onItemSelected receives the taps.
                BackupFileAdapter multiTypeAdapter = new BackupFileAdapter(this, directoryModels, this);
                ((RecyclerView) binding.bottomView).setAdapter(multiTypeAdapter);
            }
        } catch (Exception ex) {
            MessageHelper.logException(ex, new StringBuilder("mgFill: "), "AGMG_ShareMessagesActivity");
        }
    }

    /**
     * From API 29 the answer comes from RoleManager: false when the SMS role is not available on
     * the device, otherwise whether this app holds it. Earlier versions compare this package with
     * the system default SMS package; a null default compares unequal and gives false.
     */
    public final boolean isDefaultSmsApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = this.getSystemService(RoleManager.class);
            if (RoleIntentFactory.isSmsRoleAvailable(roleManager)) {
                return RoleIntentFactory.isSmsRoleHeld(roleManager);
            } else {
                return false;
            }
        } else {
            String myPackageName = AGMG_ShareMessagesActivity.this.getPackageName();
            String defaultSms = Telephony.Sms.getDefaultSmsPackage(AGMG_ShareMessagesActivity.this);
            return myPackageName.equals(defaultSms);
        }
    }

    /**
     * Opens the system prompt for becoming the default SMS app: the role request intent from API
     * 29, and ACTION_CHANGE_DEFAULT carrying this package before that. Both use request code 15,
     * the code onActivityResult checks. A failed launch is only logged, so the parked file is then
     * never handled.
     */
    public final void requestDefaultSmsApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = this.getSystemService(RoleManager.class);
            Intent roleRequestIntent = new Intent(RoleIntentFactory.createSmsRoleRequestIntent(roleManager));
            try {
                startActivityForResult(roleRequestIntent, 15);
            } catch (Exception ex) {
                MessageHelper.logException(ex, new StringBuilder("onClick: "), "AGMG_ShareMessagesActivity");
            }
        } else {
            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, AGMG_ShareMessagesActivity.this.getPackageName());
            try {
                startActivityForResult(intent, 15);
            } catch (Exception ex) {
                MessageHelper.logException(ex, new StringBuilder("onClick: "), "AGMG_ShareMessagesActivity");
            }
        }
    }

    @Override
    public void onItemSelected(AGMG_FileItemBackupModel model) {
        if (model.getImage().equalsIgnoreCase("directory_icon") ||
                model.getImage().equalsIgnoreCase("directory_up")) {
            File directory = new File(model.getPath());
            backupFolder = directory;
            loadFiles(directory);
        } else {
            String fileName = model.getName();
            // Lowercased here, so "A.VCF" is accepted. A name without a dot is treated as a whole
            // and reaches the toast unless it is exactly vcf or csv.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
            if (extension.equals("vcf") || extension.equals("csv")) {
                if (chooserMode.equals("restore")) {
                    // A confirmation dialog runs first. Its yes button passes the path to
                    // DialogClickListener with action 0, where the delete branch uses 1.
                    if (isDefaultSmsApp()) {
                        String path = model.getPath();
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AGMG_ShareMessagesActivity.this);
                        alertDialog.setTitle(AGMG_ShareMessagesActivity.this.getString(R.string.confirm_restore));
                        alertDialog.setMessage(AGMG_ShareMessagesActivity.this.getString(R.string.do_you_want_to_restore));
                        alertDialog.setPositiveButton(AGMG_ShareMessagesActivity.this.getString(R.string.yes),
                                new DialogClickListener(this, path, 0));
                        alertDialog.setNegativeButton(AGMG_ShareMessagesActivity.this.getString(R.string.no),
                                new DialogDismissListener2(4));
                        AlertDialog alertDialog1 = alertDialog.create();
                        alertDialog1.show();
                        // Dialog buttons exist only after show(), so their colours can be set only
                        // from here on.
                        alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(this, R.color.colorAccent));
                        alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(this, R.color.colorAccent));
                    } else {
                        // Without the role, the path is parked and the role prompt opens;
                        // onActivityResult continues with this path if the user accepts.
                        pendingPath = model.getPath();
                        requestDefaultSmsApp();
                    }
                } else if (chooserMode.equals("delete")) {
                    if (isDefaultSmsApp()) {
                        String path = model.getPath();
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AGMG_ShareMessagesActivity.this);
                        alertDialog.setTitle(AGMG_ShareMessagesActivity.this.getString(R.string.confirm_delete));
                        alertDialog.setMessage(AGMG_ShareMessagesActivity.this.getString(R.string.do_you_want_to_delete));
                        alertDialog.setPositiveButton(AGMG_ShareMessagesActivity.this.getString(R.string.delete),
                                new DialogClickListener(this, path, 1));
                        alertDialog.setNegativeButton(AGMG_ShareMessagesActivity.this.getString(R.string.cancel),
                                new DialogDismissListener2(5));
                        AlertDialog alertDialog1 = alertDialog.create();
                        alertDialog1.show();
                        alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(this, R.color.colorAccent));
                        alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(this, R.color.colorAccent));
                    } else {
                        pendingPath = model.getPath();
                        requestDefaultSmsApp();
                    }
                } else if (chooserMode.equals("view")) {
                    // Set before startActivity so that the pause the chooser causes clears
                    // AGMG_MasterClass.defaultFlag.
                    launchingExternal = true;

                    String path = model.getPath();
                    // The authority, package name plus ".provider", has to match a FileProvider
                    // declared for this app whose paths cover the backup file.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(),
                            getPackageName() + ".provider", new File(path));
                    Intent intentShareFile = new Intent("android.intent.action.SEND");

                    intentShareFile.setType("text/*");
                    intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);
                    intentShareFile.putExtra(Intent.EXTRA_SUBJECT,
                            getString(R.string.messages_backup) + " " + getString(R.string.file));
                    intentShareFile.putExtra(Intent.EXTRA_TEXT,
                            getString(R.string.created_by) + " " + getString(R.string.app_name) +
                                    "https://play.google.com/store/apps/details?id=" +
                                    getPackageName());
                    startActivity(Intent.createChooser(intentShareFile, getString(R.string.app_name)));
                }
            } else {
                // Reached for any extension other than vcf or csv, whatever the mode.
                Toast.makeText(getApplicationContext(), "Sorry, for the time this file type is not supported.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer to the role request a restore or delete tap made. RESULT_OK alone is not
        // trusted. The default package is read again below before going on with the file that was
        // tapped.
        if (requestCode == 15) {
            // A cancelled prompt leaves pendingPath set; the next parked tap overwrites it.
            if (resultCode == RESULT_OK) {
                String myPackageName = getPackageName();
                String defaultSms = Telephony.Sms.getDefaultSmsPackage(AGMG_ShareMessagesActivity.this);

                // Restore or delete only once this app has become the default SMS app
                if (myPackageName.equals(defaultSms)) {
                    // Restore starts SmsRestoreTask at once with the parked path and the package
                    // captured in onCreate, with no confirmation dialog in this path.
                    if (chooserMode.equals("restore")) {
                        SmsRestoreTask task = new SmsRestoreTask(this);
                        task.execute(pendingPath, defaultSmsPackage);
                    } else {
                        // A delete tap: the tapped file goes on to the delete confirmation.
                        onItemSelected(new AGMG_FileItemBackupModel(new File(pendingPath).getName(), "", "", pendingPath, fileIconName));
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after the share chooser sets defaultFlag back to true and clears the
        // marker, so later pauses leave the flag alone.
        if (launchingExternal) {
            launchingExternal = false;
            AGMG_MasterClass.defaultFlag = true;
        }

        // Only system-theme mode sets bar flags and colours here; the dark and light branches just
        // pick a night mode.
        if (AGMG_MasterClass.isSystemTheme()) {
            ThemeManager.setDefaultNightMode(-1);
            int SDK_INT = Build.VERSION.SDK_INT;
            View decor = getWindow().getDecorView();
            // A night system theme keeps light bar icons on the dark app_bg.
            boolean night = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // The light-navigation-bar flag exists only from API 26.
            decor.setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            // setSystemUiVisibility replaces the whole flag set, so on API 26 and above this call
            // supersedes the previous one and adds the light navigation-bar flag. In night mode
            // both calls clear all flags.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setSystemUiVisibility(night ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.app_bg));
        } else if (AGMG_MasterClass.isDarkTheme()) {
            ThemeManager.setDefaultNightMode(2);
        } else {
            ThemeManager.setDefaultNightMode(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears defaultFlag only while the share chooser is pending; onResume sets it back.
        if (launchingExternal) {
            AGMG_MasterClass.defaultFlag = false;
        }
    }
}
