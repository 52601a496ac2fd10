/*
 * Opens the file attached to a tapped message row. The mode picks the attachment kind, and the
 * row's current adapter position picks the message from the repository's items.
 * MessageHelper.buildPath turns that message into a file path, and the path goes to the main
 * activity's static instance only if the file exists. Modes 0 to 3 look in the documents directory
 * for pdf, ppt, doc and xls; mode 4 looks in the images directory for png, then gif; any other
 * mode looks in the videos directory for mp4. Nothing happens when the row is unbound, the file is
 * missing or there is no main activity.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

public final class AttachmentOpener implements Runnable {
    /**
     * Chooses the attachment kind in run. It is fixed at construction, so one instance only ever
     * opens one kind.
     */
    public final int mode;
    /**
     * Source of the message list. run reads items at the holder's position at run time, not at a
     * position captured when this object was created.
     */
    public final ContactRepository adapter;
    public final RecyclerView.ViewHolder holder;

    public AttachmentOpener(ContactRepository contactRepository, RecyclerView.ViewHolder viewHolder, int i) {
        mode = i;
        adapter = contactRepository;
        holder = viewHolder;
    }

    @Override
    public final void run() {
        // Every case repeats the same steps: position check, path build, existence check, open.
        // The cases differ only in directory, prefix, extension and the type string passed to
        // openAttachment.
        switch (mode) {
            case 0: {
                ContactRepository repository = adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                // getAdapterPosition returns -1 when the row is no longer bound, so this guard
                // keeps items.get from being called with an invalid index after a removal.
                if (viewHolder.getAdapterPosition() > -1) {
                    // The path starts with the documents directory plus "/o_", and
                    // MessageHelper.buildPath adds the rest from the message. For example, with
                    // "/docs" it begins "/docs/o_" and ends ".pdf".
                    StringBuilder builder = new StringBuilder().append(Constants.documentsDir).append("/o_");
                    String path = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), builder, ".pdf");
                    if (MessageHelper.fileExists(path)) {
                        // The static instance is read once into a local, so the null check and the
                        // call act on the same object even if the field changes between them.
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, path, "a_pdf");
                        }
                    }
                }
                return ;
            }
            case 1: {
                ContactRepository repository = adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentsDir).append("/o_");
                    String path = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), builder, ".ppt");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, path, "ppt");
                        }
                    }
                }
                return ;
            }
            case 2: {
                ContactRepository repository = adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentsDir).append("/o_");
                    String path = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), builder, ".doc");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, path, "word");
                        }
                    }
                }
                return ;
            }
            case 3: {
                ContactRepository repository = adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentsDir).append("/o_");
                    String path = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), builder, ".xls");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, path, "xls");
                        }
                    }
                }
                return ;
            }
            case 4: {
                ContactRepository repository = adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder();
                    String imagesDir = Constants.imagesDir;
                    StringBuilder pngBuilder = builder.append(imagesDir).append("/p_");
                    String pngPath = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), pngBuilder, ".png");
                    // The gif path gets its own builder rather than reusing the one already used
                    // for the png path; both paths share the images directory and the "/p_"
                    // prefix.
                    StringBuilder gifBuilder = AdLogHelper.buildAppended(imagesDir, "/p_");
                    String gifPath = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), gifBuilder, ".gif");
                    // PNG takes priority. The gif path is tried only when no png file exists, so a
                    // message with both files opens the png with type "image".
                    if (MessageHelper.fileExists(pngPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, pngPath, "image");
                        }
                    } else if (MessageHelper.fileExists(gifPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, gifPath, "gif");
                        }
                    }
                }
                return ;
            }
            // Any mode outside 0 to 4 ends up here, so an out-of-range mode tries to open a video
            // rather than doing nothing.
            default: {
                ContactRepository repository = adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() > -1) {
                    // Videos use their own directory and the "/v_" prefix. For example, a
                    // videosDir of "/vid" gives a path that starts "/vid/v_" and ends ".mp4".
                    StringBuilder builder = new StringBuilder().append(Constants.videosDir).append("/v_");
                    String path = MessageHelper.buildPath((AGMG_TextSMSModel) repository.items.get(viewHolder.getAdapterPosition()), builder, ".mp4");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.openAttachment(3, path, "video");
                        }
                    }
                }
            }
        }
    }
}
