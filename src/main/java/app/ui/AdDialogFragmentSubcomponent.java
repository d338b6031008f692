/*
 * Declares the per-fragment injector. Its Builder's create binds one AdDialogFragment instance and
 * returns the subcomponent that injects it.
 */
package app.ui;

/**
 * Injector of one AdDialogFragment (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface AdDialogFragmentSubcomponent extends MembersInjector<AdDialogFragment> {

    interface Builder extends MembersInjector.PresenterCallback<AdDialogFragment> {
        @Override
        AdDialogFragmentSubcomponent create(AdDialogFragment instance);
    }
}
