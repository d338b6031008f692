/*
 * Declares the Dagger subcomponent whose builder creates an injector for one GameActivity
 * instance, used when that activity is injected.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.app.GameActivity;

/**
 * Injector of one GameActivity (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface GameSubcomponent extends MembersInjector<GameActivity> {

    interface Builder extends MembersInjector.PresenterCallback<GameActivity> {
        @Override
        GameSubcomponent create(GameActivity instance);
    }
}
