/*
 * Lists the contact backups under the backup root's Contacts_Backup folder and lets the user
 * restore, delete or share one, depending on the chooserMode extra. onCreate sets up ads, the
 * title and the list, and fillList fills the RecyclerView with folders ahead of supported files.
 * onItemClick opens folders in place and passes vCard or CSV files on by mode. Restore and delete
 * need the default SMS role: without it, the path goes into pendingPath, requestDefaultSms asks
 * for the role, and onActivityResult resumes. viewingFile, onPause and onResume toggle
 * AGMG_MasterClass.defaultFlag around the share chooser.
 */
package com.lanmetor.messages.smstexting.activity;

import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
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
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.BackupItemListener;
import unnamed.BannerAds;
import unnamed.BannerFailListener;
import unnamed.BaseActivity;
import unnamed.ContactFileClickListener;
import unnamed.DialogDismissListener2;
import androidx.core.content.ContextCompat;
import unnamed.BackupFileAdapter;
import unnamed.InsetsHelper;
import unnamed.MessageHelper;
import unnamed.ThemeManager;
import unnamed.InsetsListener;
import unnamed.PermissionRequester;
import unnamed.PrefsHelper;
import unnamed.PrimaryInterstitialLoader;
import unnamed.RoleIntentFactory;
import unnamed.ShareContactsBinding;
import unnamed.ViewClickListener;
import unnamed.TouchHandler;
import unnamed.ViewTags;

public class AGMG_ShareContactsActivity extends BaseActivity implements BackupItemListener {
    public static int initMarker;
    public static final int FLAG_NONE = 0;
    public ShareContactsBinding binding;
    /**
     * The folder last listed. onCreate starts it at Contacts_Backup under backupRoot, and
     * onItemClick moves it when a folder item is tapped.
     */
    public File currentDir;
    /**
     * Icon name given to every file item. onItemClick treats any icon other than directory_icon or
     * directory_up as a file, and onActivityResult relies on that when it rebuilds an item from
     * pendingPath.
     */
    public final String defaultIcon = "ic_contacts_black_24dp";
    /**
     * The backup a restore tap picked while this app was not the default SMS app; the answer to
     * the role request hands it on.
     */
    public String pendingPath = "";
    public String backupRoot;
    /**
     * "restore", "delete" or "view" from the launching intent. It stays "" when that extra is
     * missing, and then a tap on a vCard or CSV file does nothing.
     */
    public String chooserMode = "";
    /**
     * True from a share launch in view mode until the next onResume; onPause and onResume read it
     * before they change AGMG_MasterClass.defaultFlag.
     */
    public boolean viewingFile = false;

