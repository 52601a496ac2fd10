/*
 * Repeats a group of earlier drawing contents several times, placing each copy with the repeater
 * transform at its index plus offset and fading it between the start and end opacity. The
 * constructor registers the copies, offset and transform animations with the layer and listens to
 * them, so any change invalidates the drawable. absorbContent must run before draw, getPath,
 * getBounds, setContents or key path resolution, because each of these uses the contents group it
 * creates. draw and getPath share one matrix field, and getPath rebuilds and returns the same path
 * object on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements ContentModel, KeyPathElement, PathContent, BoundsProvider, KeyPathProvider {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final DrawContext lottieDrawable;
    public final String name;
    public final BaseLayer layer;
    public final FloatAnimatable copies;
    public final FloatAnimatable offset;
    public final TransformAnimator transform;
    public final boolean hidden;
    public ContentGroup contents;

    public RepeaterContent(DrawContext lottieDrawable, BaseLayer layer, ShapeRepeaterData repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        name = repeater.name;
        hidden = repeater.hidden;
        copies = (FloatAnimatable) repeater.copies.createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);
        offset = (FloatAnimatable) ((AnimatableFloat) repeater.offset).createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);
        StaticTransformData transformAnimatable = (StaticTransformData) repeater.transform;
        this.transform = new TransformAnimator(transformAnimatable);
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        contents.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, ListenerContext callback) {
        // The transform gets the property first; only if it declines are the copies and offset
        // properties checked, and any other property is ignored.
        if (transform.applyValueCallback(colorFilter, callback)) {
            return;
        }

        if (colorFilter == LottieProperty.REPEATER_COPIES) {
            copies.setValueCallback(callback);
        } else if (colorFilter == LottieProperty.REPEATER_OFFSET) {
            offset.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        ContentUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
        for (int i = 0; i < this.contents.items.size(); i++) {
            ContentItem content = (ContentItem) this.contents.items.get(i);
            if (content instanceof KeyPathProvider) {
                ContentUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, (KeyPathProvider) content);
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyBoundsToChildren) {
        contents.getBounds(outBounds, parentMatrix, applyBoundsToChildren);
    }

    @Override
    public final void absorbContent(ListIterator contentsIterator) {
        // Done only once: takes over every content that precedes this one in the list.
        if (contents != null) {
            return;
        }
        // The iterator steps back until it has passed this repeater itself, so the next loop
        // collects only the entries before it.
        while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
        }

        ArrayList newContents = new ArrayList<>();
        // Each earlier item is removed from the shared list, so only this group still holds it;
        // walking backward collects items last to first, which the reverse below restores.
        while (contentsIterator.hasPrevious()) {
            newContents.add((ContentItem) contentsIterator.previous());
            contentsIterator.remove();
        }

        Collections.reverse(newContents);
        contents = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, newContents, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();

        TransformAnimator transformAnimatable = this.transform;
        // The opacities are divided by 100 to fall in 0..1; their product with parentAlpha is
        // truncated to an int for drawing.
        float startOpacity = (Float) transformAnimatable.startOpacity.getValue() / 100f;
        float endOpacity = (Float) transformAnimatable.endOpacity.getValue() / 100f;

        // Copies are drawn from the highest index down to 0, and the count is truncated: 3.7
        // copies draw indices 2, 1 and 0.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = this.matrix;
            matrix.set(parentMatrix);

            float m = (float) i;
            // Each copy's repeat matrix uses index plus offset, so an offset of 0.5 places copy 1
            // at repeat position 1.5. preConcat applies it before the parent matrix.
            matrix.preConcat(transformAnimatable.getMatrixForRepeat(m + offset));

            // The fade fraction is i / copies: with 4 copies, index 3 uses 0.75 and index 0 uses
            // 0, so index 0 gets the start opacity.
            float opacity = ContentUtils.lerp(startOpacity, endOpacity, m / copies) * parentAlpha;
            contents.draw(canvas, matrix, (int) ((opacity)));
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Path getPath() {
        // The group's path is fetched before the shared path is reset. Unlike draw, parentMatrix
        // and opacity are ignored, and each copy is added with only its repeat matrix at i +
        // offset.
        Path path = this.contents.getPath();
        this.path.reset();
        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();

        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = this.matrix;
            matrix.set(transform.getMatrixForRepeat(i + offset));
            this.path.addPath(path, matrix);
        }

        return this.path;
    }
}
