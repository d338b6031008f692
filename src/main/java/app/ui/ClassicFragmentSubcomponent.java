/*
 * Declares a members injector for a ClassicFragment, whose Builder creates a new subcomponent from
 * the fragment instance it is given.
 */
package app.ui;

/**
 * Injector of one ClassicFragment (an AndroidInjector subcomponent); its Builder is the factory the
 * dispatching injector looks up by class.
 */
public interface ClassicFragmentSubcomponent extends MembersInjector<ClassicFragment> {

    interface Builder extends MembersInjector.PresenterCallback<ClassicFragment> {
        @Override
        ClassicFragmentSubcomponent create(ClassicFragment instance);
    }
}
