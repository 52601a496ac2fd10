/*
 * Routes clicks from many screens through one listener. The integer kind picks a branch, and
 * target and extra hold that branch's host object and argument. Each case casts them to the types
 * it expects, so a kind paired with the wrong objects fails with ClassCastException only when the
 * click happens. Branches return a picked contact, forward row clicks, start permission requests,
 * remove chips, fill a contact page, move an image pager, and gate location on being the default
 * SMS app. Others dial, delete selected conversations, preview songs, open link previews, show a
 * schedule menu and open a store page. Any kind without its own case runs a nested listener and
 * then a dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_ContactPickActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_DisplayImageActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_EmotionActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_FetchLocationActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SMSScheduleActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_SplashActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_ThankYouActivity;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_PreviewData;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserContactModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserMusicModel;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.lanmetor.messages.smstexting.views.AGMG_ChipsInput;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 21 have their own case, and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Host object of the branch, cast differently per case, for example an adapter, an activity or
     * a pager adapter that owns the views being changed.
     */
    public final Object target;
    /**
     * Per-case argument, for example a view holder, a dialog to dismiss, a permission name, a
     * number array or a nested listener.
     */
    public final Object extra;

    /**
     * Stores the three values as given. Nothing is checked until onClick casts them.
     */
    public ClickHandler2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Cases that receive a view holder read getAdapterPosition at click time, so they act on the
     * row bound when tapped, not when the listener was made.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Returns the tapped contact to the caller of the picker. The model is looked up by
            // the holder's current position and put under the key Data, then the picker activity
            // finishes with RESULT_OK.
            case 0: {
                ContactAdapter adapter = (ContactAdapter) target;
                ContactViewHolder holder = (ContactViewHolder) extra;
                AGMG_UserContactModel contact = (AGMG_UserContactModel) adapter.items.get(holder.getAdapterPosition());
                PickerHost pickerHost = adapter.listener;
                Intent intent = new Intent();
                intent.putExtra("Data", contact);
                Activity act = (AGMG_ContactPickActivity) pickerHost.host;
                act.setResult(Activity.RESULT_OK, intent);
                act.finish();
                break;
            }
            // Forwards the row position to the host's listener, which must implement
            // ItemClickCallback.
            case 1: {
                AdapterHost adapterHost = (AdapterHost) target;
                ItemViewHolder holder = (ItemViewHolder) extra;
                ((ItemClickCallback) adapterHost.listener).onItemClick(holder.getAdapterPosition());
                break;
            }
            // Starts a runtime request for the single permission named in extra on the host
            // activity and reports the outcome to the host's listener.
            case 2: {
                PermissionRequester requester = new PermissionRequester(1, false);
                PermissionHost holder1 = (PermissionHost) target;
                Activity activity = holder1.activity;
                PermissionResultListener listener = (PermissionResultListener) holder1.listener;
                requester.request(activity, (String) extra, listener);
                break;
            }
            // Same request as kind 2, but the activity must be the emotion screen and the listener
            // an AdCallbackWrapper.
            case 3: {
                PermissionRequester requester = new PermissionRequester(1, false);
                PermissionHost holder2 = (PermissionHost) target;
                AGMG_EmotionActivity act = (AGMG_EmotionActivity) holder2.activity;
                AdCallbackWrapper listener = (AdCallbackWrapper) holder2.listener;
                requester.request(act, (String) extra, listener);
                break;
            }
            // Opens the system location-source settings for a result with request code 5, then
            // dismisses the prompt dialog passed in extra.
            case 4: {
                int locationRequestCode = AGMG_FetchLocationActivity.locationRequestCode;
                BaseActivity act = (AGMG_FetchLocationActivity) target;
                act.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 5, null);
                ((Dialog) extra).dismiss();
                break;
            }
            case 5: {
                ChipsHost host = (ChipsHost) target;
                AGMG_ChipsInput input = host.chipsInput;
                // With no chip input attached the click does nothing. Otherwise the chip given in
                // extra is removed.
                if (input != null) {
                    input.removeChip((ChipContact) extra);
                }
                return;
            }
            // Shows the second page of the pager and fills it with the tapped member's name,
            // number and photo, all taken from parallel arrays at the same position.
            case 6: {
                AdapterHost adapterHost = (AdapterHost) target;
                int position = ((DetailViewHolder) extra).getAdapterPosition();
                ContactItemListener state = (ContactItemListener) adapterHost.listener;
                GroupInfoPagerAdapter chatHost = (GroupInfoPagerAdapter) state.chatHost;
                // The index is kept on the pager adapter so that a later dial click (kind 10)
                // picks the number at this same position.
                chatHost.selectedIndex = position;
                chatHost.pager.setCurrentItem(1);
                chatHost.secondPageBinding.name.setText(((String[]) state.names)[position]);
                chatHost.secondPageBinding.number.setText(ContactInfoHelper.normalize(((String[]) state.numbers)[position]));
                String[] avatars = chatHost.photos;
                androidx.fragment.app.FragmentActivity context = chatHost.host;
                // An empty photo array, an empty entry or the literal text null all load the
                // default single-user drawable. Otherwise Glide loads the stored photo string into
                // the profile circle.
                if (avatars.length > 0) {
                    if (!TextUtils.isEmpty(avatars[position]) && !chatHost.photos[position].equals("null")) {
                        com.bumptech.glide.Glide.with(context).load(chatHost.photos[position])
                                .into((CircleImageView) chatHost.secondPageBinding.userProfile);
                    } else {
                        com.bumptech.glide.Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.iv_user_single))
                                .into((CircleImageView) chatHost.secondPageBinding.userProfile);
                    }
                } else {
                    com.bumptech.glide.Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.iv_user_single))
                            .into((CircleImageView) chatHost.secondPageBinding.userProfile);
                }
                return;
            }
            case 7: {
                MultiTypeAdapter adapterHost1 = (MultiTypeAdapter) target;
                int position = ((ImageListHolder) extra).getAdapterPosition();
                // The list's adapter is built with the viewer as its host; the viewer holds the list sheet.
                DisplayHost displayHost = ((AGMG_DisplayImageActivity) adapterHost1.host).display;
                ((ViewPager) AGMG_DisplayImageActivity.current.pager).setCurrentItem(position);
                displayHost.dialog.dismiss();
                break;
            }
            // Location features run only when this app is the default SMS package. Otherwise the
            // user is asked to make it the default app: through RoleManager with request code 15
            // on API 29 and up, or through the legacy change-default intent carrying this package
            // name below that.
            case 8: {
                MessagePagerAdapter host1 = (MessagePagerAdapter) target;
                androidx.fragment.app.FragmentActivity activity = host1.context;
                if (activity.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(activity))) {
                    // Permissions are requested (code 1111) only when neither fine nor coarse
                    // location is granted, so either one is enough to go on.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        String[] perms = {"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"};
                        PermissionHelper.requestPermissions(activity, perms, 1111);
                    } else {
                        // Makes the reveal layout visible and starts the location load with a
                        // callback tied to this adapter. After 2000 ms it posts a runnable for the
                        // same card with variant 4.
                        ListenerContext ctx2 = (ListenerContext) extra;
                        ((CircularRevealRelativeLayout) ctx2.revealLayout).setVisibility(View.VISIBLE);
                        ContactInfoHelper.loadLocation(activity, new InfoLocationCallback(host1, 1));
                        new Handler().postDelayed(new DispatchRunnable(ctx2, 4), 2000L);
                    }
                } else {
                    // Not the default SMS app yet: ask the user to make it one
                    if (Build.VERSION.SDK_INT >= 29) {
                        RoleManager roleMgr = activity.getSystemService(RoleManager.class);
                        Intent roleIntent = new Intent(RoleIntentFactory.create(roleMgr));
                        // A failure to start the role or change-default screen is caught and
                        // logged under the adapter's tag instead of propagating out of the click.
                        try {
                            activity.startActivityForResult(roleIntent, 15);
                        } catch (Exception e) {
                            LogHelper.logError(e, new StringBuilder("instantiateItem: "), "AGMG_InfoAdapter");
                        }
                    } else {
                        Intent defaultSmsIntent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                        defaultSmsIntent.putExtra("package", activity.getPackageName());
                        try {
                            activity.startActivity(defaultSmsIntent);
                        } catch (Exception e2) {
                            LogHelper.logError(e2, new StringBuilder("instantiateItem: "), "AGMG_InfoAdapter");
                        }
                    }
                }
                break;
            }
            // Same flow as kind 8 for the group pager, but the default-app test depends on the
            // version. From API 29, RoleManager must report the role as available and held, and an
            // unavailable role counts as not default. Below 29 the default SMS package name is
            // compared.
            case 9: {
                int sdk2 = Build.VERSION.SDK_INT;
                GroupInfoPagerAdapter chatHost1 = (GroupInfoPagerAdapter) target;
                androidx.fragment.app.FragmentActivity activity1 = chatHost1.host;
                boolean isDefaultSms;
                if (sdk2 >= 29) {
                    RoleManager roleMgr2 = activity1.getSystemService(RoleManager.class);
                    isDefaultSms = RoleIntentFactory.isAvailable(roleMgr2) ? RoleIntentFactory.isHeld(roleMgr2) : false;
                } else {
                    isDefaultSms = activity1.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(activity1));
                }
                if (isDefaultSms) {
                    if (ContextCompat.checkSelfPermission(activity1, "android.permission.ACCESS_FINE_LOCATION") != 0
                            && ContextCompat.checkSelfPermission(activity1, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        String[] perms2 = {"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"};
                        PermissionHelper.requestPermissions(activity1, perms2, 1111);
                    } else {
                        // The group card is revealed, and its delayed runnable uses variant 5
                        // after 2000 ms.
                        GroupCard ctx4 = (GroupCard) extra;
                        ((CircularRevealRelativeLayout) ctx4.revealLayout).setVisibility(View.VISIBLE);
                        ContactInfoHelper.loadLocation(activity1, new GroupLocationCallback(chatHost1));
                        new Handler().postDelayed(new DispatchRunnable(ctx4, 5), 2000L);
                    }
                } else {
                    if (sdk2 >= 29) {
                        RoleManager roleMgr3 = activity1.getSystemService(RoleManager.class);
                        Intent roleIntent2 = new Intent(RoleIntentFactory.create(roleMgr3));
                        try {
                            activity1.startActivityForResult(roleIntent2, 15);
                        } catch (Exception e3) {
                            LogHelper.logError(e3, new StringBuilder("instantiateItem: "), "AGMG_InfoGroupAdapter");
                        }
                    } else {
                        Intent defaultSmsIntent2 = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                        defaultSmsIntent2.putExtra("package", activity1.getPackageName());
                        try {
                            activity1.startActivity(defaultSmsIntent2);
                        } catch (Exception e4) {
                            LogHelper.logError(e4, new StringBuilder("instantiateItem: "), "AGMG_InfoGroupAdapter");
                        }
                    }
                }
                break;
            }
            // Dials the number at the index saved by kind 6, from the String[] passed in extra.
            // ACTION_DIAL only opens the dialer with the number filled in, and the dial sheet is
            // dismissed first when present. Without CALL_PHONE, that permission is requested with
            // code 1011 and nothing is dialed.
            case 10: {
                GroupInfoPagerAdapter host2 = (GroupInfoPagerAdapter) target;
                Activity activity2 = host2.host;
                if (ContextCompat.checkSelfPermission(activity2, "android.permission.CALL_PHONE") == 0) {
                    DialHost dialHost = host2.dialHost;
                    if (dialHost != null) {
                        dialHost.dismiss();
                    }
                    Intent callIntent = new Intent("android.intent.action.DIAL");
                    int sel = host2.selectedIndex;
                    callIntent.setData(Uri.parse("tel:" + ((String[]) extra)[sel]));
                    activity2.startActivity(callIntent);
                } else {
                    String[] perms3 = {"android.permission.CALL_PHONE"};
                    PermissionHelper.requestPermissions(activity2, perms3, 1011);
                }
                break;
            }
            // Deletes each selected conversation in four places. Each model is removed from both
            // in-memory lists, from the app's own store by id, and from the system thread table by
            // thread id. Afterwards the adapter data, the home-screen widget and the UI are
            // refreshed once, and the confirm dialog closes.
            case 11: {
                ArrayList selectedList = AGMG_MainActivity.selectedMessages;
                AGMG_MainActivity main = (AGMG_MainActivity) target;
                int i = 0;
                // The static selection list is re-read on every pass and the loop stops at its
                // current size. For example, three selected items cause three rounds of list,
                // store and provider deletion.
                while (true) {
                    ArrayList selected = AGMG_MainActivity.selectedMessages;
                    if (i >= selected.size()) {
                        break;
                    }
                    main.messageList.remove(selected.get(i));
                    main.threadList.remove(selected.get(i));
                    main.messageStore.deleteConversation(((AGMG_MessageModel) selected.get(i)).getId());
                    // The thread URI is the Telephony threads content URI with the thread id
                    // appended, so one delete call removes that whole thread.
                    Uri deleteUri = ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI,
                            ((AGMG_MessageModel) selected.get(i)).getThreadId());
                    main.getContentResolver().delete(deleteUri, null, null);
                    i++;
                }
                main.adapter.setData(main.messageList, main.threadList);
                AGMG_MessageWidgetService.updateWidget(main);
                main.refreshUi();
                ((Dialog) extra).dismiss();
                return;
            }
            // Closes the exit dialog and starts the thank-you screen from the main activity.
            case 12: {
                ArrayList selectedList = AGMG_MainActivity.selectedMessages;
                Activity main = (AGMG_MainActivity) target;
                ((AppDialog) extra).dismiss();
                // The flag is cleared before the thank-you screen, which closes the app after 2 s.
                AGMG_MasterClass.defaultFlag = false;
                main.startActivity(new Intent(main, AGMG_ThankYouActivity.class));
                break;
            }
            // Previews songs in the picker with one static MediaPlayer shared by the adapter.
            // playingPosition is -1 until the first song is started.
            case 13: {
                SongAdapter musicAdapter = (SongAdapter) target;
                int selPos = musicAdapter.playingPosition;
                SongViewHolder holder4 = (SongViewHolder) extra;
                ArrayList items = musicAdapter.songs;
                AGMG_PickMusicActivity musicContext = musicAdapter.activity;
                // On the first tap the row is remembered and a player is created for its data URI.
                // MediaPlayer.create returns null when the source cannot be prepared, and start is
                // skipped in that case.
                if (selPos == -1) {
                    musicAdapter.playingPosition = holder4.getAdapterPosition();
                    MediaPlayer player = MediaPlayer.create(musicContext,
                            Uri.parse(((AGMG_UserMusicModel) items.get(musicAdapter.playingPosition)).getData()));
                    SongAdapter.player = player;
                    if (player != null) {
                        player.start();
                    }
                    musicAdapter.notifyItemChanged(musicAdapter.playingPosition);
                } else if (selPos == holder4.getAdapterPosition()) {
                    // Tapping the row that is already current toggles pause and resume and swaps
                    // the icon between play and pause.
                    MediaPlayer cp = SongAdapter.player;
                    TaggedHolder itemHolder = holder4.views;
                    if (cp != null && cp.isPlaying()) {
                        SongAdapter.player.pause();
                        ((ShapeableImageView) itemHolder.fourth)
                                .setImageDrawable(ContextCompat.getDrawable(musicContext, R.drawable.iv_song_play));
                    } else {
                        MediaPlayer cp2 = SongAdapter.player;
                        if (cp2 != null && !cp2.isPlaying()) {
                            SongAdapter.player.start();
                            ((ShapeableImageView) itemHolder.fourth)
                                    .setImageDrawable(ContextCompat.getDrawable(musicContext, R.drawable.iv_song_pause));
                        }
                    }
                } else {
                    // Tapping another row stops and releases the old player before creating one
                    // for the new row, then both rows are redrawn. Example: with row 2 playing, a
                    // tap on row 5 sets old to 2 and playingPosition to 5, and rows 2 and 5
                    // rebind.
                    int old = musicAdapter.playingPosition;
                    musicAdapter.playingPosition = holder4.getAdapterPosition();
                    MediaPlayer cp3 = SongAdapter.player;
                    if (cp3 != null) {
                        cp3.stop();
                        SongAdapter.player.release();
                        SongAdapter.player = null;
                    }
                    MediaPlayer player2 = MediaPlayer.create(musicContext,
                            Uri.parse(((AGMG_UserMusicModel) items.get(musicAdapter.playingPosition)).getData()));
                    SongAdapter.player = player2;
                    if (player2 != null) {
                        player2.start();
                    }
                    musicAdapter.notifyItemChanged(old);
                    musicAdapter.notifyItemChanged(musicAdapter.playingPosition);
                }
                // The picker records the tapped position in every branch, and its emptyView is
                // shown whenever that position is not -1.
                int pos3 = holder4.getAdapterPosition();
                AGMG_PickMusicActivity picker7 = (AGMG_PickMusicActivity) musicAdapter.listener.owner;
                if (pos3 != -1) {
                    picker7.emptyView.setVisibility(View.VISIBLE);
                } else {
                    picker7.emptyView.setVisibility(View.GONE);
                }
                picker7.selectedPosition = pos3;
                return;
            }
            // Same permission request as kind 2, with the activity and listener taken from a chat
            // adapter.
            case 14: {
                PermissionRequester requester3 = new PermissionRequester(1, false);
                ChatAdapter host3 = (ChatAdapter) target;
                Activity activity3 = host3.context;
                PermissionResultListener listener3 = (PermissionResultListener) host3.listener;
                requester3.request(activity3, (String) extra, listener3);
                break;
            }
            // Opens the full-screen image viewer with the whole media list under data and the
            // tapped item's id under path. A failure to start is logged, not thrown.
            case 15: {
                ProfileViewHolder holder5 = (ProfileViewHolder) extra;
                MediaListAdapter adapterHost3 = (MediaListAdapter) target;
                ArrayList list = (ArrayList) adapterHost3.data;
                Activity contextP = (androidx.fragment.app.FragmentActivity) adapterHost3.host;
                try {
                    contextP.startActivity(new Intent(contextP, AGMG_DisplayImageActivity.class).putExtra("data", list)
                            .putExtra("path", ((AGMG_TextSMSModel) list.get(holder5.getAdapterPosition())).getId()));
                } catch (Exception e10) {
                    LogHelper.logError(e10, new StringBuilder("onBindViewHolder: "), "AGMG_ProfileAdapter");
                }
                return;
            }
            // Kinds 16 to 19 behave alike: they open the preview's URL with a VIEW intent from the
            // owning context and log any failure, such as a URL no installed app can handle. They
            // differ only in the log text.
            case 16: {
                AGMG_PreviewData previewDataSms = (AGMG_PreviewData) extra;
                PreviewHost host4 = (PreviewHost) target;
                try {
                    Intent intentSms = new Intent("android.intent.action.VIEW", Uri.parse(previewDataSms.getUrl()));
                    host4.owner.context.startActivity(intentSms);
                } catch (Exception e11) {
                    LogHelper.logError(e11, new StringBuilder("mgSetSMSData: "), "AGMG_SMSAdapter");
                }
                return;
            }
            case 17: {
                AGMG_PreviewData previewDataSms2 = (AGMG_PreviewData) extra;
                PreviewHost host5 = (PreviewHost) target;
                try {
                    Intent intentSms2 = new Intent("android.intent.action.VIEW", Uri.parse(previewDataSms2.getUrl()));
                    host5.owner.context.startActivity(intentSms2);
                } catch (Exception e12) {
                    LogHelper.logError(e12, new StringBuilder("mgSetSMSData: "), "AGMG_SMSAdapter");
                }
                return;
            }
            case 18: {
                AGMG_PreviewData previewDataSms3 = (AGMG_PreviewData) extra;
                PreviewHost host6 = (PreviewHost) target;
                try {
                    Intent intentSms3 = new Intent("android.intent.action.VIEW", Uri.parse(previewDataSms3.getUrl()));
                    host6.owner.context.startActivity(intentSms3);
                } catch (Exception e13) {
                    LogHelper.logError(e13, new StringBuilder("mgSetSMSData: "), "AGMG_SMSAdapter");
                }
                return;
            }
            case 19: {
                AGMG_PreviewData previewData2 = (AGMG_PreviewData) extra;
                PreviewHost host7 = (PreviewHost) target;
                try {
                    Intent view2 = new Intent("android.intent.action.VIEW", Uri.parse(previewData2.getUrl()));
                    host7.owner.context.startActivity(view2);
                } catch (Exception e) {
                    LogHelper.logError(e, new StringBuilder("onSuccess: "), "TAG");
                }
                return;
            }
            // Builds a popup menu for a scheduled message, anchored to the tapped view and styled
            // with the large popup text theme. Choices go to a ScheduleMenuListener holding the
            // activity and the row position taken at click time.
            case 20: {
                MultiTypeAdapter groupAdapterHost = (MultiTypeAdapter) target;
                int position = ((ScheduleHolder) extra).getAdapterPosition();
                int id = AGMG_SMSScheduleActivity.scheduleId;
                AGMG_SMSScheduleActivity activity = (AGMG_SMSScheduleActivity) groupAdapterHost.context;
                ThemedContext themed = new ThemedContext(activity, R.style.myPopupMenuTextAppearanceLarge);
                MenuHolder menuHolder = new MenuHolder();
                menuHolder.anchor = v;
                PopupMenuModel menuModel = new PopupMenuModel(themed);
                menuHolder.menu = menuModel;
                menuModel.callback = new AdCallbackWrapper(menuHolder, 27);
                MenuPopupController popupHelper = new MenuPopupController(com.karumi.dexter.R.attr.popupMenuStyle,
                        menuModel, themed, v, false);
                menuHolder.popupHelper = popupHelper;
                popupHelper.dropDownGravity = 0;
                popupHelper.presenterCallback = new PopupDismissHandler(menuHolder, 1);
                // The menu resource is inflated into the model before the item listener is set and
                // before the popup is shown.
                new MenuResourceInflater(themed).inflate(R.menu.menu_schedule, (PopupMenuModel) menuHolder.menu);
                menuHolder.callback = new ScheduleMenuListener(activity, position);
                MenuPopupController popper = (MenuPopupController) menuHolder.popupHelper;
                // The popup is shown only if it is not already visible. A null anchor throws
                // IllegalStateException instead of showing.
                if (!popper.isShowing()) {
                    if (popper.anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popper.show(0, 0, false, false);
                }
                break;
            }
            // Opens the Play Store details page for the package name in extra, started from the
            // splash screen.
            case 21: {
                Intent marketIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + (String) extra));
                ((AGMG_SplashActivity) target).startActivity(marketIntent);
                break;
            }
            // For any other kind, the listener wrapped in extra handles the click first, and then
            // the dispatcher in target is called with 1.
            default: {
                DefaultClickDispatcher dispatcher = (DefaultClickDispatcher) target;
                ((View.OnClickListener) extra).onClick(v);
                dispatcher.dispatch(1);
                break;
            }
        }
    }
}
