/*
 * Binds the challenge result layout, whose views are looked up by id once in the constructor.
 * setWon stores the outcome and rebinds at once, switching the title, message, confirm label, icon
 * and celebration animation between the won and lost resources. The ad container and the close and
 * cancel buttons are only exposed here, and callers fill or wire them.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.vallavio.game.twentyfortyenght.R;

/**
 * Binding of a challenge level's result: won shows the celebration and "next level", lost shows "try
 * again". Below sits the native ad.
 */
public final class DialogAdBinding extends NoVariableBinding {
    public final FrameLayout adContainer;
    public final Button confirmButton;
    public final View closeButton;
    public final Button cancelButton;
    public final LottieAnimationView animationView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    /**
     * The default is false, but no view changes until setWon first runs executeBindings.
     */
    public boolean won;

    public DialogAdBinding(View root) {
        super((Object) null, root, 0);
        adContainer = root.findViewById(R.id.result_ad_container);
        confirmButton = root.findViewById(R.id.result_confirm);
        closeButton = root.findViewById(R.id.result_close);
        cancelButton = root.findViewById(R.id.result_cancel);
        animationView = root.findViewById(R.id.result_animation);
        iconView = root.findViewById(R.id.result_icon);
        titleView = root.findViewById(R.id.result_title);
        messageView = root.findViewById(R.id.result_message);
    }

    public static DialogAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and added to the parent by hand, so the same
        // root is bound whichever way it is attached.
        View root = inflater.inflate(R.layout.fragment_challenge_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogAdBinding(root);
    }

    /** True when the level was won. */
    public final void setWon(boolean won) {
        this.won = won;
        // Rebinding happens synchronously, so the views show the new outcome as soon as this
        // returns.
        executeBindings();
    }

    public final boolean isWon() {
        return won;
    }

    @Override
    protected void executeBindings() {
        titleView.setText(won ? R.string.challenge_result_won : R.string.challenge_result_lost);
        messageView.setText(won ? R.string.challenge_result_won_message : R.string.challenge_result_lost_message);
        confirmButton.setText(won ? R.string.challenge_next_level : R.string.challenge_retry);
        iconView.setImageResource(won ? R.drawable.challenge_result_won_icon : R.drawable.challenge_result_lost_icon);
        // When the level is lost, for example with won false, the animation is GONE and takes no
        // layout space, the confirm button reads retry and the lost icon is shown.
        animationView.setVisibility(won ? View.VISIBLE : View.GONE);
    }
}
