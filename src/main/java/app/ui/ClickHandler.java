/*
 * Adapts a View click into a Listener call tagged with a fixed source id. One listener can
 * therefore serve several views and tell them apart by id.
 */
package app.ui;

import android.view.View;

/** The data-binding click listener: hands each click to its binding with the listener's source id. */
public final class ClickHandler implements View.OnClickListener {
    private final Listener listener;
    /**
     * This id is fixed at construction and is passed unchanged on every click.
     */
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
