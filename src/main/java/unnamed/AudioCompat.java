/*
 * Static pass-throughs to three audio platform calls: the input channel ranges and minimum channel
 * count of a codec's AudioCapabilities, and setting a Context on an AudioRecord.Builder. These
 * platform methods exist only on newer API levels, so callers reach them only after a version
 * check.
 */
package unnamed;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.util.Range;

public abstract class AudioCompat
{
  public static Range<Integer>[] getInputChannelCountRanges(MediaCodecInfo.AudioCapabilities paramAudioCapabilities)
  {
    return paramAudioCapabilities.getInputChannelCountRanges();
  }
  
  public static int getMinChannelCount(MediaCodecInfo.AudioCapabilities paramAudioCapabilities)
  {
    return paramAudioCapabilities.getMinInputChannelCount();
  }
  
  public static void setBuilderContext(AudioRecord.Builder paramBuilder, Context paramContext)
  {
    paramBuilder.setContext(paramContext);
  }
}
