package app.ui;

import android.widget.ListView;

public interface ListPopup {
    /**
     * Show the popup list.
     */
    void show();

    /**
     * Dismiss the popup.
     */
    void dismiss();

    /**
     * @return {@code true} if the popup is currently showing, {@code false} otherwise.
     */
    boolean isShowing();

    /**
     * @return A {@link ListView} instance used to show items in the drop down popup
     */
    ListView getListView();
}
