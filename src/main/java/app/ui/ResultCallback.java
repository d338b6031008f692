/*
 * An IInterface callback that delivers a result or error Bundle and may throw RemoteException.
 */
package app.ui;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(Bundle result) throws RemoteException;

    void onError(Bundle error) throws RemoteException;
}
