package app.ui;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A {@link MutableLiveData} whose setter is called {@code super_}: set on the main thread, posted from others. */
public class sj<T> extends MutableLiveData<T> {

    public void super_(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
