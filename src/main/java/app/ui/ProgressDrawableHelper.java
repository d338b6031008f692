/*
 * Rebuilds a progress bar's drawables so that any bitmap inside them is painted as a horizontally
 * repeating rounded shape. initFromAttributes reads the two drawables named in ATTRS, passes the
 * indeterminate one to tileAnimationDrawable and the progress one to tileDrawable, then installs
 * the results on the bar. tileDrawable walks the drawable tree recursively, and the first bitmap
 * it meets is kept in firstBitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressDrawableHelper {

   


    public final ProgressBar progressBar;

    public ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final Shape createRoundRectShape() {
        // The eight radii give an x and y radius of 5 to each of the four corners, and the two
        // nulls mean no inner inset, so the shape is a filled rounded rectangle.
        return new RoundRectShape(new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F}, null, null);
    }

    public void initFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indices 0 and 1 below follow the order of ATTRS, where 0 is indeterminateDrawable and 1
        // is progressDrawable.
        StyledAttributes attributes = StyledAttributes.obtainWithDefaults(this.progressBar.getContext(), attrs, ATTRS, defStyleAttr, 0);
        Drawable indeterminate = attributes.getAnimatedDrawable(0);
        if (indeterminate != null)
            this.progressBar.setIndeterminateDrawable(tileAnimationDrawable(indeterminate));
        Drawable progress = attributes.getAnimatedDrawable(1);
        if (progress != null) {
            this.progressBar.setProgressDrawable(this.tileDrawable(progress, false));
        }

        attributes.recycle();
    }
    /**
     * This is set once, from the first BitmapDrawable met on this helper, and is never cleared, so
     * later calls keep the earlier bitmap.
     */
    public Bitmap firstBitmap;

    public Bitmap getFirstBitmap() {
        return this.firstBitmap;
    }

    // Replaces bitmaps with repeating rounded shapes; clip wraps them so the progress level crops them
    public Drawable tileDrawable(Drawable drawable, boolean clip) {
        Drawable out = drawable;

        Drawable child;
        Drawable newChild;
        if (drawable instanceof WrappedDrawable) {

                // A wrapper is changed in place and the same wrapper is returned, with the
                // caller's clip flag passed down. A wrapper with no child is left alone.
                child = ((WrappedDrawable) drawable).getWrappedDrawable();
                if (child != null) {
                    newChild = this.tileDrawable(child, clip);
                    ((WrappedDrawable) drawable).setWrappedDrawable(newChild);
                }

        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = ((LayerDrawable) drawable).getNumberOfLayers();
            Drawable[] layers = new Drawable[numberOfLayers];

            int i;
            int id;
            for (i = 0; i < numberOfLayers; ++i) {
                id = layerDrawable.getId(i);
                // Each layer's clip flag comes only from its own id and not from the caller's
                // flag. A layer whose id is 16908301 or 16908303 is clipped, and a layer with any
                // other id is not.
                out = this.tileDrawable(layerDrawable.getDrawable(i), id == 16908301 || id == 16908303);
                layers[i] = out;
            }

            // A new LayerDrawable is built instead of editing the old one, so the ids must be
            // copied onto it for lookups by layer id to keep working.
            LayerDrawable newLayerDrawable = new LayerDrawable(layers);
            i = 0;

            for (; i < numberOfLayers; ++i) {
                newLayerDrawable.setId(i, layerDrawable.getId(i));
                // The layer gravity, size and inset setters exist only from API 23, so older
                // releases carry over only the ids.
                if (Build.VERSION.SDK_INT >= 23)
                    LayerCompat.copyLayerProperties(layerDrawable, newLayerDrawable, i);
            }

            out = newLayerDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (this.firstBitmap == null) {
                this.firstBitmap = bitmap;
            }

            child = (Drawable) (new ShapeDrawable(this.createRoundRectShape()));
            newChild = child;

            // REPEAT tiles the bitmap along the width, while CLAMP stretches its edge pixels
            // vertically, so a short bitmap fills a taller bar.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            ((ShapeDrawable) child).getPaint().setShader((Shader) shader);
            ((ShapeDrawable) newChild).getPaint().setColorFilter(((BitmapDrawable) drawable).getPaint().getColorFilter());
            if (clip) {
                // Left gravity with horizontal clipping reveals the shape from the left edge, so
                // level 5000 shows the left half.
                out = (Drawable) (new ClipDrawable(newChild, Gravity.LEFT, ClipDrawable.HORIZONTAL));
            } else {
                out = (Drawable) newChild;
            }
        }

        return (Drawable) out;
    }

    public final Drawable tileAnimationDrawable(Drawable drawable) {
        Drawable out = drawable;
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            int numFrames = ((AnimationDrawable) drawable).getNumberOfFrames();
            AnimationDrawable newAnimation = new AnimationDrawable();
            newAnimation.setOneShot(animationDrawable.isOneShot());
            for (int i = 0; i < numFrames; ++i) {
                // Each frame is tiled with clip on and then set to level 10000, the top of the
                // ClipDrawable range, so that a clipped frame shows its full width.
                Drawable frame = this.tileDrawable(animationDrawable.getFrame(i), true);
                frame.setLevel(10000);
                   newAnimation.addFrame(frame, animationDrawable.getDuration(i));
            }

            newAnimation.setLevel(10000);
            out = (Drawable) newAnimation;
        }

        return (Drawable) out;
    }



    static {
        int[] attrs = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};


        ATTRS = attrs;
    }

    public static final int[] ATTRS;
    public static class LayerCompat {

        /**
         * Copies one layer's gravity, width, height and six insets from source to target. It uses
         * API 23 methods, so callers must check the SDK level first.
         */
        public static void copyLayerProperties(LayerDrawable source, LayerDrawable target, int index) {
            target.setLayerGravity(index, source.getLayerGravity(index));
            target.setLayerWidth(index, source.getLayerWidth(index));
            target.setLayerHeight(index, source.getLayerHeight(index));
            target.setLayerInsetLeft(index, source.getLayerInsetLeft(index));
            target.setLayerInsetRight(index, source.getLayerInsetRight(index));
            target.setLayerInsetTop(index, source.getLayerInsetTop(index));
            target.setLayerInsetBottom(index, source.getLayerInsetBottom(index));
            target.setLayerInsetStart(index, source.getLayerInsetStart(index));
            target.setLayerInsetEnd(index, source.getLayerInsetEnd(index));
        }
    }
}
