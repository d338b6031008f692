/*
 * Hosts one game screen. onCreate reads a BoardRule from a serializable intent extra and applies
 * the theme it yields to the application and the activity before super.onCreate. It then adds a
 * ClassicFragment under a fixed tag, with the rule's name and a what's-new flag as arguments. The
 * key handlers send the menu key, on a matching device brand, to the options menu. Other key-ups
 * go to the tagged fragment's moveByKey, falling back to the default handling when that returns
 * false.
 */
package com.vallavio.game.twentyfortyenght.app;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import dagger.android.support.DaggerAppCompatActivity;
import app.ui.BoardRule;
import app.ui.ClassicFragment;
import app.ui.PreferenceStore;
import app.ui.Preconditions2;
import app.ui.Strings;
import kotlin.text.StringsKt;

public final class GameActivity extends DaggerAppCompatActivity {
   /**
    * Set from the intent extra at the start of onCreate, and every later read is null-checked
    * before use.
    */
   public BoardRule theme;

   @Override
   public void onCreate(Bundle state) {
      // A missing extra throws at once, so the activity cannot get past this point without a rule.
      Object extra = this.getIntent().getSerializableExtra(Strings.decode(""));
      if (extra == null) {
         throw new NullPointerException(Strings.decode(""));
      } else {
         this.theme = (BoardRule)extra;
         // The same migrateLegacyPrefs result feeds both getScore calls, so the application and
         // the activity receive the same theme resource.
         boolean migrated = PreferenceStore.migrateLegacyPrefs();
         Application application = this.getApplication();
         BoardRule currentTheme = this.theme;
         if (currentTheme == null) {
            Preconditions2.throwUninitialized(Strings.decode(""));
            throw null;
         } else {
            application.setTheme(currentTheme.getScore(migrated));
            currentTheme = this.theme;
            if (currentTheme == null) {
               Preconditions2.throwUninitialized(Strings.decode(""));
               throw null;
            } else {
               // setTheme has to come before super.onCreate so that restored fragments and any
               // views inflated afterwards use this theme.
               this.setTheme(currentTheme.getScore(migrated));
               super.onCreate(state);
               // Drop the fragment restored by the system, with its game-over dialog; a fresh one is added below
               if (state != null) {
                  // This lookup uses the same tag as the add further down, so it finds the
                  // fragment left by the previous instance.
                  Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(Strings.decode("b20"));
                  if (fragment != null) {
                     FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                     transaction.remove(fragment);
                     Fragment dialog = this.getSupportFragmentManager().findFragmentByTag(Strings.decode("b21"));
                     if (dialog != null) {
                        transaction.remove(dialog);
                     }
                     transaction.commit();
                  }
               }

               // The flag is honoured only on a fresh start; after recreation the state is
               // non-null, so it is false even if the intent still carries the extra.
               boolean isFromWhatsNew = state == null && this.getIntent().getBooleanExtra(Strings.decode("x1"), false);
               ClassicFragment classicFragment = new ClassicFragment();
               Bundle argument = new Bundle();
               String nameKey = Strings.decode("b1");
               BoardRule ruleForArguments = this.theme;
               if (ruleForArguments == null) {
                  Preconditions2.throwUninitialized(Strings.decode(""));
                  throw null;
               } else {
                  argument.putString(nameKey, ruleForArguments.getName());
                  argument.putBoolean(Strings.decode("b2"), isFromWhatsNew);
                  classicFragment.setArguments(argument);
                  FragmentManager fragmentManager = this.getSupportFragmentManager();
                  Preconditions2.checkNotNullValue(fragmentManager, Strings.decode(""));
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  Preconditions2.checkNotNullValue(transaction, Strings.decode(""));
                  // android.R.id.content is the activity's root content view, so no layout is set;
                  // this tag is the one searched for on restore and in onKeyUp.
                  transaction.add(android.R.id.content, classicFragment, Strings.decode("b20"));
                  transaction.commit();
                  // This class never calls startPostponedEnterTransition, so the enter transition
                  // stays held until something does.
                  this.postponeEnterTransition();
               }
            }
         }
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      Preconditions2.checkNotNullParameter(event, Strings.decode(""));
      // The menu key is swallowed on some device brands
      return keyCode != KeyEvent.KEYCODE_MENU || !StringsKt.equals(Strings.decode(""), Build.BRAND, true) ? super.onKeyDown(keyCode, event) : true;
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      Preconditions2.checkNotNullParameter(event, Strings.decode(""));
      boolean handled = false;
      // On a matching brand the menu key opens the options menu here on key-up, pairing with
      // onKeyDown, which consumes the down event.
      if (keyCode == KeyEvent.KEYCODE_MENU && StringsKt.equals(Strings.decode(""), Build.BRAND, true)) {
         this.openOptionsMenu();
         handled = true;
         return handled;
      } else {
         Fragment gameFragment = this.getSupportFragmentManager().findFragmentByTag(Strings.decode("b20"));
         // The cast relies on the tagged fragment being the ClassicFragment added in onCreate; a
         // false return from moveByKey lets the event fall through to the default handling.
         if (gameFragment != null && ((ClassicFragment)gameFragment).moveByKey(keyCode)) {
            handled = true;
         } else {
            handled = super.onKeyUp(keyCode, event);
         }

         return handled;
      }
   }
}
