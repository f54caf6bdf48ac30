// Stands for Play services' com.google.android.gms.common.api.GoogleApiClient (play-services-base):
// only its callback types are used here. A plain stand-in.
package googleapi;

public abstract class GoogleApiClient {
    /** Told when a client connects or its connection is suspended. */
    public interface ConnectionCallbacks {
    }

    /** Told when a client fails to connect. */
    public interface OnConnectionFailedListener {
    }
}
