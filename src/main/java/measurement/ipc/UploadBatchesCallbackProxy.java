/*
 * Sending half of UploadBatchesCallback. It writes one UploadBatchesResponse into a parcel and
 * makes a one-way call under the interface descriptor it shares with UploadBatchesCallbackStub.
 */
package measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseBinderProxy;
import com.google.android.gms.internal.measurement.ParcelHelper;
import com.google.android.gms.measurement.internal.UploadBatchesResponse;

public final class UploadBatchesCallbackProxy extends BaseBinderProxy implements UploadBatchesCallback {
    UploadBatchesCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    public final void onUploadBatches(UploadBatchesResponse response) throws RemoteException {
        Parcel parcel = this.obtainData();
        // The stub reads this back with createTypedObject and UploadBatchesResponse.CREATOR, so
        // both sides must use the typed-object format.
        ParcelHelper.writeTypedObject(parcel, response);
        // Code 2 is the only code the stub dispatches on.
        this.transactOneway(2, parcel);
    }
}
