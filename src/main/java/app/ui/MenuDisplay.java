/*
 * Menu view contract: setCallback wires a MenuCallback, and initialize fills ItemView rows from
 * MenuItemData.
 */
package app.ui;

public interface MenuDisplay {

    public interface ItemView {
        MenuItemData getItemData();

        void initialize(MenuItemData menuItemData, int i);

        boolean prefersCondensedTitle();
    }

    void setCallback(MenuCallback menuCallback);
}
