// Stands for Play services' com.google.android.gms.common.internal.ClientSettings
// (play-services-base): what a client is built for. A plain stand-in.
package common;

public final class ClientSettings {
    private final String accountName;

    public ClientSettings(String accountName) {
        this.accountName = accountName;
    }

    /** The account the client acts for, or null for none. */
    public String getAccountName() {
        return this.accountName;
    }
}
