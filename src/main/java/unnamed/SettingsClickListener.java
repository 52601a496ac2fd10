/*
 * Click handler for the settings screen, where kind picks the action: 0 opens a color list dialog,
 * 1 a font size picker, 2 closes the activity, 3 opens the system notification settings, 5 a dark
 * mode picker, and 4 or any other value one of two input dialogs. The dialogs built here pass
 * their own clicks to other listener classes, each tagged with a numeric code and given the
 * dialog. Current choices are read from AGMG_MasterClass and shown with the selected drawable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.activity.AGMG_SettingsActivity;
import com.lanmetor.messages.smstexting.customwidget.AGMG_CustomTextView;
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: values 0 to 5 each have a case, and every other value opens the
   * input dialog with code 1.
   */
  public final int kind;
  public final AGMG_SettingsActivity activity;

  public SettingsClickListener(AGMG_SettingsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AGMG_SettingsActivity activity = this.activity;
    switch (kind) {
      case 0: {
        // The activity's single bubbleColorAdapter is reused; its listener is replaced on each
        // click so a color pick is handled with the dialog created by that click.
        final AppDialog dialog = new AppDialog(activity, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_select_bubble_color);
        AGMG_CustomTextView closeDialog = dialog.findViewById(R.id.closeDialog);
        // requireNonNull makes a layout without colorListView fail here, before any adapter is
        // attached.
        RecyclerView colorListView = Objects.requireNonNull((RecyclerView) dialog.findViewById(R.id.colorListView));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // order.
        colorListView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        colorListView.setAdapter(activity.bubbleColorAdapter);
        activity.bubbleColorAdapter.listener = new ColorSelectAdapter(2, activity, dialog);
        Objects.requireNonNull(closeDialog).setOnClickListener(new ActionClickListener2(dialog, 2));
        dialog.show();
        break;
      }
      case 1: {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        // The transparent window background leaves only the layout's own background visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_selecvt_font_size);
        LinearLayout smallLayout = dialog.findViewById(R.id.smallLayout);
        LinearLayout normalLayout = dialog.findViewById(R.id.normalLayout);
        LinearLayout largeLayout = dialog.findViewById(R.id.largeLayout);
        ImageView smallImage = dialog.findViewById(R.id.smallImage);
        ImageView normalImage = dialog.findViewById(R.id.normalImage);
        ImageView largeImage = dialog.findViewById(R.id.largeImage);
        // All three icons start tinted black; the icon for the stored font size then gets the
        // selected drawable and loses its tint.
        smallImage.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
        normalImage.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
        largeImage.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
        // Matching ignores case, so "small" or "SMALL" also marks Small; any value other than
        // Small or Normal, including unexpected ones, marks Large.
        if (AGMG_MasterClass.preferences.getFontSize().equalsIgnoreCase("Small")) {
          smallImage.setImageResource(R.drawable.iv_selected);
          smallImage.clearColorFilter();
        } else if (AGMG_MasterClass.preferences.getFontSize().equalsIgnoreCase("Normal")) {
          normalImage.setImageResource(R.drawable.iv_selected);
          normalImage.clearColorFilter();
        } else {
          largeImage.setImageResource(R.drawable.iv_selected);
          largeImage.clearColorFilter();
        }
        // Icons get codes 3 to 5 and rows 6 to 8, each group in small, normal, large order;
        // DialogClickListener2 tells the targets apart by these codes.
        smallImage.setOnClickListener(new DialogClickListener2(activity, dialog, 3));
        normalImage.setOnClickListener(new DialogClickListener2(activity, dialog, 4));
        largeImage.setOnClickListener(new DialogClickListener2(activity, dialog, 5));
        smallLayout.setOnClickListener(new DialogClickListener2(activity, dialog, 6));
        normalLayout.setOnClickListener(new DialogClickListener2(activity, dialog, 7));
        largeLayout.setOnClickListener(new DialogClickListener2(activity, dialog, 8));
        dialog.show();
        break;
      }
      case 2: {
        activity.finish();
        break;
      }
      case 3: {
        // The flag is set before the settings screen starts, and nothing in this listener clears
        // it.
        activity.openedNotificationSettings = true;
        Intent intent = new Intent();
        // From API 26 the package goes in EXTRA_APP_PACKAGE; on older releases the same action
        // carries the package and uid under the plain keys app_package and app_uid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
          intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
          intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
          intent.putExtra("app_package", activity.getPackageName());
          intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
        break;
      }
      case 4: {
        // The dialog is built on the activity's settingsActivity field and gets a
        // SettingsSwitchListener with code 0 as its spare callback; the default branch does the
        // same with code 1.
        AGMG_SettingsActivity context = activity.settingsActivity;
        SettingsSwitchListener onclick = new SettingsSwitchListener(activity, 0);
        SettingsInputDialog inputDialog = new SettingsInputDialog(context, 0);
        inputDialog.activity = context;
        inputDialog.spare = onclick;
        inputDialog.show();
        break;
      }
      case 5: {
        Dialog dialog = new Dialog(activity, R.style.WideDialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with a null parent and false, so the root stays detached until setContentView
        // adopts it below.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_select_darkmode, null, false);
        // Each lookup records its id so a missing view can be reported by name.
        int missingId = R.id.offImage;
        // The lookups nest, so the first missing view stops the chain while missingId still names
        // it; only a complete set reaches the show-and-return path.
        ShapeableImageView offImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.offImage);
        if (offImage != null) {
          missingId = R.id.offLayout;
          CircularRevealLinearLayout offLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.offLayout);
          if (offLayout != null) {
            missingId = R.id.onLayout;
            CircularRevealLinearLayout onLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.onLayout);
            if (onLayout != null) {
              missingId = R.id.onimage;
              ShapeableImageView onImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.onimage);
              if (onImage != null) {
                missingId = R.id.systemImage;
                ShapeableImageView systemImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.systemImage);
                if (systemImage != null) {
                  missingId = R.id.systemLayout;
                  CircularRevealLinearLayout systemLayout = (CircularRevealLinearLayout) ViewFinder.findChildViewById(root, R.id.systemLayout);
                  if (systemLayout != null) {
                    // The cast requires the root of dialog_select_darkmode to be a
                    // CircularRevealLinearLayout.
                    dialog.setContentView((CircularRevealLinearLayout) root);
                    onImage.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
                    offImage.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
                    systemImage.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
                    // The system theme setting wins over the dark mode flag; if neither holds, Off
                    // is marked.
                    if (AGMG_MasterClass.isSystemTheme()) {
                      systemImage.setImageResource(R.drawable.iv_selected);
                      systemImage.clearColorFilter();
                    } else if (AGMG_MasterClass.isDarkMode()) {
                      onImage.setImageResource(R.drawable.iv_selected);
                      onImage.clearColorFilter();
                    } else {
                      offImage.setImageResource(R.drawable.iv_selected);
                      offImage.clearColorFilter();
                    }

                    // Codes 0, 1 and 2 mean system, off and on, and stay apart from the font size
                    // codes 3 to 8 used with the same listener class.
                    systemLayout.setOnClickListener(new DialogClickListener2(activity, dialog, 0));
                    offLayout.setOnClickListener(new DialogClickListener2(activity, dialog, 1));
                    onLayout.setOnClickListener(new DialogClickListener2(activity, dialog, 2));
                    dialog.show();
                    return;
                  }
                }
              }
            }
          }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
      }
      default: {
        AGMG_SettingsActivity context = activity.settingsActivity;
        SettingsSwitchListener onclick = new SettingsSwitchListener(activity, 1);
        SettingsInputDialog inputDialog = new SettingsInputDialog(context, 1);
        inputDialog.activity = context;
        inputDialog.spare = onclick;
        inputDialog.show();
        break;
      }
    }
  }
}
