/*
 * Holds the sign-in API descriptors, each pairing a name with a client factory and key, plus the
 * profile and email scopes. SignIn.API builds through SignInClientFactory, while
 * SignIn.INTERNAL_API uses UnsupportedSignInFactory, whose build always throws.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import googleapi.Api;

public abstract class SignInApis {
    public static final Api.ClientKey clientKey = new Api.ClientKey();
    public static final Api.ClientKey internalClientKey = new Api.ClientKey();
    public static final Api.ClientBuilder clientFactory = new SignInClientFactory();
    static final Api.ClientBuilder internalClientFactory = new UnsupportedSignInFactory();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final Api api = new Api("SignIn.API", clientFactory, clientKey);
    public static final Api internalApi = new Api("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
}
