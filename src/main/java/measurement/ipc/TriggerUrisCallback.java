/*
 * Binder callback that receives one list of trigger URIs.
 */
package measurement.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TriggerUrisCallback extends IInterface {
    void onTriggerUris(List firebaseUrls) throws RemoteException;
}
