/*
 * Looks up the challenge list's toolbar and RecyclerView once, in the constructor, and keeps them
 * as fields; inflate builds the binding from the fragment layout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.vallavio.game.twentyfortyenght.R;

/** Binding of the challenge list: the toolbar and, in a bottom sheet, the grid of levels. */
public final class ChallengeListBinding extends NoVariableBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public ChallengeListBinding(View root) {
        // Zero observed fields: this binding watches nothing and only holds its views.
        super((Object) null, root, 0);
        toolbar = root.findViewById(R.id.challenge_list_toolbar);
        recyclerView = root.findViewById(R.id.challenge_list);
    }

    public static ChallengeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then adds the root by hand, so the root gets the
        // parent's layout params either way and the returned binding wraps the same view.
        View root = inflater.inflate(R.layout.fragment_challenge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChallengeListBinding(root);
    }
}
