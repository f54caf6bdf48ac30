package measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.Y5;

/**
 * Sending side of IUploadBatchesCallback. The descriptor string must equal the stub's exactly.
 */
public final class UploadBatchesCallbackProxy extends P_2 implements UploadBatchesCallback {
    UploadBatchesCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    public final void onUploadBatches(Y5 response) throws RemoteException {
        Parcel parcel = this.k();
        S_2.c(parcel, response);
        // Code 2 is the only transaction the stub accepts, so the two must change together.
        this.M0(2, parcel);
    }
}
