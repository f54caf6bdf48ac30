/*
 * Client factory for SignIn.INTERNAL_API that cannot build a client.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

import googleapi.Api;
import googleapi.GoogleApiClient;

import signinclient.SignInClientImpl;

final class UnsupportedSignInFactory extends Api.ClientBuilder {
    UnsupportedSignInFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        int version = SignInClientImpl.VERSION;
        // Throwing null raises NullPointerException, so every buildClient call fails.
        throw null;
    }
}
