package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LayoutBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final MaterialButton positiveButton;

    public final ImageView iconView;

    public final MaterialButton negativeButton;

    public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView titleView, TextView subtitleView, MaterialButton positiveButton, ImageView iconView,
                         MaterialButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.negativeButton = negativeButton;
    }

    public static LayoutBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DefaultComponents.get());
    }

    @Deprecated
    public static LayoutBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131624016, root, attachToRoot, component);
    }
}
