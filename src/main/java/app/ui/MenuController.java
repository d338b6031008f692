package app.ui;

/** Appcompat's menu presenter; its {@code Callback} is the presenter's. */
public interface MenuController extends androidx.appcompat.view.menu.MenuPresenter {
}
