/*
 * Receiving half of UploadBatchesCallback. It reads one response from transaction code 2 and
 * passes it to onUploadBatches, which a subclass implements. The descriptor passed to the base
 * class must match the proxy's, or the calls will not line up.
 */
package measurement.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseBinderStub;
import com.google.android.gms.internal.measurement.ParcelHelper;
import com.google.android.gms.measurement.internal.UploadBatchesResponse;

public abstract class UploadBatchesCallbackStub extends BaseBinderStub implements UploadBatchesCallback {
    public UploadBatchesCallbackStub() {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            // Read with UploadBatchesResponse.CREATOR, matching how the proxy writes the response.
            UploadBatchesResponse response = ParcelHelper.createTypedObject(parcel, UploadBatchesResponse.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            // The callback runs only after the parcel has been fully decoded.
            this.onUploadBatches(response);
            return true;
        }
        // False means the code was not handled by this stub.
        return false;
    }
}
