/*
 * Binds the main menu header layout to a MainMenuViewModel. It maps the layout's views into typed
 * fields, watches the model's game text and player image uri as LiveData, and routes clicks on the
 * player, leaderboards and achievements views back to the model. A change only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits, registers
 * the LiveData again where needed, and updates only the views that the set bits cover. Until
 * setViewModel is called, clicks and values never reach a model, because both paths skip their
 * work while the view model is null.
 */
package app.ui;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;
import com.vallavio.game.twentyfortyenght.view.SelectableLinearLayout;

public class GameBoardBindingImpl extends GameBoardBinding implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 5 to 13 are found by id, while 0 to 4
     * come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are located by id during mapBindings; each slot number must agree with
        // the cast of that slot in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_guideline, 5);
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
        sViewsWithIds.put(R.id.menu_tile, 8);
        sViewsWithIds.put(R.id.stellar_game_board, 9);
        sViewsWithIds.put(R.id.header_text, 10);
        sViewsWithIds.put(R.id.hint_tile, 11);
        sViewsWithIds.put(R.id.preview_tile, 12);
        sViewsWithIds.put(R.id.share_tile, 13);
    }

    public final LinearLayout mboundView0;
    /**
     * Built once in the constructor; each listener carries the source id that onClick switches on.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    /**
     * Bit 0x1 marks a game text change, 0x2 a uri change, 0x8 a new view model and 0x10 a full
     * rebind. The constructor's invalidateAll leaves only 0x10 set before the first pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a bindings array and hands that array to the main
     * constructor.
     */
    public GameBoardBindingImpl(BindingComponent bindingComponent, View view) {
        // 14 is the size of the bindings array, slots 0 through 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    public GameBoardBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields watched here: game at local id 0 and uri at local
        // id 1. The cast order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
                , (SelectableLinearLayout) bindings[4]
                , (SelectableLinearLayout) bindings[3]
                , (GridTileLayout) bindings[9]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (SelectableLinearLayout) bindings[12]
                , (SelectableLinearLayout) bindings[11]
                , (ImageView) bindings[1]
                , (SelectableLinearLayout) bindings[8]
                , (TextView) bindings[10]
                , (SelectableLinearLayout) bindings[13]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
        );
        // Clears the binding tags used while mapping, so the views' tags are free again.
        this.achievementsButton.setTag(null);
        this.leaderboardsButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerIcon.setTag(null);
        this.playerName.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 4);
        // Source ids: 4 is achievements, 2 the player name, 3 leaderboards and 1 the player icon.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        // Starts with every bit set to 0x10, so the first pass binds everything, including the
        // click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects every block of
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the game LiveData and 1 the uri, matching the registrations in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
        case 0 :
            return onGameChanged((LiveData<TextValue>) object, fieldId);
        case 1 :
            return onUriChanged((LiveData<Uri>) object, fieldId);
        }
        return false;
    }
    public final boolean onUriChanged(LiveData<Uri> uri, int fieldId) {
        // Field id 0 means the whole value changed; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 selects only the uri block and the image load in the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGameChanged(LiveData<TextValue> game, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 selects only the game block and the name text in the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainMenuViewModel viewModel = this.viewModel;
        LiveData<Uri> uri = null;
        LiveData<TextValue> game = null;
        TextValue gameGetValueViewModelGame2 = null;
        Uri uriGetValueViewModelUri2 = null;

        // 0x1b is 0x19 | 0x1a, so both LiveData reads are skipped when no bit relevant to either
        // is set.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is game 0x1, new view model 0x8 and full rebind 0x10. For example, a uri-only
            // change (0x2) skips this block and leaves the name text as it was.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.game
                    game = viewModel.getGame();
                }
                // Passing null when there is no view model drops the old registration.
                updateLiveDataRegistration(0, game);


                if (game != null) {
                    // read viewModel.game.getValue()
                    gameGetValueViewModelGame2 = game.getValue();
                }
            }
            // 0x1a is uri 0x2, new view model 0x8 and full rebind 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.uri
                    uri = viewModel.getUri();
                }
                // Registers the uri under local id 1, so its changes return through onFieldChange
                // case 1.
                updateLiveDataRegistration(1, uri);


                if (uri != null) {
                    // read viewModel.uri.getValue()
                    uriGetValueViewModelUri2 = uri.getValue();
                }
            }
        }

        // Listeners are set only on the initial pass, since they never depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.achievementsButton.setOnClickListener(mCallback1);
            this.leaderboardsButton.setOnClickListener(mCallback3);
            this.playerIcon.setOnClickListener(mCallback4);
            // Applied together with the listeners, so clipping is set once, on the first pass.
            ViewUtilsKt.setClipToOutlineEnabled(this.playerIcon, true);
            this.playerName.setOnClickListener(mCallback2);
        }
        // Uses the same bits as the uri block, so the image is reloaded only when the uri value
        // may have changed; a drawable is also looked up from the icon's context on each such
        // pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The uri value may be null when there is no view model or no value.
            ViewUtilsKt.loadImage(this.playerIcon, uriGetValueViewModelUri2, DrawableResources.getDrawable(playerIcon.getContext(), 2131230914));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null game value is handed on as it is, and what is shown then is up to
            // setTextOrDefault.
            ViewUtilsKt.setTextOrDefault(this.playerName, gameGetValueViewModelGame2);
        }
    }

    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        // Clicks that arrive before setViewModel do nothing.
        MainMenuViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // The player icon (1) and the player name (2) both lead to onPlayerClick; each case checks
        // for a null model on its own.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayerClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayerClick();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLeaderboardsClick();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAchievementsClick();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the view model's variable id, the one setViewModel announces
        if (7 == variableId) {
            // Returning true tells the caller the variable was taken; any other id returns false.
            setViewModel((MainMenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainMenuViewModel ViewModel) {
        // The field is written before the flag is set, so the pass requested below reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches both the 0x19 and 0x1a masks, so both LiveData fields are registered
            // again from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of variable 7 before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
