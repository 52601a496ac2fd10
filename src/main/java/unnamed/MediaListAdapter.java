/*
 * RecyclerView adapter with three display modes, fixed per instance by type: mode 0 shows images
 * from the MMS parts of each message in an ArrayList of AGMG_TextSMSModel, mode 1 shows the
 * strings of an ArrayList, and any other value shows the entries of a String[]. getItemCount,
 * onCreateViewHolder and onBindViewHolder each switch on the same type, so the holder built for a
 * mode is the one cast when binding. In mode 0, binding queries the MMS part provider for the
 * row's message, copies each image part into a cache file when needed, and loads that file with
 * Glide. Modes 1 and others set text and attach an AdapterClickListener carrying the position and
 * mode.
 */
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

import com.lanmetor.messages.smstexting.R;
import com.lanmetor.messages.smstexting.customwidget.AGMG_SquareImageView;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * Selects the mode; data and host must have the runtime types each switch casts them to, or
     * binding and counting throw ClassCastException.
     */
    public final int type;
    /**
     * Cast to FragmentActivity in mode 0 for permissions, the content resolver and Glide; the
     * two-argument constructor stores the activity here and the three-argument one stores the
     * TextSink listener.
     */
    public final Object host;
    public final Object data;

    /**
     * Used for modes 1 and above, where the listener is kept as host and type chooses between
     * ArrayList and String[] data.
     */
    public MediaListAdapter(Object data, TextSink listener, int type) {
        super();
        this.type = type;
        this.data = data;
        this.host = listener;
    }

    @Override
    public final int getItemCount() {
        // For example, a String[] of 3 entries in a mode other than 0 or 1 gives 3 rows.
        switch (this.type) {
            case 0:
                return ((ArrayList) this.data).size();
            case 1:
                return ((ArrayList) this.data).size();
            default:
                return ((String[]) this.data).length;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure, checked or not, is passed to rethrow so it propagates unchanged out of this
        // method.
        try {
            switch (this.type) {
                case 0:
                    ProfileViewHolder imageViewHolder = (ProfileViewHolder) holder;
                    Context context = (FragmentActivity) this.host;
                    // A result of 0 means READ_SMS is granted; without it nothing is bound and the
                    // row keeps whatever its recycled view already shows.
                    if (PermissionHelper.checkSelfPermission(context, "android.permission.READ_SMS") == 0) {
                        Uri parse = Uri.parse("content://mms/part");
                        ContentResolver baseResolver = context.getContentResolver();
                        // MessageHelper.buildSelection turns this "mid=" prefix and the row's
                        // message into the provider selection, so only parts of that message are
                        // returned.
                        StringBuilder builder = new StringBuilder("mid=");
                        int adapterPosition = imageViewHolder.getAdapterPosition();
                        ArrayList items = (ArrayList) this.data;
                        String selection = MessageHelper.buildSelection((AGMG_TextSMSModel) items.get(adapterPosition), builder);
                        Cursor query = baseResolver.query(parse, null, selection, null, null);
                        // A null cursor throws here, and the catch below rethrows it to the
                        // caller.
                        Objects.requireNonNull(query);
                        if (query.moveToFirst()) {
                            do {
                                String iD = query.getString(query.getColumnIndex("_id"));
                                String contentType = query.getString(query.getColumnIndex("ct"));
                                // Only these four image types are copied and shown; every other
                                // part of the message is skipped.
                                if ("image/jpeg".equals(contentType) || "image/bmp".equals(contentType) || "image/jpg".equals(contentType) || "image/png".equals(contentType)) {
                                    // The cache path is cachePath + "/p_" + what
                                    // MessageHelper.buildFilePath adds from the message + ".png";
                                    // the part id is not used, so each image part of the same
                                    // message maps to the same file.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(Constants.cachePath);
                                    sb.append("/p_");
                                    String filePath = MessageHelper.buildFilePath((AGMG_TextSMSModel) items.get(imageViewHolder.getAdapterPosition()), sb, ".png");
                                    if (!MessageHelper.fileExists(filePath)) {
                                        MessageHelper.createFile(filePath);
                                    }
                                    // The copy runs only when BundleUtils.isValidFile rejects the
                                    // cached file, so a file that passes is reused without reading
                                    // the provider again.
                                    if (!BundleUtils.isValidFile(filePath)) {
                                        // Copy the MMS image part into the cache file
                                        Uri uri = Uri.parse("content://mms/part/" + iD);
                                        OutputStream outputStream = null;
                                        InputStream inputStream = null;
                                        try {
                                            inputStream = context.getContentResolver().openInputStream(uri);
                                            outputStream = new FileOutputStream(filePath);
                                            // Copies in 1 KB chunks; read returns -1 at end of
                                            // stream, which the <= 0 test treats as done.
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
                                    // Loading through the application context keeps the Glide
                                    // request from depending on the activity's lifecycle.
                                    com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context.getApplicationContext()).load(filePath);
                                    ObjectDispatcher binding = imageViewHolder.binding;
                                    request.into((AGMG_SquareImageView) binding.target);
                                    // Clicking the image is handled by ClickHandler2, which
                                    // receives this adapter and the holder.
                                    ClickHandler2 clickHandler = new ClickHandler2(15, this, imageViewHolder);
                                    ((AGMG_SquareImageView) binding.target).setOnClickListener(clickHandler);
                                }
                            } while (query.moveToNext());
                        }
                        // Closed only after every part row has been visited.
                        query.close();
                    }
                    break;
                // Mode 1 shows the ArrayList string at position and passes that position with mode
                // 1 to the click listener.
                case 1:
                    ItemViewHolder6 itemViewHolder6 = (ItemViewHolder6) holder;
                    ((MaterialTextView) itemViewHolder6.binding.textView).setText((CharSequence) ((ArrayList) this.data).get(position));
                    itemViewHolder6.itemView.setOnClickListener(new AdapterClickListener(this, itemViewHolder6, position, 1));
                    break;
                // Any other mode reads the String[] entry at position and passes mode 2 to the
                // click listener.
                default:
                    ItemViewHolder7 itemViewHolder7 = (ItemViewHolder7) holder;
                    ((MaterialTextView) itemViewHolder7.content.textView).setText(((String[]) this.data)[position]);
                    itemViewHolder7.itemView.setOnClickListener(new AdapterClickListener(this, itemViewHolder7, position, 2));
                    break;
            }
        } catch (Throwable th3) {
            // rethrow always throws, so the throw here only satisfies the compiler.
            throw rethrow(th3);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                // Mode 0 inflates item_photo unattached; its root must be a
                // CircularRevealLinearLayout, since it is cast below.
                View itemView = MessageHelper.inflateItem(parent, R.layout.item_photo, parent, false);
                AGMG_SquareImageView imageView = (AGMG_SquareImageView) ViewFinder.findView(itemView, com.karumi.dexter.R.id.image);
                // Fails at creation with the resource name of the missing image view instead of
                // failing later during binding.
                if (imageView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(com.karumi.dexter.R.id.image)));
                }
                CircularRevealLinearLayout circularRevealLinearLayout = (CircularRevealLinearLayout) itemView;
                ObjectDispatcher imageViewBinding = new ObjectDispatcher(circularRevealLinearLayout, imageView);
                ProfileViewHolder profileViewHolder = new ProfileViewHolder(circularRevealLinearLayout);
                profileViewHolder.binding = imageViewBinding;
                return profileViewHolder;
            case 1:
                // Modes 1 and above use the same Network2 binding and differ only in the holder
                // class.
                Network2 simpleTextBinding = Network2.inflate(LayoutInflater.from(parent.getContext()), parent);
                ItemViewHolder6 holder = new ItemViewHolder6((CircularRevealLinearLayout) simpleTextBinding.root);
                holder.binding = simpleTextBinding;
                return holder;
            default:
                Network2 itemElementBinding = Network2.inflate(LayoutInflater.from(parent.getContext()), parent);
                ItemViewHolder7 holder2 = new ItemViewHolder7((CircularRevealLinearLayout) itemElementBinding.root);
                holder2.content = itemElementBinding;
                return holder2;
        }
    }

    /**
     * Builds a mode 0 adapter; the LayoutInflater obtained here is not kept.
     */
    public MediaListAdapter(FragmentActivity context, ArrayList arrayList) {
        super();
        this.type = 0;
        this.host = context;
        this.data = arrayList;
        LayoutInflater.from(context);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so a checked exception leaves without being
        // wrapped or declared.
        throw (T) thrown;
    }
}
