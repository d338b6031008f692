/*
 * Loads the image and applies its tint for one ImageView. Tint settings live in TintInfo objects,
 * and applyImageTint is the single place they reach the drawable. It first tries the tint stored
 * on the view through ImageTints, using drawableTintInfo as a reusable scratch record. It falls
 * back to imageTintInfo, then backgroundTintInfo. loadFromAttributes reads the src, tint and
 * tintMode XML attributes and writes tint values through ImageTints. Each setter updates its
 * TintInfo and calls applyImageTint right away, so the drawable matches the latest settings.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageViewHelper {
	/**
	 * The view whose drawable is loaded, tinted and leveled; every method reads it, so it must be
	 * non-null.
	 */
	public final ImageView imageView;

	/**
	 * Scratch record that applyBackgroundTint refills on each call; it holds no state between
	 * calls.
	 */
	public TintInfo drawableTintInfo;
	/**
	 * Created lazily by the image tint setters; stays null until one of them runs, which makes
	 * both getters return null.
	 */
	public TintInfo imageTintInfo;
	public TintInfo backgroundTintInfo;
	/**
	 * Level stored by saveDrawableLevel and pushed back onto the current drawable by
	 * restoreDrawableLevel.
	 */
	public int drawableLevel = 0;

	/**
	 * Initialize the helper with the wrapping ImageView view
	 * @param imageView the {@link ImageView} that is being helped
	 */
	public ImageViewHelper (ImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * Sets the tint list for the image
	 */
	public void setImageTintList (@Nullable ColorStateList tintList) {
		if (imageTintInfo == null) {
			imageTintInfo = new TintInfo();
		}

		// The flag is set even when tintList is null, which records that a value was given
		// explicitly.
		imageTintInfo.tintList = tintList;
		imageTintInfo.hasTintList = true;

		applyImageTint();
	}

	/**
	 * Whether the background is not a ripple drawable
	 */
	public boolean hasNoRippleBackground () {
		Drawable background = imageView.getBackground();
		// Before API 21 RippleDrawable does not exist, so any background counts as non-ripple.
		return Build.VERSION.SDK_INT < 21 || !(background instanceof RippleDrawable);
	}

	/**
	 * Sets the tint mode for the image
	 */
	public void setImageTintMode (@Nullable PorterDuff.Mode tintMode) {
		if (imageTintInfo == null) {
			imageTintInfo = new TintInfo();
		}

		imageTintInfo.tintMode = tintMode;
		imageTintInfo.hasTintMode = true;

		applyImageTint();
	}

	/**
	 * Whether the tint set on the view is to be applied to the drawable first:
	 * always on API 21, above it only when a background tint info is set
	 */
	public final boolean hasImageTintMode () {
		// Worked cases: on API 19 this gives false, on API 21 true, and on API 28 true only when
		// backgroundTintInfo is non-null.
		return Build.VERSION.SDK_INT > 21 ? backgroundTintInfo != null : Build.VERSION.SDK_INT == 21;
	}

	/**
	 * Applies the tint set on the view to the given drawable.
	 * The return value specifies if the tint was applied.
	 */
	public final boolean applyBackgroundTint (@NonNull Drawable background) {
		if (drawableTintInfo == null) {
			drawableTintInfo = new TintInfo();
		}

		TintInfo info = drawableTintInfo;
		// The reset clears values from the previous call, so a tint removed from the view is not
		// applied again.
		info.reset();
		ColorStateList tintList = ImageTints.getTintList(imageView);
		if (tintList != null) {
			info.hasTintList = true;
			info.tintList = tintList;
		}

		PorterDuff.Mode tintMode = ImageTints.getTintMode(imageView);
		if (tintMode != null) {
			info.hasTintMode = true;
			info.tintMode = tintMode;
		}

		// Returns false when the view has neither a tint list nor a mode, which lets
		// applyImageTint use its own TintInfo.
		if (info.hasTintList || info.hasTintMode) {
			DrawableTintHelper.applyTint(background, info, imageView.getDrawableState());
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Load the image resource and it's attributes.
	 */
	public void loadFromAttributes (AttributeSet attrs, int defStyleAttr) {
		Context context = imageView.getContext();
		// Reads the ImageView attribute set with defStyleAttr and no default style resource; the
		// result must be recycled, which the finally block does.
		StyledAttributes attributes = StyledAttributes
				.obtainWithDefaults(context, attrs, StyleAttrs.imageViewAttrs, defStyleAttr, 0);

		ViewStyles.saveAttributes(imageView, imageView.getContext(), StyleAttrs.imageViewAttrs, attrs, attributes.getTypedArray(), defStyleAttr, 0);

		try {
			Drawable drawable = imageView.getDrawable();
			final int srcId;
			// The src attribute is used only when the view has no drawable yet; -1 is the
			// "attribute absent" default, so a missing src leaves the image empty.
			if (drawable == null && (srcId = attributes.getResourceId(StyleAttrs.srcAttr, -1)) != -1) {
				drawable = DrawableResources.getDrawable(imageView.getContext(), srcId);
				if (drawable != null) {
					imageView.setImageDrawable(drawable);
				}
			}

			if (drawable != null) {
				TextUtilsCompat.wrapForTint(drawable);
			}

			if (attributes.hasValue(StyleAttrs.tintAttr)) {
				ImageTints.setTintList(imageView, attributes.getColorStateList(StyleAttrs.tintAttr));
			}

			if (attributes.hasValue(StyleAttrs.tintModeAttr)) {
				// The tint mode is read with -1 as the fallback and null as the parse default when
				// the value cannot be mapped.
				ImageTints.setTintMode(imageView, TextUtilsCompat.parseTintMode(attributes.getIntOrDefault(StyleAttrs.tintModeAttr, -1), null));
			}
		} finally {
			// Recycling in finally releases the styled attributes even if drawable loading or tint
			// parsing throws.
			attributes.recycle();
		}
	}

	/**
	 * Wraps the current drawable for tinting and applies the tint; it does nothing when the view
	 * has no drawable.
	 */
	public void applyImageTint () {
		Drawable drawable = imageView.getDrawable();
		if (drawable != null) {
			TextUtilsCompat.wrapForTint(drawable);
		}

		// Short-circuiting matters here: applyBackgroundTint runs only when hasImageTintMode is
		// true. If it tints successfully, the helper's own TintInfo is skipped. For example, on
		// API 21 with a tint stored on the view, only that tint is applied.
		if (drawable != null && (!hasImageTintMode() || !applyBackgroundTint(drawable))) {
			if (imageTintInfo != null) {
				DrawableTintHelper.applyTint(drawable, imageTintInfo, imageView.getDrawableState());
			} else if (backgroundTintInfo != null) {
				DrawableTintHelper.applyTint(drawable, backgroundTintInfo, imageView.getDrawableState());
			}
		}

	}

	/**
	 * Call before the drawable is replaced, so restoreDrawableLevel can carry the level over to
	 * the new one.
	 */
	public void saveDrawableLevel (@NonNull Drawable drawable) {
		drawableLevel = drawable.getLevel();
	}

	public void restoreDrawableLevel () {
		// Without a drawable the saved level stays pending until a later call finds one.
		if (imageView.getDrawable() != null) {
			imageView.getDrawable().setLevel(drawableLevel);
		}
	}

	@Nullable
	public ColorStateList getImageTintList () {
		return imageTintInfo != null ? imageTintInfo.tintList : null;
	}

	@Nullable
	public PorterDuff.Mode getImageTintMode () {
		return imageTintInfo != null ? imageTintInfo.tintMode : null;
	}

	public void setImageResource (@DrawableRes int srcId) {
		// A resource id of 0 clears the image. If loading a non-zero id gives null, the view is
		// still set to null, and the tint is reapplied either way.
		if (srcId != 0) {
			Drawable d = DrawableResources.getDrawable(imageView.getContext(), srcId);
			if (d != null) {
				TextUtilsCompat.wrapForTint(d);
			}

			imageView.setImageDrawable(d);
		} else {
			imageView.setImageDrawable(null);
		}

		applyImageTint();
	}
}
