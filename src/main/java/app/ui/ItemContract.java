/*
 * Ties ChallengeListFragment to the Injector contract and its presenter callback.
 */
package app.ui;

public interface ItemContract extends Injector<ChallengeListFragment> {
   interface Callback extends Injector.PresenterCallback<ChallengeListFragment> {
   }
}
