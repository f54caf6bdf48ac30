// Stands for Play services' com.google.android.gms.common.api.Api (play-services-base): a named
// API with the builder of its client and the key that client is found under. A plain stand-in
// that keeps only the builder: no Google API service is reachable from this app.
package googleapi;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

public final class Api {
    private final ClientBuilder clientBuilder;

    public Api(String name, ClientBuilder clientBuilder, ClientKey clientKey) {
        this.clientBuilder = clientBuilder;
    }

    public ClientBuilder getClientBuilder() {
        return this.clientBuilder;
    }

    /** A connection to an API's service. */
    public interface Client {
    }

    /** Options an API's client is built with. */
    public interface ApiOptions {
    }

    /** Identifies an API's client; compared by identity. */
    public static final class ClientKey {
    }

    /** Builds an API's client. */
    public abstract static class ClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
