/*
 * Inflates the challenge play layout and looks up its views by id into final fields, with no
 * observable variables (local field count 0). The layout's root must be a LinearLayout, because it
 * is cast to one for rootView.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

/**
 * Binding of a challenge level's screen: the toolbar, the moves-left title, the row of targets, the board
 * and the native-ad banner below it. It has no variables; the fragment fills the views itself.
 */
public class BaseGameBinding extends NoVariableBinding {
    public final LinearLayout scoresContainer;
    public final FrameLayout adContainer;
    public final AppBarLayout appBar;
    public final LinearLayout rootView;
    public final GridTileLayout board;
    public final TextView titleView;
    public final MaterialToolbar toolbar;

    public BaseGameBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout scoresContainer,
                           FrameLayout adContainer, AppBarLayout appBar, LinearLayout rootView,
                           GridTileLayout board, TextView titleView, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.scoresContainer = scoresContainer;
        this.adContainer = adContainer;
        this.appBar = appBar;
        this.rootView = rootView;
        this.board = board;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public static BaseGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root can be returned as it is. attachToParent
        // then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_challenge_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids do not match the field names: challenge_targets fills scoresContainer and
        // challenge_moves fills titleView; an id missing from the layout leaves its field null.
        return new BaseGameBinding(null, root, 0, root.findViewById(R.id.challenge_targets),
                root.findViewById(R.id.challenge_ad_container), root.findViewById(R.id.challenge_app_bar),
                (LinearLayout) root, root.findViewById(R.id.challenge_board), root.findViewById(R.id.challenge_moves),
                root.findViewById(R.id.challenge_toolbar));
    }
}