    /**
     * The prefs helper on AGMG_SplashActivity is created here if it is still null, because the ad
     * check reads it right away. After the ads come the title for the mode, the list for
     * Contacts_Backup and the action button listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareContactsBinding.inflate(this.getLayoutInflater());
        this.setContentView((CircularRevealRelativeLayout) binding.root);
        View container = this.findViewById(R.id.container);
        InsetsListener insetsListener = new InsetsListener(0);
        WeakHashMap viewMap = ViewTags.viewMap;
        InsetsHelper.setInsetsListener(container, insetsListener);

        if (AGMG_SplashActivity.prefsHelper == null) {
            AGMG_SplashActivity.prefsHelper = new PrefsHelper(this);
        }
        // With ads on, the banner and, when interstitials are enabled, the interstitial loader are
        // created lazily and kept in shared statics on AGMG_SplashActivity. With ads off the whole
        // ad area is hidden.
        if (AGMG_SplashActivity.prefsHelper.isAdsEnabled()) {
            if (AGMG_SplashActivity.bannerAds == null) {
                AGMG_SplashActivity.bannerAds = new BannerAds();
            }
            // The banner id is read from the stored preference "bannerAdsFour"; when that key is
            // absent, the key name itself is the fallback.
            String bannerId = ((SharedPreferences) AGMG_SplashActivity.prefsHelper.preferences).getString("bannerAdsFour", "bannerAdsFour");
            Objects.requireNonNull(bannerId);
            AGMG_SplashActivity.bannerAds.loadBanner(this, bannerId, (FrameLayout) binding.bannerContainer, (FrameLayout) binding.bannerPlaceholder, new BannerFailListener(this, 6));
            if (AGMG_SplashActivity.interstitialEnabled) {
                if (AGMG_SplashActivity.interstitialLoader == null) {
                    AGMG_SplashActivity.interstitialLoader = new PrimaryInterstitialLoader();
                }
                AGMG_SplashActivity.interstitialLoader.showProgressDialog(this, new PermissionRequester(this, 8));
            }
        } else {
            ((CircularRevealLinearLayout) this.binding.adLayout).setVisibility(View.GONE);
        }

        // chooserMode takes the extra only when it is present. A value other than the three known
        // modes keeps the layout's own title.
        if (this.getIntent().getStringExtra("chooserMode") != null) {
            chooserMode = this.getIntent().getStringExtra("chooserMode");

            if (chooserMode != null) {
                switch (chooserMode) {
                    case "restore":
                        ((AGMG_CustomTextView) binding.titleText).setText(this.getString(R.string.restore_contacts));
                        break;
                    case "delete":
                        ((AGMG_CustomTextView) binding.titleText).setText(this.getString(R.string.delete_backup_contacts));
                        break;
                    case "view":
                        ((AGMG_CustomTextView) binding.titleText).setText(this.getString(R.string.send_backup_contacts));
                        break;
                    default:
                        break;
                }
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        ((RecyclerView) binding.recyclerView).setLayoutManager(mLayoutManager);
        backupRoot = AGMG_MasterClass.getInstance().getBackupPath();
        // If this folder does not exist, listFiles returns null and fillList shows the empty view.
        currentDir = new File(backupRoot, "Contacts_Backup");
        fillList(currentDir);

        ((CircularRevealLinearLayout) binding.actionButton).setOnTouchListener(new TouchHandler(this, 18));
        ((CircularRevealLinearLayout) binding.actionButton).setOnClickListener(new ViewClickListener(this, 13));
    }

    /**
     * Rebuilds the adapter from scratch for dir on every call. Folders become items labelled with
     * their child count, and files become items labelled with their byte size. Files are kept only
     * if their extension is exactly vcf, ics, apk, csv, jpg or png; the match is case-sensitive,
     * so A.VCF is skipped. Any exception is logged instead of thrown.
     */
    public final void fillList(File dir) {
        File[] filesList = dir.listFiles();
        ArrayList<AGMG_FileItemBackupModel> folder_prefList = new ArrayList<>();
        ArrayList<AGMG_FileItemBackupModel> file_prefList = new ArrayList<>();
        try {
            if (filesList != null) {
                for (File file : filesList) {
                    // The pattern puts hour and minute before day, month and year, with the
                    // separators exactly as written.
                    SimpleDateFormat formatter = new SimpleDateFormat("HH-mm:dd-MM-yyyy");
                    String dateModify = formatter.format(new Date(file.lastModified()));

                    if (file.isDirectory()) {
                        File[] filesL = file.listFiles();
                        // A folder that cannot be listed counts as 0 items. Exactly one child
                        // gives "1 item"; any other count, 0 included, gives "N items".
                        int count = 0;
                        if (filesL != null) {
                            count = filesL.length;
                        }
                        String sizeFile = String.valueOf(count);
                        if (count == 1) {
                            sizeFile = sizeFile + " item";
                        } else {
                            sizeFile = sizeFile + " items";
                        }
                        // Folders get the "directory_icon" name that onItemClick opens as a folder.
                        AGMG_FileItemBackupModel files = new AGMG_FileItemBackupModel(file.getName(), sizeFile, dateModify, file.getAbsolutePath(), "directory_icon");
                        folder_prefList.add(files);
                    } else {
                        String ext = "";
                        try {
                            // lastIndexOf returns -1 when there is no dot, so substring(0) yields
                            // the whole name. "backup.vcf" gives "vcf", while "README" gives
                            // "README", which matches no accepted extension.
                            ext = file.getName().substring((file.getName().lastIndexOf(".") + 1));
                        } catch (Exception ignored) {
                        }
                        if (ext.equals("vcf")
                                || ext.equals("ics")
                                || ext.equals("apk")
                                || ext.equals("csv")
                                || ext.equals("jpg")
                                || ext.equals("png")) {

                            // The size label is the raw byte count, so a 2048-byte file shows
                            // "2048 Byte".
                            AGMG_FileItemBackupModel files = new AGMG_FileItemBackupModel(file.getName(), file.length() + " Byte", dateModify, file.getAbsolutePath(), defaultIcon);
                            file_prefList.add(files);
                        }
                    }
                }
                // Each group is sorted by the model's natural order and then reversed, giving
                // descending order within folders and within files. Appending the files afterwards
                // keeps every folder ahead of every file.
                Collections.sort(folder_prefList);
                Collections.sort(file_prefList);
                Collections.reverse(folder_prefList);
                Collections.reverse(file_prefList);
                folder_prefList.addAll(file_prefList);
            }
            // Also reached when filesList is null, since folder_prefList then stays empty.
            if (folder_prefList.isEmpty()) {
                ((CircularRevealLinearLayout) binding.emptyView).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            } else {
                ((CircularRevealLinearLayout) binding.emptyView).setVisibility(View.GONE);
                ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
                // This activity is passed as the item listener, which is how taps reach
                // onItemClick.
                BackupFileAdapter mAdapter = new BackupFileAdapter(this, folder_prefList, this);
                ((RecyclerView) binding.recyclerView).setAdapter(mAdapter);
            }
        } catch (Exception ex) {
            MessageHelper.logError(ex, new StringBuilder("fill: "), "AGMG_ShareContactsActivity");
        }
    }

