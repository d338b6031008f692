/*
 * Stateless singleton that HomeActivity installs as the bottom bar's reselect listener. It checks
 * that its item is non-null and does nothing else, so tapping the current tab does not run the
 * fragment switch again.
 */
package com.vallavio.game.twentyfortyenght.app;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.Preconditions2;
import app.ui.Strings;

// Reselecting the current tab does nothing
public final class ReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
   public static final ReselectListener INSTANCE = new ReselectListener();

   @Override
   public final void onNavigationItemReselected(MenuItem it) {
      Preconditions2.checkNotNullParameter(it, Strings.decode("GRg="));
   }
}
