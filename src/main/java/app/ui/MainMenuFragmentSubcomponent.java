/*
 * The per-fragment injector type: its Builder narrows create, so a MainMenuFragment yields this
 * subcomponent rather than a general MembersInjector.
 */
package app.ui;

/**
 * Injector of one MainMenuFragment (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface MainMenuFragmentSubcomponent extends MembersInjector<MainMenuFragment> {

    interface Builder extends MembersInjector.PresenterCallback<MainMenuFragment> {
        @Override
        MainMenuFragmentSubcomponent create(MainMenuFragment instance);
    }
}
