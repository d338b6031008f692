/*
 * A view type extending ElementBase that declares an isVisible query.
 */
package app.ui;

public class BaseView extends ElementBase {
    public boolean isVisible() {
        throw null;
    }
}
