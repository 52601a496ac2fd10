/*
 * Walks JPEG segment headers until a frame header gives the size, reading only as far as that
 * header.
 */
package unnamed;

import com.lanmetor.messages.smstexting.model.AGMG_Dimension;

import java.io.IOException;
import java.util.InvalidPropertiesFormatException;

import okio.BufferedSource;

/** Reads a link-preview image's size from its header (ImageFetchFunction does PNG, BMP and GIF itself). */
public final class ImageDecoder2 {

    /** A JPEG's size: the height and width of its first start-of-frame segment. */
    public static AGMG_Dimension readJpegDimension(BufferedSource source) throws IOException {
        // The first two bytes must be the start-of-image marker; okio's readShort is big-endian,
        // like JPEG.
        if (source.readShort() != (short) 0xFFD8) {
            throw new InvalidPropertiesFormatException("not a JPEG");
        }
        while (true) {
            int marker = source.readShort() & 0xFFFF;
            // A segment's length counts its own two length bytes but not the marker.
            int length = source.readShort() & 0xFFFF;
            // SOF0-SOF15, except DHT (C4), JPG (C8) and DAC (CC)
            if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
                // Skips the sample precision byte; height precedes width in the header, while the
                // result takes width first.
                source.skip(1);
                int height = source.readShort() & 0xFFFF;
                int width = source.readShort() & 0xFFFF;
                return new AGMG_Dimension(width, height);
            }
            // Skips the payload, so a segment of length 16 leaves 14 bytes to skip. The loop ends
            // only at a frame header or when reading past the end throws.
            source.skip(length - 2);
        }
    }
}