    /**
     * Routes a tapped item. Items whose icon is directory_icon or directory_up (case-insensitive)
     * are opened by path. Any other item is a file, and only vcf or csv go on, compared in lower
     * case, so here A.VCF is accepted. Other extensions get a toast.
     */
    @Override
    public final void onItemClick(AGMG_FileItemBackupModel yourCostumerClickItemDatas) {

        if (yourCostumerClickItemDatas.getImage().equalsIgnoreCase("directory_icon") || yourCostumerClickItemDatas.getImage().equalsIgnoreCase("directory_up")) {
            currentDir = new File(yourCostumerClickItemDatas.getPath());
            fillList(currentDir);
        } else {
            String file = yourCostumerClickItemDatas.getName();
            String extension = file.substring(file.lastIndexOf(".") + 1).toLowerCase();
            if (extension.equals("vcf")
                    || extension.equals("csv")) {
                // The confirm dialog itself changes nothing: Yes hands the path to
                // ContactFileClickListener, and No only gets a dismiss listener.
                if (this.chooserMode.equals("restore")) {
                    // Only the default SMS app may go on; otherwise ask to become it
                    if (isDefaultSmsApp()) {
                        String path = yourCostumerClickItemDatas.getPath();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(this.getString(R.string.confirm_restore));
                        builder.setMessage(this.getString(R.string.do_you_want_to_restore));
                        builder.setPositiveButton(this.getString(R.string.yes),
                                new ContactFileClickListener(this,
                                        path,
                                        0
                                )
                        );
                        builder.setNegativeButton(this.getString(R.string.no),
                                new DialogDismissListener2(2));
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    } else {
                        // The path is stored before the request so onActivityResult can pick it
                        // up; a second tap before the answer overwrites it.
                        pendingPath = yourCostumerClickItemDatas.getPath();
                        requestDefaultSms();
                    }
                } else if (this.chooserMode.equals("delete")) {
                    // Only the default SMS app may go on; otherwise ask to become it
                    if (isDefaultSmsApp()) {
                        String path = yourCostumerClickItemDatas.getPath();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(this.getString(R.string.confirm_delete));
                        builder.setMessage(this.getString(R.string.do_you_want_to_delete));
                        builder.setPositiveButton(this.getString(R.string.yes),
                                new ContactFileClickListener(this,
                                        path,
                                        1
                                )
                        );
                        builder.setNegativeButton(this.getString(R.string.no),
                                new DialogDismissListener2(3));
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    } else {
                        pendingPath = yourCostumerClickItemDatas.getPath();
                        requestDefaultSms();
                    }
                } else if (this.chooserMode.equals("view")) {
                    // Set before the chooser starts, so the onPause that follows sees it.
                    viewingFile = true;
                    String path = yourCostumerClickItemDatas.getPath();
                    File backupFile = new File(path);

                    // The file is shared through the FileProvider with authority
                    // <package>.provider; getUriForFile throws IllegalArgumentException if the
                    // path lies outside that provider's configured roots.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", backupFile);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.messages_backup) + " " + this.getString(R.string.file));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.created_by) + " " + this.getString(R.string.app_name) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(sendIntent, this.getString(R.string.app_name)));
                }
            } else {
                Toast.makeText(getApplicationContext(), "Sorry, for the time this file type is not supported.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * On API 29 and up the answer comes from RoleManager, and an unavailable role counts as not
     * held. Below 29 the package name is compared with Telephony's default SMS package, and a null
     * default gives false.
     */
    public final boolean isDefaultSmsApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            if (RoleIntentFactory.isRoleAvailable(roleManager)) {
                return RoleIntentFactory.isRoleHeld(roleManager);
            }
            return false;
        }
        return getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this));
    }

