/*
 * Builds SignInClientImpl instances for SignIn.API.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import common.ClientSettings;

import googleapi.Api;
import googleapi.GoogleApiClient;

import signinclient.SignInClientImpl;

final class SignInClientFactory extends Api.ClientBuilder {
    SignInClientFactory() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument must be a SignInOptions or null, or this cast throws
        // ClassCastException.
        SignInOptions signInOptions = (SignInOptions) options;
        // Client options are derived from clientSettings through createOptions, not from the
        // options argument.
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createOptions(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
