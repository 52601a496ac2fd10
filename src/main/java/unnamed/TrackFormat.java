/*
 * Describes a media track by its int type, MIME type and MediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

public interface TrackFormat {

    int getTrackType();

    String getMimeType();

    MediaFormat getFormat();

}
