// Stands for Play services' sign-in callbacks (com.google.android.gms.signin.internal
// .ISignInCallbacks). A plain stand-in: no sign-in ever completes here.
package signinclient;

public interface SignInCallbacks {
}
