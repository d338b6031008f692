/*
 * Declares the Dagger subcomponent whose builder creates an injector bound to one GameDialogs
 * instance.
 */
package app.ui;

/**
 * Injector of one GameDialogs (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface GameDialogsSubcomponent extends MembersInjector<GameDialogs> {

    interface Builder extends MembersInjector.PresenterCallback<GameDialogs> {
        @Override
        GameDialogsSubcomponent create(GameDialogs instance);
    }
}
