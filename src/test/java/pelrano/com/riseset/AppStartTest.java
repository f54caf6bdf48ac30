/*
 * Starts the real SuntimeApp from the manifest, launches MainActivity through StartApp.launch, and
 * checks that with no stored locations the activity's first step is to open MapActivity marked as
 * the first location. stopKoin clears the global Koin context the app started after each test.
 */
package pelrano.com.riseset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelrano.com.riseset.app.SuntimeApp;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void firstStartAsksTheMapForTheFirstLocation() throws Exception {
        // No @Config application override is given, so Robolectric creates the app class named in
        // the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SuntimeApp);
        Activity main = StartApp.launch(".mainActivity.MainActivity");
        // Room answers on its own thread: run the main looper until MainActivity has asked.
        for (int i = 0; i < 500 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            // Up to 500 rounds of 20 ms, about ten seconds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unlike the peek in the loop, getNextStartedActivity also takes the intent off the queue.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_first_location", false));
    }
}
