package measurement.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.UploadBatchesResponse;

/**
 * Callback delivering one upload response, sent over binder as transaction code 2.
 */
public interface UploadBatchesCallback extends IInterface {
    void onUploadBatches(UploadBatchesResponse response) throws RemoteException;
}
