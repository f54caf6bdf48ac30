/*
 * Builds sign-in clients from the public and internal API definitions under Robolectric with a
 * plain Application, and checks the default options' equality and hash.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import common.ClientSettings;

import googleapi.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import signinclient.SignInClientImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
    private Api.Client build(Api api) {
        // Passes the main looper, an account name, the DEFAULT options, and null for the two
        // trailing arguments.
        return api.getClientBuilder().buildClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new ClientSettings("me@example.com"), SignInOptions.DEFAULT, null, null);
    }

    @Test
    public void apiBuildsASignInClient() {
        assertTrue(build(SignInApis.api) instanceof SignInClientImpl);
    }

    @Test
    public void internalApiCannotBuildAClient() {
        // The internal API fails with NullPointerException when asked to build a client.
        assertThrows(NullPointerException.class, () -> build(SignInApis.internalApi));
    }

    @Test
    public void defaultOptionsEqualOnlySignInOptions() {
        assertEquals(SignInOptions.DEFAULT, SignInOptions.DEFAULT);
        assertNotEquals(SignInOptions.DEFAULT, new Object());
        // DEFAULT hashes like Arrays.hashCode of these nine values in this order: two false, a
        // null, two false and four nulls.
        assertEquals(Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null}), SignInOptions.DEFAULT.hashCode());
    }
}
