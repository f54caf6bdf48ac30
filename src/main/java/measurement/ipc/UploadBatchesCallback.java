package measurement.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.Y5;

/**
 * Callback delivering one Y5 upload response, sent over binder as transaction code 2.
 */
public interface UploadBatchesCallback extends IInterface {
    void onUploadBatches(Y5 response) throws RemoteException;
}
