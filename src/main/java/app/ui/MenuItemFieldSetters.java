/*
 * Static helpers that assign a fragment's adManager and viewModel fields directly, one value per
 * call.
 */
package app.ui;

public final class MenuItemFieldSetters {
    public static void setThrowMode(ChallengePlayFragment fragment, AdViewModel throwMode) {
        fragment.adManager = throwMode;
    }

    public static void setSuperMode(ChallengePlayFragment fragment, ChallengeViewModel superModeManager) {
        fragment.viewModel = superModeManager;
    }
}
