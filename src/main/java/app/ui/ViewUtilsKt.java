/*
 * Static view helpers that each reject a null view through Preconditions2 first, then set outline
 * clipping, an image, text, a theme background color or visibility, with a fallback where the
 * given value may be null.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.images.ImageManager;

public final class ViewUtilsKt {

	public static final void setClipToOutlineEnabled(View $this$withFirst, boolean clip) {
		Preconditions2.checkNotNullParameter($this$withFirst, Strings.decode(""));
		$this$withFirst.setClipToOutline(clip);
		// The outline provider is cleared when clipping is turned off.
		$this$withFirst.setOutlineProvider(clip ? OutlineProviders.DEFAULT : null);
	}

	public static final void loadImage(ImageView $this$withFirst, Uri uri, Drawable placeholder) {
		Preconditions2.checkNotNullParameter($this$withFirst, Strings.decode(""));
		Drawable fallback = placeholder;
		// A null uri shows the placeholder, or a resource drawable when none was given; otherwise
		// ImageManager loads the uri into the view.
		if (placeholder == null) {
			fallback = DrawableResources.getDrawable($this$withFirst.getContext(), 2131230904);
		}
		if (uri == null) {
			$this$withFirst.setImageDrawable(fallback);
		} else {
			ImageManager.create($this$withFirst.getContext()).loadImage($this$withFirst, uri);
		}
	}

	public static final void setTextOrDefault(TextView $this$withFirst, TextValue text) {
		Preconditions2.checkNotNullParameter($this$withFirst, Strings.decode(""));
		// A null text shows a string resource instead.
		$this$withFirst.setText(text == null ? $this$withFirst.getContext().getString(2131951949) : text.getValue());
	}

	public static final void setThemedBackgroundColor(View $this$withFirst, int colorId) {
		Preconditions2.checkNotNullParameter($this$withFirst, Strings.decode(""));
		$this$withFirst.setBackgroundColor(ViewUtils.getViewThemeColor($this$withFirst, colorId, 0));
	}

	public static final void setViewVisibility(View $this$withFirst, boolean goneWhenTrue) {
		Preconditions2.checkNotNullParameter($this$withFirst, Strings.decode(""));
		// true gives 4 (INVISIBLE) and false gives 0 (VISIBLE), so the view keeps its layout space
		// whatever the parameter name says.
		$this$withFirst.setVisibility((goneWhenTrue ? 1 : 0) != 0 ? 4 : 0);
	}
}
