/*
 * Base for AsyncTask jobs bound to a JsonSource. A job runs on a caller-supplied thread pool, then
 * its String result arrives in onPostExecute on the main thread, which notifies the listener if
 * one is set.
 */
package app.ui;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonLoadTask extends AsyncTask {

    public final JsonSource source;

    public LoadListener listener;

    public JsonLoadTask(JsonSource source) {
        this.source = source;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void executeOn(ThreadPoolExecutor exec) {
        executeOnExecutor(exec);
    }

    /**
     * The listener is read into a local once so the null check and the call use the same
     * reference; it receives this task, not the result string.
     */
    public void deliverResult(String result) {
        LoadListener l = listener;
        if (l != null) {
            l.onLoadComplete(this);
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // The cast requires the background step to return a String or null, otherwise a
        // ClassCastException is thrown here.
        deliverResult((String) result);
    }

    public interface LoadListener {
        void onLoadComplete(JsonLoadTask task);
    }

    public interface JsonSource {
        void setJson(JSONObject json);
        JSONObject getJson();
    }
}
