package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** {@link AppCompatImageView} as the base of the overflow menu button. */
public class BaseMenuButton extends AppCompatImageView {
    public BaseMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
