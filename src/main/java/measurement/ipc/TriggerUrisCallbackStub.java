package measurement.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.R5;

import java.util.ArrayList;

/**
 * Receiving side of ITriggerUrisCallback. The descriptor must match the proxy's exactly.
 */
public abstract class TriggerUrisCallbackStub extends Q_2 implements TriggerUrisCallback {
    public TriggerUrisCallbackStub() {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override
    protected final boolean h(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Only code 2 is handled. Any other code returns false, reporting the transaction as not
        // handled.
        if (code == 2) {
            // Items are rebuilt with R5.CREATOR, so the sender's typed list must hold R5
            // instances.
            ArrayList uris = parcel.createTypedArrayList(R5.CREATOR);
            S_2.f(parcel);
            this.onTriggerUris(uris);
            return true;
        }
        return false;
    }
}
