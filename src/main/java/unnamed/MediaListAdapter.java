package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_SquareImageView;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Placeholder (the first-commit adapter is pending: its text lists need AdapterClickListener, which
 * needs the chips): its type 0, the MMS photo grid of the info sheets, copied from the first commit;
 * ClickHandler2 kind 15 reads its list and activity.
 */
public class MediaListAdapter extends RecyclerView.Adapter<ProfileViewHolder> {
    public final int type;
    public final Object host;
    public final Object data;

    public MediaListAdapter(FragmentActivity context, ArrayList arrayList) {
        super();
        this.type = 0;
        this.host = context;
        this.data = arrayList;
        LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return ((ArrayList) this.data).size();
    }

    @Override
    public final void onBindViewHolder(ProfileViewHolder imageViewHolder, int position) {
        Context context = (FragmentActivity) this.host;
        // 0 is the granted result. Without it the holder is left unbound, and a
        // recycled view keeps what it showed before.
        if (PermissionHelper.checkSelfPermission(context, "android.permission.READ_SMS") == 0) {
            Uri parse = Uri.parse("content://mms/part");
            ContentResolver baseResolver = context.getContentResolver();
            StringBuilder builder = new StringBuilder("mid=");
            int adapterPosition = imageViewHolder.getAdapterPosition();
            ArrayList items = (ArrayList) this.data;
            String selection = MessageHelper.buildSelection((AGMG_TextSMSModel) items.get(adapterPosition), builder);
            Cursor query = baseResolver.query(parse, null, selection, null, null);
            Objects.requireNonNull(query);
            if (query.moveToFirst()) {
                do {
                    String iD = query.getString(query.getColumnIndex("_id"));
                    String contentType = query.getString(query.getColumnIndex("ct"));
                    // Only these four image types are cached and shown.
                    if ("image/jpeg".equals(contentType) || "image/bmp".equals(contentType) || "image/jpg".equals(contentType) || "image/png".equals(contentType)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(Constants.cachePath);
                        sb.append("/p_");
                        String filePath = MessageHelper.buildFilePath((AGMG_TextSMSModel) items.get(imageViewHolder.getAdapterPosition()), sb, ".png");
                        if (!MessageHelper.fileExists(filePath)) {
                            MessageHelper.createFile(filePath);
                        }
                        // Copy only when the cache file is empty, so a rebind reuses the file.
                        if (new java.io.File(filePath).length() == 0) {
                            Uri uri = Uri.parse("content://mms/part/" + iD);
                            OutputStream outputStream = null;
                            InputStream inputStream = null;
                            try {
                                inputStream = context.getContentResolver().openInputStream(uri);
                                outputStream = new FileOutputStream(filePath);
                                byte[] buffer = new byte[1024];
                                if (inputStream != null) {
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read <= 0) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                }
                            } catch (IOException e) {
                                Log.d("Data", "getMmsImage: " + e.getMessage());
                            } finally {
                                try {
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    MessageHelper.logError(e, new StringBuilder("mgGetMmsImage: "), "AGMG_ProfileAdapter");
                                }
                            }
                        }
                        // Glide loads from the cache file, not from the content URI.
                        AGMG_SquareImageView image = imageViewHolder.itemView.findViewById(R.id.image);
                        Glide.with(context.getApplicationContext()).load(filePath).into(image);
                        image.setOnClickListener(new ClickHandler2(15, this, imageViewHolder));
                    }
                } while (query.moveToNext());
            }
            query.close();
        }
    }

    @Override
    public final ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ProfileViewHolder(itemView);
    }
}
