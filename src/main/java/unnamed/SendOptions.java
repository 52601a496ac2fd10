package unnamed;

public final class SendOptions {
    public boolean enabled, finished, visible, locked, ignored;
    public String label, summary, level, category, tag, note, extra;
    public int maxRetries, priority;

    /**
     * A priority of -1 means none is set, and setPriority(null) restores it. Retries default to 3.
     */
    public SendOptions() {
        label = "";
        summary = "";
        level = "0";
        category = "";
        tag = "";
        note = "";
        enabled = true;
        finished = false;
        visible = false;
        locked = false;
        ignored = false;
        extra = "";
        maxRetries = 3;
        priority = -1;
    }
    public final void setPriority(Integer value) {
        if (value == null)
            this.priority = -1;
        else this.priority = value;
    }
    public final void markDone() {
        this.finished = true;
    }

}