    /**
     * Starts the system request to become the default SMS app under request code 15, the code
     * onActivityResult checks. A start failure is only logged; pendingPath stays set and no dialog
     * appears.
     */
    public final void requestDefaultSms() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // >= Android 10
            RoleManager roleManager = getSystemService(RoleManager.class);
            Intent roleRequest = new Intent(RoleIntentFactory.createRoleRequestIntent(roleManager));
            try {
                // Request code 15; onActivityResult answers it.
                startActivityForResult(roleRequest, 15, null);
            } catch (Exception e) {
                MessageHelper.logError(e, new StringBuilder("onClick: "), "AGMG_ShareContactsActivity");
            }
        } else {
            // Below API 29 the change-default action carries this package as EXTRA_PACKAGE_NAME.
            Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, this.getPackageName());
            try {
                startActivityForResult(intent, 15, null);
            } catch (Exception e) {
                MessageHelper.logError(e, new StringBuilder("onClick: "), "AGMG_ShareContactsActivity");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The answer to the role request a restore or delete tap made: with RESULT_OK, and only if
        // the app is now the default SMS app, a restore hands the tapped vCard to the contacts
        // importer as the restore dialog's Yes hands it on, and a delete goes on to the delete
        // confirmation for the tapped file.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            if (getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
                if (chooserMode.equals("restore")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(pendingPath)), "text/x-vcard");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } else {
                    // The item is rebuilt with defaultIcon, so onItemClick takes the file branch,
                    // and both its name and path come from pendingPath. Its extension must
                    // therefore still be vcf or csv to reach the mode check again.
                    onItemClick(new AGMG_FileItemBackupModel(new File(pendingPath).getName(), "", "", pendingPath, defaultIcon));
                }
            }
        }
    }

    /**
     * Returning from the share chooser clears viewingFile and sets AGMG_MasterClass.defaultFlag
     * back to true, after onPause set it false. The stored theme mode is then applied on every
     * resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (viewingFile) {
            viewingFile = false;
            AGMG_MasterClass.defaultFlag = true;
        }
        if (AGMG_MasterClass.isSystemThemeMode()) {
            ThemeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (AGMG_MasterClass.isDarkThemeMode()) {
            ThemeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            ThemeManager.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Only a pause while viewingFile is set, such as the share chooser coming up, sets the shared
     * flag to false; other pauses leave it unchanged.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (viewingFile) {
            AGMG_MasterClass.defaultFlag = false;
        }
    }
}
