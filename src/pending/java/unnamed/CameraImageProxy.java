/*
 * Adapts an android.media.Image to the ImageReader2 interface. Format, size, crop rectangle and
 * close pass straight through to the wrapped image. The plane wrappers and frame info are built
 * once in the constructor and returned as the same objects on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;

public final class CameraImageProxy implements ImageReader2 {

    public final android.media.Image image;
    /**
     * Built from the image's planes in their order; getPlanes returns this array itself, so any
     * change a caller makes to it is seen by every later caller.
     */
    public final CallbackHolder[] planes;

    public final ImageFrameInfo imageInfo;

    public CameraImageProxy(@NonNull android.media.Image image) {
        this.image = image;
        Image.Plane[] planeArray = image.getPlanes();
        if (planeArray != null) {
            planes = new CallbackHolder[planeArray.length];
            for (int i = 0; i < planeArray.length; i++) {
                planes[i] = new CallbackHolder(planeArray[i], 9);
            }
        } else {
            // A null plane array yields an empty array, so getPlanes never returns null.
            planes = new CallbackHolder[0];
        }
        // The timestamp is read once here and frozen; every proxy gets its own fresh identity
        // Matrix.
        imageInfo = new ImageFrameInfo(FrameTagBundle.DEFAULT, image.getTimestamp(),
                0, new Matrix());
    }

    @Override
    public final int getFormat() {
        return image.getFormat();
    }

    @Override
    public final int getHeight() {
        return image.getHeight();
    }

    @Override
    public final int getWidth() {
        return image.getWidth();
    }

    @NonNull
    @Override
    public final Rect getCropRect() {
        return image.getCropRect();
    }

    @Override
    public final void close() {
        // Closes only the wrapped image; the plane wrappers and frame info built earlier stay
        // referenced by this proxy.
        image.close();
    }

    @NonNull
    @Override
    public final CallbackHolder[] getPlanes() {
        return planes;
    }

    @NonNull
    @Override
    public final ImageProcessor getImageInfo() {
        return imageInfo;
    }

    @NonNull
    @Override
    public final android.media.Image getImage() {
        return image;
    }
}
