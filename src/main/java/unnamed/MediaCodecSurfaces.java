/*
 * Static helpers that create a persistent MediaCodec input surface and attach a given surface to a
 * codec as its input.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Surface;

public abstract class MediaCodecSurfaces {
  public static Surface createPersistentInputSurface() {
    return MediaCodec.createPersistentInputSurface();
  }

  public static void setInputSurface(MediaCodec codec, Surface surface) {
    codec.setInputSurface(surface);
  }
}
