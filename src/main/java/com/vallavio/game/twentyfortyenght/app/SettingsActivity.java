/*
 * Hosts the settings screen, which runs on top of SignInActivity, whose onCreate runs before the
 * layout is set. It installs the toolbar as the action bar with an up arrow and places a
 * SettingsFragment in the container on first creation. It opens the options menu from the hardware
 * menu key on one device brand, and closes the screen from the up arrow.
 */
package com.vallavio.game.twentyfortyenght.app;

import android.view.KeyEvent;

import com.vallavio.game.twentyfortyenght.R;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.Preconditions2;
import app.ui.SettingsFragment;
import app.ui.SignInActivity;
import app.ui.Strings;
import kotlin.text.StringsKt;

public final class SettingsActivity extends SignInActivity {

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131623970);

        {
            final SettingsActivity activity = this;
            android.view.View findViewById = activity.findViewById(R.id.toolbar);
            Preconditions2.checkNotNullExpressionValue(findViewById, Strings.decrypt(""));

            // The cast assumes the toolbar view is an androidx Toolbar; any other view type would
            // throw ClassCastException here.
            activity.setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById);

            ActionBar actionBar = activity.getSupportActionBar();
            // getSupportActionBar can return null, so the up arrow is enabled only when an action
            // bar exists.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        // Runs only on a fresh start, because after recreation the FragmentManager restores the
        // fragment already in the container, and replacing it here would discard its restored
        // state.
        if (savedInstanceState == null) {
            final SettingsActivity activity = this;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Preconditions2.checkNotNullExpressionValue(supportFragmentManager, Strings.decrypt(""));

            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Preconditions2.checkNotNullExpressionValue(beginTransaction, Strings.decrypt(""));

            // replace removes whatever fragment the container holds before adding the new one,
            // under a tag from Strings.decrypt.
            beginTransaction.replace(R.id.container, new SettingsFragment(), Strings.decrypt(""));

            beginTransaction.commit();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        Preconditions2.checkNotNullParameter(event, Strings.decrypt(""));

        // Menu-key presses are consumed only when the device brand equals the string from
        // Strings.decrypt, ignoring case; for every other key or brand the superclass decides.
        // This pairs with onKeyUp, which opens the menu in the same case.
        return (keyCode == KeyEvent.KEYCODE_MENU && StringsKt.equals(Strings.decrypt(""), android.os.Build.BRAND, true))
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        Preconditions2.checkNotNullParameter(event, Strings.decrypt(""));

        // On release of the menu key on a matching brand, the options menu is opened directly and
        // the event is consumed, so the superclass never sees it.
        if (keyCode == KeyEvent.KEYCODE_MENU && StringsKt.equals(Strings.decrypt(""), android.os.Build.BRAND, true)) {
            openOptionsMenu();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        Preconditions2.checkNotNullParameter(item, Strings.decrypt(""));

        // The up arrow enabled in onCreate reports android.R.id.home, and finishing returns to
        // whichever activity lies below in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
