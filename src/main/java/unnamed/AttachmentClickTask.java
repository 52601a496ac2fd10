/*
 * Runs the click action for one message row. When run executes, it reads the holder's adapter
 * position and takes the message at that index from the repository's items list. It then either
 * builds a file path for that message and passes it to
 * AGMG_MainActivity.instance.handleMessageContent with mode 3 and a type label, or passes the
 * message body with mode 2 and the label "text". The kind value is fixed at construction and picks
 * the directory, file prefix, extension and label, and many kinds share identical branches.
 * Nothing happens when the holder has no adapter position or the static activity instance is null,
 * and for file kinds also when fileExists returns false. The fields are final and run only reads
 * them, so a task holds no state between runs.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.model.AGMG_TextSMSModel;

/**
 * Hands the attachment (or the text body) of the message at the holder's position
 * to the main activity; {@code kind} selects which file type is looked up.
 */
public final class AttachmentClickTask implements Runnable {
    /**
     * Chooses the branch taken by run. Values 0 to 28 have their own cases, and any other value,
     * negative or above 28, goes to default and sends the message body as text.
     */
    public final int kind;
    /**
     * Supplies the items list that the holder's adapter position indexes into. The list is read
     * when run executes, not at construction, so the message used is whatever sits at that index
     * at click time.
     */
    public final ContactRepository owner;
    /**
     * Only getAdapterPosition is used, and only inside run. The position is looked up fresh in
     * each branch, so a row that moved since the task was created resolves to its current index.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * The int kind comes last, after the repository and the holder. Nothing is checked here, and
     * the fields are first dereferenced when run executes.
     */
    public AttachmentClickTask(ContactRepository contactRepository, RecyclerView.ViewHolder holder, int i) {
        this.kind = i;
        this.owner = contactRepository;
        this.holder = holder;
    }

