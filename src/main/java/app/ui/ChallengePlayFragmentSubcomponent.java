/*
 * Injector for one ChallengePlayFragment; the dispatching injector finds its Builder by the
 * fragment's class and calls create with the fragment to inject.
 */
package app.ui;

/**
 * Injector of one ChallengePlayFragment (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface ChallengePlayFragmentSubcomponent extends MembersInjector<ChallengePlayFragment> {

    interface Builder extends MembersInjector.PresenterCallback<ChallengePlayFragment> {
        @Override
        ChallengePlayFragmentSubcomponent create(ChallengePlayFragment instance);
    }
}
