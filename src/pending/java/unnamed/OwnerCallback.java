/*
 * Consumer for a VideoRecorder. Mode 0 stores the received Uri as the recorder's output; any other
 * mode passes the object to handleEvent as a recording event.
 */
package unnamed;

import android.net.Uri;

public final class OwnerCallback implements ResultCallback2 {
    public final VideoRecorder owner;
    public final int mode;

    public OwnerCallback(VideoRecorder obj, int i) {
        mode = i;
        owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                owner.outputUri = (Uri)obj;
                return ;
            default:
                VideoRecorder.handleEvent(owner, (RecordingEvent)obj);
        }
    }
}
