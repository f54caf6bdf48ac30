package measurement.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.Y5;

/**
 * Receiving side of IUploadBatchesCallback. The descriptor must match the proxy's.
 */
public abstract class UploadBatchesCallbackStub extends Q_2 implements UploadBatchesCallback {
    public UploadBatchesCallbackStub() {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    protected final boolean h(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes other than 2 return false and are left unhandled.
        if (code == 2) {
            // Read with Y5.CREATOR, matching how the proxy writes a Y5 response.
            Y5 response = (Y5) S_2.b(parcel, Y5.CREATOR);
            S_2.f(parcel);
            this.onUploadBatches(response);
            return true;
        }
        return false;
    }
}
