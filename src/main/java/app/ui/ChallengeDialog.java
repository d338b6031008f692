/*
 * Shows a dialog with a close button and a start button. Close dismisses the dialog and finishes
 * the host activity. Start loads ChallengeStore's challenge list on an IO thread, takes its first
 * entry on the main thread, opens ChallengeActivity for it and then dismisses. The dialog's style
 * is set in onCreate from the theme's alertDialogTheme attribute, and the pending list load is
 * disposed in onDestroyView.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.R;
import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatDialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Dialog that either starts a challenge or closes its activity.
 */
public final class ChallengeDialog extends AppCompatDialogFragment {
    public HashMap viewCache;
    /** The challenge list asked for by Start; dropped with the view. */
    public Disposable challengesRequest;
    
    @Override
    public View onCreateView(@org.jetbrains.annotations.NotNull()
    LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    ViewGroup container, @org.jetbrains.annotations.Nullable()
    Bundle bundle) {
        return inflater.inflate(2131623994, container, false);
    }
    
    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable()
    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedValue value = new TypedValue();
        Context context = requireContext();
        // Resolving with resolveRefs set to true leaves the referenced style id in resourceId.
        // setStyle has to run here, before the dialog is built, and style 0 is DialogFragment's
        // normal style.
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, value, true);
        setStyle(0, value.resourceId);
    }
    
    @Override
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    View view, @org.jetbrains.annotations.Nullable()
    Bundle bundle) {
        super.onViewCreated(view, bundle);
        View closeButton = view.findViewById(2131427762);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ChallengeDialog.this.dismiss();
                // Finishing the activity as well means that closing the dialog also leaves the
                // screen behind it.
                ChallengeDialog.this.requireActivity().finish();
            }
        });
        View startButton = view.findViewById(2131427804);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The list is read on an IO thread and handled on the main thread, where the
                // dialog is dismissed. The Disposable is kept so that onDestroyView can cancel a
                // load still in flight.
                challengesRequest = ChallengeStore.challenges.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<AdRequestParams>>() {
                    @Override
                    public final void accept(ArrayList<AdRequestParams> list) {
                        ChallengeDialog.this.launchChallenge(list.get(0));
                    }
                });
            }
        });
    }
    
    /**
     * Starts the challenge activity for the given challenge and closes this dialog.
     *
     * @param challengeParams the challenge parameters
     */
    public final void launchChallenge(AdRequestParams challengeParams) {
        ChallengeActivity.Companion companion = ChallengeActivity.Companion;
        Context context = requireContext();
        startActivity(companion.newIntent(context, challengeParams, false));
        // The dialog closes only after the challenge screen has been started.
        dismiss();
    }
    
    public void clearViewCache() {
        // viewCache may be null here, in which case there is nothing to clear.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request stays null until Start has been tapped.
        if (challengesRequest != null) {
            challengesRequest.dispose();
        }
        clearViewCache();
    }
    
    public ChallengeDialog() {
        super();
    }
}