    /**
     * Every case ends in its own return and handleMessageContent is called at most once per run.
     * File branches build and test the path before reading the activity instance. Text branches
     * read the instance first and the position second.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Kinds map to groups as follows: 0, 11 and 25 use .doc; 1, 2 and 20 use .ppt; 3, 5, 7 and
        // 13 use .3gp audio; 4, 21 and 26 use .pdf; 6, 14 and 18 use .xls; 8, 9 and 27 try PNG
        // then GIF; 10, 16, 17 and 23 use .text; 12, 24 and 28 use .mp4; 15, 19, 22 and default
        // send the body.
        switch (this.kind) {
            case 0: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is not
                // bound to an adapter item, for example after its item was removed. This check
                // keeps that -1 from being used as an index into items.
                if (holder.getAdapterPosition() > -1) {
                    // Office-type files, meaning .doc, .ppt, .pdf, .xls and .text, all share
                    // Constants.documentDir and the o_ prefix. Only the extension and the label
                    // passed on differ between them.
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    // The path is the directory, the prefix and whatever MessageHelper.buildPath
                    // appends for this item, followed by the extension. The extension here is
                    // ".doc" only; a ".docx" file under the same name would not be found.
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".doc");
                    // If the check fails, no other extension is tried and the click does nothing
                    // visible.
                    if (MessageHelper.fileExists(path)) {
                        // The activity is read from its static field at click time rather than
                        // stored in the task. A null value skips the call, but the path was still
                        // built and checked first.
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            // Mode 3 means the second argument is a file path. The text branches
                            // use mode 2 and pass the message body instead.
                            activity.handleMessageContent(3, path, "word");
                        }
                    }
                }
                // The switch has no break statements. Each block ends in return, and without it
                // control would run on into the next case's block.
                return;
            }
            // This case follows the same steps as case 0 but uses the .ppt extension and sends the
            // label "ppt".
            case 1: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".ppt");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "ppt");
                        }
                    }
                }
                return;
            }
            // Every step here matches case 1: the same directory, o_ prefix, .ppt extension and
            // "ppt" label.
            case 2: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".ppt");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "ppt");
                        }
                    }
                }
                return;
            }
            // Audio files come from Constants.audioDir with the a_ prefix and the .3gp extension
            // and are labelled "audio". Kinds 5, 7 and 13 repeat this branch unchanged.
            case 3: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.audioDir).append("/a_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".3gp");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "audio");
                        }
                    }
                }
                return;
            }
            // Worked example for kind 4 with the message at adapter position 2. items.get(2) goes
            // to buildPath with a builder holding documentDir followed by /o_ and the extension
            // .pdf. If fileExists accepts the result, the activity receives (3, path, "a_pdf").
            case 4: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".pdf");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_pdf");
                        }
                    }
                }
                return;
            }
            // This case behaves like case 3: the audioDir path with the a_ prefix, the .3gp
            // extension and the "audio" label.
            case 5: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.audioDir).append("/a_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".3gp");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "audio");
                        }
                    }
                }
                return;
            }
            // Spreadsheet files use documentDir, the o_ prefix and the .xls extension and are sent
            // as "xls". Kinds 14 and 18 do the same.
            case 6: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".xls");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "xls");
                        }
                    }
                }
                return;
            }
            // This case is another copy of the audio lookup from case 3, step for step.
            case 7: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.audioDir).append("/a_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".3gp");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "audio");
                        }
                    }
                }
                return;
            }
            // Image kinds build two candidate paths under Constants.imageDir with the p_ prefix,
            // one ending .png and one ending .gif. Both are built before either is checked, so
            // buildPath runs twice even when the PNG file exists.
            case 8: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    // imageDir is read once, so both candidate paths start from the same directory
                    // value.
                    String imageDir = Constants.imageDir;
                    StringBuilder pngBuilder = new StringBuilder().append(imageDir).append("/p_");
                    String pngPath = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), pngBuilder, ".png");
                    // The GIF path is built from a separate builder, not from pngBuilder.
                    // MessageHelper.buildPath receives a builder as an argument, so reusing pngBuilder
                    // could leave the PNG suffix or name in the GIF path.
                    StringBuilder gifBuilder = AdLogHelper.buildAppended(imageDir, "/p_");
                    // The message is fetched again by re-reading the adapter position, not by
                    // reusing the object from the PNG lookup.
                    String gifPath = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), gifBuilder, ".gif");
                    // The PNG is checked first and wins when both files exist, and it is reported
                    // as "image". The GIF is tried only when the PNG check fails and is reported
                    // as "gif". If neither check passes, nothing is called.
                    if (MessageHelper.fileExists(pngPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, pngPath, "image");
                        }
                    } else if (MessageHelper.fileExists(gifPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, gifPath, "gif");
                        }
                    }
                }
                return;
            }
            // This case repeats case 8 exactly, including the PNG-first order and the two separate
            // builders.
            case 9: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    String imageDir = Constants.imageDir;
                    StringBuilder pngBuilder = new StringBuilder().append(imageDir).append("/p_");
                    String pngPath = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), pngBuilder, ".png");
                    StringBuilder gifBuilder = AdLogHelper.buildAppended(imageDir, "/p_");
                    String gifPath = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), gifBuilder, ".gif");
                    if (MessageHelper.fileExists(pngPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, pngPath, "image");
                        }
                    } else if (MessageHelper.fileExists(gifPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, gifPath, "gif");
                        }
                    }
                }
                return;
            }
            // The extension passed here is the literal .text and the label is "a_text". Kinds 16,
            // 17 and 23 repeat this branch without change.
            case 10: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".text");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_text");
                        }
                    }
                }
                return;
            }
            // This case matches case 0: it looks up the .doc file under documentDir and sends it
            // as "word".
            case 11: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".doc");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "word");
                        }
                    }
                }
                return;
            }
            // Video files come from Constants.videoDir with the v_ prefix and the .mp4 extension
            // and are labelled "video". Kinds 24 and 28 are identical.
            case 12: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.videoDir).append("/v_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".mp4");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "video");
                        }
                    }
                }
                return;
            }
            // This is the last of the four audio kinds; it matches case 3 in every step.
            case 13: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.audioDir).append("/a_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".3gp");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "audio");
                        }
                    }
                }
                return;
            }
            // This case follows the spreadsheet lookup from case 6: the .xls extension and the
            // "xls" label.
            case 14: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".xls");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "xls");
                        }
                    }
                }
                return;
            }
            // This text branch involves no file, so no path is built and fileExists is never
            // called. Example: kind 15 on a holder at position 0 sends items.get(0).getBody() with
            // mode 2 and the label "text".
            case 15: {
                ContactRepository repository = this.owner;
                if (AGMG_MainActivity.instance != null) {
                    RecyclerView.ViewHolder holder = this.holder;
                    if (holder.getAdapterPosition() > -1) {
                        // The body is passed unchanged, with no check here for an empty or null
                        // value.
                        AGMG_MainActivity.instance.handleMessageContent(2, repository.items.get(holder.getAdapterPosition()).getBody(), "text");
                    }
                }
                return;
            }
            // This case is the same as case 10: the .text extension under documentDir, sent as
            // "a_text".
            case 16: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".text");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_text");
                        }
                    }
                }
                return;
            }
            // This is another copy of the .text lookup from case 10.
            case 17: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".text");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_text");
                        }
                    }
                }
                return;
            }
            // This case follows case 6: the .xls path under documentDir, sent as "xls" only when
            // fileExists accepts it.
            case 18: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".xls");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "xls");
                        }
                    }
                }
                return;
            }
            // This case follows the same body-as-text steps as case 15: it checks the instance
            // first, then the position, and sends mode 2.
            case 19: {
                ContactRepository repository = this.owner;
                if (AGMG_MainActivity.instance != null) {
                    RecyclerView.ViewHolder holder = this.holder;
                    if (holder.getAdapterPosition() > -1) {
                        AGMG_MainActivity.instance.handleMessageContent(2, repository.items.get(holder.getAdapterPosition()).getBody(), "text");
                    }
                }
                return;
            }
            // This case is the third .ppt kind, identical to cases 1 and 2.
            case 20: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".ppt");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "ppt");
                        }
                    }
                }
                return;
            }
            // This case follows case 4: the .pdf path under documentDir with the label "a_pdf".
            case 21: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".pdf");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_pdf");
                        }
                    }
                }
                return;
            }
            // This is one more body-as-text branch, matching cases 15 and 19 exactly.
            case 22: {
                ContactRepository repository = this.owner;
                if (AGMG_MainActivity.instance != null) {
                    RecyclerView.ViewHolder holder = this.holder;
                    if (holder.getAdapterPosition() > -1) {
                        AGMG_MainActivity.instance.handleMessageContent(2, repository.items.get(holder.getAdapterPosition()).getBody(), "text");
                    }
                }
                return;
            }
            // This is the fourth .text kind, with the same directory, prefix, extension and
            // "a_text" label as case 10.
            case 23: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".text");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_text");
                        }
                    }
                }
                return;
            }
            // This case follows the video lookup from case 12: videoDir, the v_ prefix, the .mp4
            // extension and the "video" label.
            case 24: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.videoDir).append("/v_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".mp4");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "video");
                        }
                    }
                }
                return;
            }
            // This is the third .doc kind, handled the same way as cases 0 and 11.
            case 25: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".doc");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "word");
                        }
                    }
                }
                return;
            }
            // This is the third .pdf kind, matching cases 4 and 21.
            case 26: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.documentDir).append("/o_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".pdf");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "a_pdf");
                        }
                    }
                }
                return;
            }
            // This case follows the image lookup from case 8, with both candidate paths built
            // first and the PNG preferred over the GIF.
            case 27: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    String imageDir = Constants.imageDir;
                    StringBuilder pngBuilder = new StringBuilder().append(imageDir).append("/p_");
                    String pngPath = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), pngBuilder, ".png");
                    StringBuilder gifBuilder = AdLogHelper.buildAppended(imageDir, "/p_");
                    String gifPath = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), gifBuilder, ".gif");
                    if (MessageHelper.fileExists(pngPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, pngPath, "image");
                        }
                    } else if (MessageHelper.fileExists(gifPath)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, gifPath, "gif");
                        }
                    }
                }
                return;
            }
            // This is the third video kind; it matches cases 12 and 24.
            case 28: {
                ContactRepository repository = this.owner;
                RecyclerView.ViewHolder holder = this.holder;
                if (holder.getAdapterPosition() > -1) {
                    StringBuilder builder = new StringBuilder().append(Constants.videoDir).append("/v_");
                    String path = MessageHelper.buildPath(repository.items.get(holder.getAdapterPosition()), builder, ".mp4");
                    if (MessageHelper.fileExists(path)) {
                        AGMG_MainActivity activity = AGMG_MainActivity.instance;
                        if (activity != null) {
                            activity.handleMessageContent(3, path, "video");
                        }
                    }
                }
                return;
            }
            // This branch catches every kind outside 0 to 28, so an unexpected value such as 29 or
            // -1 still sends the message body as text instead of doing nothing. It behaves exactly
            // like cases 15, 19 and 22.
            default: {
                ContactRepository repository = this.owner;
                if (AGMG_MainActivity.instance != null) {
                    RecyclerView.ViewHolder holder = this.holder;
                    // The instance was null-checked just above. The position check is still needed
                    // because an unbound holder reports -1.
                    if (holder.getAdapterPosition() > -1) {
                        AGMG_MainActivity.instance.handleMessageContent(2, repository.items.get(holder.getAdapterPosition()).getBody(), "text");
                    }
                }
                return;
            }
        }
    }
}
