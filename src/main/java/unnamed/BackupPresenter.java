package unnamed;

/** Work posted to the UI thread by a dialog handler; kind 1 starts the contacts backup. */
public final class BackupPresenter implements Runnable {
    public final Object handler;
    public final Object arg;
    public final int kind;
    public final boolean flag;

    public BackupPresenter(Object handler, Object arg, int kind, boolean flag) {
        this.handler = handler;
        this.arg = arg;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                new ContactsBackupTask(this, ((DialogClickHandler) handler).context).execute();
                return;
            default:
        }
    }
}
