/*
 * Sign-in client type: a base API client plus disconnect and a callbacks listener.
 */
package signin;

import googleapi.Api;

import signinclient.SignInCallbacks;

public interface SignInClient extends Api.Client {
    public abstract void disconnect();

    public abstract void setListener(SignInCallbacks callbacks);
}
