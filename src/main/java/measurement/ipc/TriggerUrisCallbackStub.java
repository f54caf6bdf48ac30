/*
 * Receiving half of TriggerUrisCallback. It decodes incoming transactions and passes them to
 * onTriggerUris, which a subclass implements. The interface descriptor given to the base class
 * must equal the one the proxy uses, or the two sides will not match.
 */
package measurement.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseBinderStub;
import com.google.android.gms.internal.measurement.ParcelHelper;
import com.google.android.gms.measurement.internal.TriggerUri;

import java.util.ArrayList;

public abstract class TriggerUrisCallbackStub extends BaseBinderStub implements TriggerUrisCallback {
    public TriggerUrisCallbackStub() {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 2) {
            // Items are rebuilt with TriggerUri.CREATOR, so the sender's typed list must hold
            // TriggerUri instances.
            ArrayList uris = parcel.createTypedArrayList(TriggerUri.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            // onTriggerUris is called only after the whole list has been read from the parcel.
            this.onTriggerUris(uris);
            return true;
        }
        // Returning false reports that this stub does not handle any code other than 2.
        return false;
    }
}
