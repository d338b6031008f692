/*
 * Handles clicks on the game toolbar's menu. The item with id 1, which ChallengePlayFragment adds
 * in onViewCreated, opens SettingsActivity from the toolbar's context.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.vallavio.game.twentyfortyenght.app.SettingsActivity;
import com.google.android.material.appbar.MaterialToolbar;

public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final MaterialToolbar toolbar;
    public final ChallengePlayFragment fragment;
    public final View view;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Preconditions2.checkExpressionValueIsNotNull(item, Strings.decode("GRg="));
        switch (item.getItemId()) {
            case 1:
                fragment.startActivity(new Intent(toolbar.getContext(), SettingsActivity.class));
                break;
            default:
                break;
        }
        // Returning true for every item, matched or not, marks each click as consumed.
        return true;
    }

    public MenuClickListener(MaterialToolbar toolbar, ChallengePlayFragment fragment, View view) {
        this.toolbar = toolbar;
        this.fragment = fragment;
        this.view = view;
    }
}
