package app.ui;

/**
 * Injector of one SettingsFragment (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface SettingsFragmentSubcomponent extends MembersInjector<SettingsFragment> {

    interface Builder extends MembersInjector.PresenterCallback<SettingsFragment> {
        @Override
        SettingsFragmentSubcomponent create(SettingsFragment instance);
    }
}
