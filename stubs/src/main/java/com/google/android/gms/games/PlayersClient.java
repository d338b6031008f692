/**
 * Stand-in for Play Games (not the real library): the signed-in player, named after the
 * signed-in account, without an icon. Its task is complete at once.
 */
package com.google.android.gms.games;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        final String displayName = account.getDisplayName();
        return Tasks.forResult((Player) new Player() {
            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public Uri getIconImageUri() {
                return null;
            }
        });
    }
}
