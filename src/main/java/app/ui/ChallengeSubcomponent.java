/*
 * Injector for one ChallengeActivity; the dispatching injector finds its Builder by the activity's
 * class and calls create with the activity to inject.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.app.challenge.ChallengeActivity;

/**
 * Injector of one ChallengeActivity (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface ChallengeSubcomponent extends MembersInjector<ChallengeActivity> {

    interface Builder extends MembersInjector.PresenterCallback<ChallengeActivity> {
        @Override
        ChallengeSubcomponent create(ChallengeActivity instance);
    }
}
