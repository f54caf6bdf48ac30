/*
 * Sign-in options value whose only instance is DEFAULT. The private constructor is called only
 * from the static initializer and stores fixed defaults regardless of its arguments, so every
 * field is false or null.
 */
package signin;

import com.google.android.gms.common.internal.Objects;

import googleapi.Api;

public final class SignInOptions implements Api.ApiOptions {
    public static final SignInOptions DEFAULT;
    private final boolean requestIdToken;
    private final boolean requestServerAuthCode;
    private final String serverClientId;
    private final boolean forceCodeForRefreshToken;
    private final boolean requestEmail;
    private final String accountName;
    private final String hostedDomain;
    private final Long timeoutSeconds;
    private final Long sessionId;

    /**
     * Any other SignInOptions compares equal, because each compared pair is null against null.
     * This matches every instance holding the same defaults.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignInOptions)) {
            return false;
        }
        boolean otherRequestIdToken = ((SignInOptions) other).requestIdToken;
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    /**
     * The hash is built from constants, so it is the same for every instance, which keeps it
     * consistent with equals.
     */
    public final int hashCode() {
        return Objects.hashCode(new Object[]{Boolean.FALSE, false, null, Boolean.FALSE, false, null, null, null, null});
    }

    static {
        DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null);
    }

    // The arguments are ignored; every instance holds the default values.
    private SignInOptions(boolean requestIdToken, boolean requestServerAuthCode, String serverClientId, boolean forceCodeForRefreshToken, String accountName, String hostedDomain, boolean requestEmail, Long timeoutSeconds, Long sessionId) {
        this.requestIdToken = false;
        this.requestServerAuthCode = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.requestEmail = false;
        this.accountName = null;
        this.hostedDomain = null;
        this.timeoutSeconds = null;
        this.sessionId = null;
    }
}
