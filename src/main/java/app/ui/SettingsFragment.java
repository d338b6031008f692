/*
 * Settings screen inflated from a preference XML resource. onCreatePreferences looks up each entry
 * by key, stores it in a field and registers listeners, and onPreferenceClick routes clicks by
 * object identity to view model actions, external activities and analytics events. Injection in
 * onAttach comes before every later callback that reads viewModel. onViewCreated subscribes to
 * view model LiveData streams that launch activities for a result, show a toast and restyle the
 * import and reset entries through updateUi, which needs the fields filled by onCreatePreferences.
 * Results returning with request code 8888 go back to the view model.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import java.util.HashMap;

import dagger.android.DispatchingAndroidInjector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, ResultProvider {
    /**
     * Read by the click, resume, result and view callbacks; each of those reads throws
     * NullPointerException while it is unset.
     */
    public GamesViewModel viewModel;
    /**
     * Receiver of the method reference that getResultFlow hands out.
     */
    public DispatchingAndroidInjector<Object> resultEvents;

    public Preference clearPref;
    public Preference importPref;
    public Preference resetPref;
    /**
     * Raw map emptied when the view is destroyed; it may be null, which clearCache tolerates.
     */
    public HashMap cache;
    public Preference exportPref;
    public Preference aboutPref;
    public SwitchPreference syncPref;
    public Preference devPref;

    @Override
    public MembersInjector<Object> getResultFlow() {
        return this.resultEvents::inject;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflation must come first, since every findPreference below searches the hierarchy it
        // builds.
        setPreferencesFromResource(2132213762, rootKey);
        Resources res = getResources();
        // Validate resources are loadable
        Preconditions2.checkNotNullExpressionValue(res.getStringArray(2130903045),
                Strings.decode(""));
        // The six required entries are fetched by string-resource key and passed through
        // checkNotNull before being stored. The last one is cast to SwitchPreference, so its key
        // must name a switch or the cast throws ClassCastException.
        Preference pref = findPreference(getString(2131951910));
        Preconditions2.checkNotNull(pref);
        aboutPref = pref;
        pref = findPreference(getString(2131951915));
        Preconditions2.checkNotNull(pref);
        clearPref = pref;
        pref = findPreference(getString(2131951917));
        Preconditions2.checkNotNull(pref);
        importPref = pref;
        pref = findPreference(getString(2131951914));
        Preconditions2.checkNotNull(pref);
        resetPref = pref;
        pref = findPreference(getString(2131951916));
        Preconditions2.checkNotNull(pref);
        exportPref = pref;
        pref = findPreference(getString(2131951911));
        Preconditions2.checkNotNull(pref);
        syncPref = (SwitchPreference)pref;

        // Only five required entries get this fragment as click listener; the switch gets a change
        // listener instead.
        aboutPref.setOnPreferenceClickListener(this);
        clearPref.setOnPreferenceClickListener(this);
        importPref.setOnPreferenceClickListener(this);
        resetPref.setOnPreferenceClickListener(this);
        exportPref.setOnPreferenceClickListener(this);
        // Optional entry: a missing key is skipped here, and onPreferenceClick recognises it by
        // key because no field holds it.
        pref = findPreference(Strings.decode("e5"));
        if (pref != null) {
            pref.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)this);
        }
        (syncPref).setOnPreferenceChangeListener(SyncToggleListener.INSTANCE);
        // From Android 10 the switch is hidden, though its change listener stays registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (syncPref).setVisible(false);
        }
        String key = getString(2131951913);
        Preconditions2.checkNotNullExpressionValue(key, Strings.decode(""));
        // The developer entry is optional too; when present it is kept in devPref so
        // onPreferenceClick can match it by identity.
        pref = findPreference(key);
        if (pref != null) {
            devPref = pref;
            pref.setOnPreferenceClickListener((Preference.OnPreferenceClickListener)this);
            // The entry is only enabled when the activity class it opens exists
            try {
                // Any exception from the lookup, such as ClassNotFoundException, lands in the
                // catch and hides the entry.
                Class.forName(Strings.decode(""));
                pref = devPref;
                if (pref == null) {
                    throw null;
                }
                pref.setVisible(true);
            } catch (Exception e) {
                pref = devPref;
                if (pref == null) {
                    throw null;
                }
                pref.setVisible(false);
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Object obj;
        Intent intent;
        Preconditions2.checkNotNullParameter(preference, Strings.decode(""));
        obj = aboutPref;
        if (obj == null) {
            throw null;
        }
        if (preference == obj) {
            // About builds a new dialog on each click, then logs an analytics event.
            obj = new AboutDialog();
            ((AboutDialog)obj).show(requireFragmentManager(), Strings.decode(""));
            Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null, 2, null);
        } else {
            Preference overrideClearPref = exportPref;
            if (overrideClearPref == null) {
                throw null;
            }
            // The export entry calls onSignOutClicked and hands the activity to
            // ShareHelper.shareApp. The clear entry below calls onSignInClicked and uses
            // ShareHelper.openPlayStore.
            if (preference == overrideClearPref) {
                if (viewModel == null) {
                    throw null;
                }
                viewModel.onSignOutClicked();
                ShareHelper.shareApp(requireActivity());
                Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null, 2, null);
            } else {
                Preference overrideImportPref = clearPref;
                if (overrideImportPref == null) {
                    throw null;
                }
                if (preference == overrideImportPref) {
                    if (viewModel == null) {
                        throw null;
                    }
                    viewModel.onSignInClicked();
                    ShareHelper.openPlayStore(requireActivity());
                    Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null, 2, null);
                } else {
                    overrideClearPref = importPref;
                    if (overrideClearPref == null) {
                        throw null;
                    }
                    if (preference == overrideClearPref) {
                        if (viewModel == null) {
                            throw null;
                        }
                        // Import only notifies the view model; unlike its siblings it logs no
                        // analytics event.
                        viewModel.onPrimaryButtonClicked();
                    } else {
                        Preference overrideImportPref2 = resetPref;
                        if (overrideImportPref2 == null) {
                            throw null;
                        }
                        if (preference == overrideImportPref2) {
                            if (viewModel == null) {
                                throw null;
                            }
                            viewModel.onSignInButtonClicked();
                            Analytics.logEvent(Analytics.CATEGORY_SETTINGS, Strings.decode(""), null, 2, null);
                        } else {
                            overrideClearPref = devPref;
                            if (overrideClearPref == null) {
                                throw null;
                            }
                            if (preference == overrideClearPref) {
                                // Any failure to start the named activity is swallowed, leaving no
                                // message.
                                try {
                                    intent = new Intent();
                                    intent.setClassName(requireContext(), Strings.decode(""));
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            } else if (Preconditions2.areEqual(preference.getKey(), Strings.decode("e5"))) {
                                try {
                                    intent = new Intent(Strings.decode(""));
                                    AdConfig config = AdConfig.INSTANCE;
                                    // A non-empty string from AdConfig becomes the intent data,
                                    // and an empty one falls back to a fixed URI. Any exception,
                                    // including no activity able to handle the intent, shows a
                                    // short toast instead.
                                    String str = config.getConfig().getString(Strings.decode(""));
                                    if (str.length() == 0) {
                                        intent.setData(Uri.parse(Strings.decode("")));
                                    } else {
                                        intent.setData(Uri.parse(str));
                                    }
                                    Unit unit = Unit.INSTANCE;
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Toast.makeText(requireContext(), Strings.decode(""), 0).show();
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8888, the code ShareIntentCallback launches with, is forwarded to the
        // view model.
        if (requestCode == 8888) {
            if (viewModel == null) {
                throw null;
            }
            viewModel.handleResult(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        Preconditions2.checkNotNullParameter(context, Strings.decode(""));
        // Injection runs before super.onAttach, so its work is done before any later lifecycle
        // callback of this fragment.
        Injector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel == null) {
            throw null;
        }
        // Hands the activity's content root to the view model on every resume, not just the first.
        View view = requireActivity().findViewById(android.R.id.content);
        Preconditions2.checkNotNullExpressionValue(view, Strings.decode(""));
        viewModel.onViewAttached(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(view, Strings.decode(""));
        super.onViewCreated(view, savedInstanceState);

        // Function1 wrapper so a CallbackObserver can call back into this fragment; its launches
        // carry request code 8888.
        final class ShareIntentCallback extends Lambda implements Function1 {
            public final void launchForResult(Intent intent) {
                Preconditions2.checkNotNullParameter(intent, Strings.decode(""));
                startActivityForResult(intent, 8888);
            }

            @Override
            public Object invoke(Object value) {
                launchForResult((Intent)value);
                return Unit.INSTANCE;
            }

            ShareIntentCallback() {
                super(1);
            }
        }

        if (viewModel == null) {
            throw null;
        }
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel.messageEvents().observe(getViewLifecycleOwner(), new CallbackObserver<>(new ShareIntentCallback()));

        // Same pattern as ShareIntentCallback, but launches carry request code 9999.
        final class ExportIntentCallback extends Lambda implements Function1 {
            public final void launchForResult(Intent intent) {
                Preconditions2.checkNotNullParameter(intent, Strings.decode(""));
                startActivityForResult(intent, 9999);
            }

            @Override
            public Object invoke(Object value) {
                launchForResult((Intent)value);
                return Unit.INSTANCE;
            }

            ExportIntentCallback() {
                super(1);
            }
        }

        if (viewModel == null) {
            throw null;
        }
        viewModel.exportEvents().observe(getViewLifecycleOwner(), new CallbackObserver<>(new ExportIntentCallback()));

        // Applies the current state at once, so the entries are right before the first change
        // arrives; a null current value gets the signed-out look.
        updateUi((UiState) viewModel.uiState().getValue());
        viewModel.uiState().observe(getViewLifecycleOwner(), new Observer<UiState>() {
            @Override public final void onChanged(final UiState state) {
                updateUi(state);
            }
        });

        final class ToastCallback extends Lambda implements Function1 {
            public final void showSavedToast(Unit unit) {
                Preconditions2.checkNotNullParameter(unit, Strings.decode(""));
                // Shows a fixed string resource as a short toast for each Unit event.
                Toast.makeText(requireContext(), 2131951908, 0).show();
            }

            @Override
            public Object invoke(Object value) {
                showSavedToast((Unit)value);
                return Unit.INSTANCE;
            }

            ToastCallback() {
                super(1);
            }
        }

        if (viewModel == null) {
            throw null;
        }
        viewModel.getMessageEvents().observe(getViewLifecycleOwner(), new CallbackObserver<>(new ToastCallback()));
    }

    public void clearCache() {
        HashMap clear = cache;
        if (clear != null) {
            clear.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    /**
     * SIGNED_IN retitles the import entry, blanks its summary and enables both import and reset.
     * SIGNED_OUT and null fall through to the code after the switch, which sets the other title
     * and summary, keeps import enabled and disables reset. Any other state returns and leaves the
     * entries untouched.
     */
    public final void updateUi(UiState state) {
        Preference overrideClearPref;
        UiState uiState = state;
        if (uiState != null) {
            switch (uiState) {
                case SIGNED_IN:
                    overrideClearPref = importPref;
                    if (overrideClearPref == null) {
                        throw null;
                    }
                    overrideClearPref.setTitle(2131951952);
                    overrideClearPref = importPref;
                    if (overrideClearPref == null) {
                        throw null;
                    }
                    overrideClearPref.setSummary("");
                    overrideClearPref = importPref;
                    if (overrideClearPref == null) {
                        throw null;
                    }
                    overrideClearPref.setEnabled(true);
                    overrideClearPref = resetPref;
                    if (overrideClearPref == null) {
                        throw null;
                    }
                    overrideClearPref.setEnabled(true);
                    return;
                case SIGNED_OUT:
                    break;
                default:
                    return;
            }
        }
        Preference overrideImportPref = importPref;
        if (overrideImportPref == null) {
            throw null;
        }
        overrideImportPref.setTitle(2131951949);
        overrideClearPref = importPref;
        if (overrideClearPref == null) {
            throw null;
        }
        overrideClearPref.setSummary(2131951951);
        overrideClearPref = importPref;
        if (overrideClearPref == null) {
            throw null;
        }
        overrideClearPref.setEnabled(true);
        overrideClearPref = resetPref;
        if (overrideClearPref == null) {
            throw null;
        }
        overrideClearPref.setEnabled(false);
    }
}
