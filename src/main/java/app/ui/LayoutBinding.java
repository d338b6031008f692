/*
 * Data-binding class for a card with a title, subtitle, icon and two buttons. The static inflate
 * methods inflate the card layout and pass the resulting view to Impl, which looks up each view by
 * id and stores it in the public final fields. No binding variables are declared, so the local
 * field count is 0.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.vallavio.game.twentyfortyenght.R;

public abstract class LayoutBinding extends NoVariableBinding {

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
        // Uses the default binding component from DefaultComponents.
        return inflate(inflater, root, attachToRoot, DefaultComponents.get());
    }

    @Deprecated
    public static LayoutBinding inflate(LayoutInflater inflater,
                                        ViewGroup root, boolean attachToRoot, Object component) {
        // LayoutInflater.inflate returns root itself when root is non-null and attachToRoot is
        // true, and Impl then searches that view's descendants for the ids.
        return Impl.bind(component, inflater.inflate(2131624016, root, attachToRoot));
    }

    /** Finds the card's views by id; the card binds no variables. */
    static final class Impl extends LayoutBinding {
        Impl(Object component, View root) {
            // positiveButton is taken from mode_how_to and negativeButton from mode_play; an id
            // that is not found leaves its field null.
            super(component, root, 0, (TextView) root.findViewById(R.id.mode_title),
                    (TextView) root.findViewById(R.id.mode_subtitle),
                    (MaterialButton) root.findViewById(R.id.mode_how_to),
                    (ImageView) root.findViewById(R.id.mode_icon),
                    (MaterialButton) root.findViewById(R.id.mode_play));
        }

        static LayoutBinding bind(Object component, View root) {
            return new Impl(component, root);
        }
    }
}
