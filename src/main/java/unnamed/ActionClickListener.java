/*
 * Handles a tap on one entry of a message row's popup menu, with actionId choosing among cases 0
 * to 20 plus a default. Three patterns repeat. Some branches post a task 150 ms later, dismiss the
 * popup and finish the activity. Some select the message under the row and refresh the selection.
 * The rest build an attachment path from a directory, a prefix, the message and an extension, and
 * open that file with a MIME type only if it exists, calling onBeforeOpen just before. Every
 * branch dismisses the popup before returning.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

public final class ActionClickListener
  implements View.OnClickListener
{
  /**
   * Fixed at construction, so each listener instance always runs the same branch of onClick.
   */
  public final int actionId;
  /**
   * Supplies the message list, the selection calls, the file-opening calls, the attachment
   * callback and the activity that the delayed branches finish.
   */
  public final ContactRepository target;
  /**
   * The adapter position is read when the tap happens, not when the listener is built, so the
   * message chosen follows any reordering since the popup was shown.
   */
  public final RecyclerView.ViewHolder holder;
  public final PopupWindow popup;
  
  public ActionClickListener(ContactRepository paramContactRepository, RecyclerView.ViewHolder paramViewHolder, PopupWindow paramPopupWindow, int paramInt)
  {
    actionId = paramInt;
    target = paramContactRepository;
    holder = paramViewHolder;
    popup = paramPopupWindow;
  }
  
  public final void onClick(View paramView)
  {
    // Each action id stands for one entry of the popup menu.
    switch (actionId){
      // The runnable is handed to the Handler before finish() is called, and the Handler holds it,
      // so it still runs 150 ms later after the activity starts finishing.
      case 0:
        // A no-argument Handler binds to the current thread's looper. Click callbacks arrive on
        // the main thread, so this posts to the same queue that Looper.getMainLooper() names in
        // cases 3, 12 and 18.
        new Handler().postDelayed(new AttachmentClickTask(target, holder, 15), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 1:
        // getAdapterPosition returns -1 when the holder is no longer bound, and the check keeps
        // messages.get from being called with -1. For example, a row at position 2 selects
        // messages.get(2).
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        // This runs even when the position check failed, so the selection display is refreshed
        // either way.
        target.refreshSelection();
        popup.dismiss();
        return;
      case 2:
      {
        if (holder.getAdapterPosition() > -1)
        {
          // A video path starts with videoDir followed by "/v_". buildPath receives this builder,
          // the message and ".mp4", and returns the full path string.
          StringBuilder localStringBuilder = new StringBuilder().append(Constants.videoDir).append("/v_");
          String str = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder, ".mp4");
          // When the file is missing, nothing opens and the callback is not called, but the popup
          // is still dismissed below.
          if (MessageHelper.fileExists(str))
          {
            // onBeforeOpen always runs before openFile, and only on the branch where the file
            // exists.
            target.attachmentCallback.onBeforeOpen();
            target.openFile(str, "video/*");
          }
        }
        popup.dismiss();
        return;
      }
      case 3:
        new Handler(Looper.getMainLooper()).postDelayed(new AttachmentOpener(target, holder, 5), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 4:
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        target.refreshSelection();
        popup.dismiss();
        return;
      case 5:
      {
        if (holder.getAdapterPosition() > -1)
        {
          // Document branches share documentDir and "/o_". Cases 5, 14 and 20 open ".pdf" files,
          // and case 8 opens ".ppt" with the PowerPoint MIME type.
          StringBuilder localStringBuilder = new StringBuilder().append(Constants.documentDir).append("/o_");
          String str = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder, ".pdf");
          if (MessageHelper.fileExists(str))
          {
            target.attachmentCallback.onBeforeOpen();
            target.openFile(str, "application/pdf");
          }
        }
        popup.dismiss();
        return;
      }
      case 6:
        new Handler().postDelayed(new AttachmentClickTask(target, holder, 4), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 7:
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        target.refreshSelection();
        popup.dismiss();
        return;
      case 8:
      {
        if (holder.getAdapterPosition() > -1)
        {
          StringBuilder localStringBuilder = new StringBuilder().append(Constants.documentDir).append("/o_");
          String str = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder, ".ppt");
          if (MessageHelper.fileExists(str))
          {
            target.attachmentCallback.onBeforeOpen();
            target.openFile(str, "application/vnd.ms-powerpoint");
          }
        }
        popup.dismiss();
        return;
      }
      case 9:
        new Handler().postDelayed(new AttachmentOpener(target, holder, 1), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 10:
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        target.refreshSelection();
        popup.dismiss();
        return;
      case 11:
      {
        if (holder.getAdapterPosition() > -1)
        {
          // Images are stored as PNG or GIF; the PNG file is preferred.
          StringBuilder localStringBuilder1 = new StringBuilder();
          String str1 = Constants.imageDir;
          StringBuilder localStringBuilder2 = localStringBuilder1.append(str1).append("/p_");
          String str2 = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder2, ".png");
          // The GIF candidate gets its own prefix builder from the same directory string and
          // "/p_", so the two paths differ only in the extension passed to buildPath.
          StringBuilder localStringBuilder3 = AdLogHelper.buildAppended(str1, "/p_");
          String str3 = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder3, ".gif");
          boolean bool = MessageHelper.fileExists(str2);
          AttachmentCallback localAttachmentCallback = target.attachmentCallback;
          // When the PNG exists the GIF is never checked. When neither exists, no file opens and
          // only the dismiss below runs.
          if (bool)
          {
            localAttachmentCallback.onBeforeOpen();
            target.openFile(str2, "image/*");
          }
          else if (MessageHelper.fileExists(str3))
          {
            localAttachmentCallback.onBeforeOpen();
            target.openFile(str3, "image/*");
          }
        }
        popup.dismiss();
        return;
      }
      case 12:
        new Handler(Looper.getMainLooper()).postDelayed(new AttachmentClickTask(target, holder, 8), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 13:
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        target.refreshSelection();
        popup.dismiss();
        return;
      case 14:
      {
        if (holder.getAdapterPosition() > -1)
        {
          StringBuilder localStringBuilder = new StringBuilder().append(Constants.documentDir).append("/o_");
          String str = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder, ".pdf");
          if (MessageHelper.fileExists(str))
          {
            target.attachmentCallback.onBeforeOpen();
            target.openFile(str, "application/pdf");
          }
        }
        popup.dismiss();
        return;
      }
      case 15:
        new Handler().postDelayed(new AttachmentOpener(target, holder, 0), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 16:
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        target.refreshSelection();
        popup.dismiss();
        return;
      case 17:
      {
        if (holder.getAdapterPosition() > -1)
        {
          StringBuilder localStringBuilder = new StringBuilder().append(Constants.audioDir).append("/a_");
          String str = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder, ".3gp");
          if (MessageHelper.fileExists(str))
          {
            target.attachmentCallback.onBeforeOpen();
            target.openFile(str, "audio/*");
          }
        }
        popup.dismiss();
        return;
      }
      case 18:
        new Handler(Looper.getMainLooper()).postDelayed(new AttachmentClickTask(target, holder, 13), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      case 19:
        if (holder.getAdapterPosition() > -1) {
          target.selectMessage((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()));
        }
        target.refreshSelection();
        popup.dismiss();
        return;
      case 20:
      {
        if (holder.getAdapterPosition() > -1)
        {
          StringBuilder localStringBuilder = new StringBuilder().append(Constants.documentDir).append("/o_");
          String str = MessageHelper.buildPath((AGMG_TextSMSModel)target.messages.get(holder.getAdapterPosition()), localStringBuilder, ".pdf");
          if (MessageHelper.fileExists(str))
          {
            target.attachmentCallback.onBeforeOpen();
            target.openFile(str, "application/pdf");
          }
        }
        popup.dismiss();
        return;
      }
      // Catches every actionId outside 0 to 20, negative values included, and posts
      // AttachmentClickTask with 21.
      default:
        new Handler().postDelayed(new AttachmentClickTask(target, holder, 21), 150L);
        popup.dismiss();
        target.activity.finish();
        return;
      }
    }
}
