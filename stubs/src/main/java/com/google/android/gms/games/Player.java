/**
 * Stand-in for Play Games (not the real library): the signed-in player.
 */
package com.google.android.gms.games;

import android.net.Uri;

public interface Player {

    String getDisplayName();

    /** The player's icon, or null when there is none (the stand-in's players have none). */
    Uri getIconImageUri();
}
