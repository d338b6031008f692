/*
 * Declares an injector for MainApplication members, plus a nested factory interface.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.MainApplication;

public interface AppComponent extends MembersInjector<MainApplication> {

	interface Factory extends MembersInjector.PresenterCallback<MainApplication> {
	}
}
