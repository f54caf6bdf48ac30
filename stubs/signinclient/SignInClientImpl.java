// Stands for Play services' sign-in client (com.google.android.gms.signin.internal
// .SignInClientImpl). Signing in needs Google's servers, which this app can't reach: a plain
// stand-in that never connects, so its listener is never called.
package signinclient;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import common.ClientSettings;

import googleapi.GoogleApiClient;

import signin.SignInClient;

public class SignInClientImpl implements SignInClient {
    /** The Play services version this client is written for. */
    public static final int VERSION = 12451000;

    private SignInCallbacks listener;

    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings, Bundle options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }

    /** The options a client for clientSettings is built with: the account it acts for. */
    public static Bundle createOptions(ClientSettings clientSettings) {
        Bundle options = new Bundle();
        options.putString("accountName", clientSettings.getAccountName());
        return options;
    }

    @Override
    public void disconnect() {
        this.listener = null;
    }

    @Override
    public void setListener(SignInCallbacks callbacks) {
        this.listener = callbacks;
    }
}
