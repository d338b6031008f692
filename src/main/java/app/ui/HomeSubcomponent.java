/*
 * Declares the Dagger subcomponent whose builder creates an injector for one HomeActivity
 * instance, used when that activity is injected.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.app.HomeActivity;

/**
 * Injector of one HomeActivity (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface HomeSubcomponent extends MembersInjector<HomeActivity> {

    interface Builder extends MembersInjector.PresenterCallback<HomeActivity> {
        @Override
        HomeSubcomponent create(HomeActivity instance);
    }
}
