/*
 * Chooses between LiveData's two update paths by thread: setValue dispatches at once on the main
 * thread, and postValue queues the value for the main thread.
 */
package app.ui;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A {@link MutableLiveData} that can be updated from any thread: set on the main thread, posted from others. */
public class AnyThreadLiveData<T> extends MutableLiveData<T> {

    public void setOrPostValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
