/*
 * Client-side half of TriggerUrisCallback. It writes the URI list into a parcel and sends it to
 * the remote binder.
 */
package measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.BaseBinderProxy;

import java.util.List;

public final class TriggerUrisCallbackProxy extends BaseBinderProxy implements TriggerUrisCallback {
    TriggerUrisCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override
    public final void onTriggerUris(List firebaseUrls) throws RemoteException {
        Parcel parcel = this.obtainData();
        parcel.writeTypedList(firebaseUrls);
        // Code 2 must match the code TriggerUrisCallbackStub dispatches on. Because the call is
        // one-way, it returns without waiting for the receiver.
        this.transactOneway(2, parcel);

    }
}
