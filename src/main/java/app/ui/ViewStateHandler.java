/*
 * Converts a View to a JSONObject and applies one back, with a Callback that receives the view,
 * handler and state.
 */
package app.ui;

import android.view.View;

import org.json.JSONObject;

public interface ViewStateHandler {

    JSONObject serialize(View view);

    void applyState(View view, JSONObject state, Callback callback, boolean restore);

    interface Callback {
        void onResult(View view, ViewStateHandler handler, JSONObject state);
    }
}
