package app.ui;

import com.vallavio.game.twentyfortyenght.app.SettingsActivity;

/**
 * Injector of one SettingsActivity (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface SettingsSubcomponent extends MembersInjector<SettingsActivity> {

    interface Builder extends MembersInjector.PresenterCallback<SettingsActivity> {
        @Override
        SettingsSubcomponent create(SettingsActivity instance);
    }
}
