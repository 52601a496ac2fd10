/*
 * Supplies the rows of a home-screen message widget. onCreate and onDataSetChanged reload the
 * visible conversations from TextMessageDatabase and sort them. getViewAt then builds one
 * RemoteViews row per message, with its sender, body, a date label, an avatar, an unread dot and a
 * click fill-in intent. context, todayDate and yesterdayDate are not assigned in this class, so
 * they must be set before the widget host asks for rows.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import androidx.core.content.ContextCompat;

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.widgetservice.AGMG_MessageWidgetService;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

public final class MessageWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public Context context;
    /**
     * Compared by string equality with each message's getDate(). A match shows "Yesterday", and
     * otherwise the raw date text is shown.
     */
    public String todayDate;
    public String yesterdayDate;
    /**
     * Replaced by a new list on each reload, so a row built earlier keeps a reference to the
     * previous message object.
     */
    public ArrayList messages;

    /**
     * Crops a bitmap to a circle on a new ARGB_8888 bitmap of the same size. The clip centres on
     * the middle with radius Math.min(width, height / 2), so a 100x100 source gets radius 50. The
     * input bitmap is recycled, and callers must not draw it afterwards.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        int r = bitmap.getWidth();
        int i = bitmap.getHeight();
        Bitmap circle = Bitmap.createBitmap(r, i, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.addCircle(r / 2.0F, i / 2.0F, Math.min(r, i / 2), Path.Direction.CCW);
        Canvas canvas = new Canvas(circle);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        bitmap.recycle();
        bitmap = circle;
        return bitmap;
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final long getItemId(int n) {
        // The position doubles as the id, so the stable ids reported by hasStableIds follow list
        // order.
        return (long) n;
    }


    @Override
    public final RemoteViews getLoadingView() {
        // Returning null lets the widget host use its default loading view.
        return null;
    }

    @Override
    public final RemoteViews getViewAt(int n) {
        Bitmap objectBitmap;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_message_widget);
        // A position past the end yields an empty row layout instead of throwing.
        if (n < messages.size()) {
            remoteViews.setTextViewText(R.id.contact_name, ((AGMG_MessageModel) messages.get(n)).getAddress());
            remoteViews.setTextViewText(com.karumi.dexter.R.id.message, ((AGMG_MessageModel) messages.get(n)).getBody());
            String dateText;
            // Matches exact strings: a date equal to todayDate shows "Today". getDate() must be
            // non-null, or the equals call throws.
            if (((AGMG_MessageModel) messages.get(n)).getDate().equals(todayDate)) {
                dateText = "Today";
            } else {
                String date;
                date = ((AGMG_MessageModel) messages.get(n)).getDate();
                dateText = yesterdayDate.equals(date) ? "Yesterday" : ((AGMG_MessageModel) messages.get(n)).getDate();
            }
            remoteViews.setTextViewText(R.id.date, dateText);
            // The avatar takes the model's own bitmap first. Failing that, a single-name entry
            // loads its contact photo URI. Names containing a comma, missing photos and denied
            // READ_CONTACTS all get the default single-user icon.
            if (((AGMG_MessageModel) messages.get(n)).getBitmap() != null) {
                remoteViews.setImageViewBitmap(R.id.p1_1, ((AGMG_MessageModel) messages.get(n)).getBitmap());
            } else if (!((AGMG_MessageModel) messages.get(n)).getName().contains(",")) {
                String name = ((AGMG_MessageModel) messages.get(n)).getPhoto();
                if (name != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // If decoding throws IOException, the stack trace is printed and no image
                        // is set, so the layout's default image stays.
                        objectBitmap = toCircle(MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(name)));
                        remoteViews.setImageViewBitmap(R.id.p1_1, objectBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    remoteViews.setImageViewResource(R.id.p1_1, R.drawable.iv_user_single);
                }
            } else {
                remoteViews.setImageViewResource(R.id.p1_1, R.drawable.iv_user_single);
            }
            // A getRead() value above zero shows the dot, and zero or below hides it.
            if (messages.size() > 0 && ((AGMG_MessageModel) messages.get(n)).getRead() > 0) {
                remoteViews.setViewVisibility(R.id.unread_dot, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.unread_dot, View.GONE);
            }
            Intent intent = new Intent();
            int defaultId = AGMG_MessageWidgetService.DEFAULT_ID;
            // The whole message model rides in the intent as a Serializable extra. RemoteViews
            // merges this fill-in intent into the collection's pending-intent template when the
            // row is tapped.
            intent.putExtra("com.sms.mms.messages.EXTRA_DATA", (Serializable) messages.get(n));
            remoteViews.setOnClickFillInIntent(R.id.widget_item, intent);
        }
        return remoteViews;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final void onCreate() {
        messages = new ArrayList();
        TextMessageDatabase textMessageDatabase = new TextMessageDatabase(context);
        messages.addAll(textMessageDatabase.getVisibleConversationList());
        int mnt = 19;
        // The comparator passes the first model and the second model's getSorted() value to
        // MessageHelper.compareSorted, which decides the order.
        messages.sort((a, b) -> MessageHelper.compareSorted((AGMG_MessageModel) a, ((AGMG_MessageModel) b).getSorted()));
    }

    @Override
    public final void onDataSetChanged() {
        messages = new ArrayList();
        TextMessageDatabase textMessageDatabase = new TextMessageDatabase(context);
        messages.addAll(textMessageDatabase.getVisibleConversationList());
        messages.sort((a, b) -> MessageHelper.compareSorted((AGMG_MessageModel) a, ((AGMG_MessageModel) b).getSorted()));
    }

    @Override
    public final void onDestroy() {
        // Empties the list so getCount returns 0 if the factory is queried after destruction.
        messages.clear();
    }
}
