/*
 * Drives MainActivity through pause and resume cycles and counts the AlertDialogs whose positive
 * button reads Rate. The test checks that a dialog appears after a resume and that cancelling lets
 * another appear on the next resume. It also checks that pressing Rate starts a store intent and
 * stops further dialogs, and that setShowRateDialog turns them back on for a case where no
 * activity can handle the link. stopKoin clears the global Koin context after each test.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.AppUtilsKt;
import pelrano.com.riseset.mainActivity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private ActivityController<MainActivity> main;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Resumes n times more, each time waiting past the 500 ms of the rate dialog check. */
    private void resume(int n) {
        for (int i = 0; i < n; i++) {
            main.pause().resume();
            // idleFor moves the paused main looper's clock forward by 600 ms and runs tasks posted
            // with delays up to that point. Plain idle would run only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    /** The rate dialogs shown so far, each counted once. */
    private static long rateDialogsShown() {
        // The shown list keeps every dialog from the start of the test, so the count is
        // cumulative: 1, then 2 after a cancel.
        return ShadowDialog.getShownDialogs().stream().distinct().filter(dialog -> dialog instanceof AlertDialog
                && "Rate".contentEquals(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText())).count();
    }

    @Test
    public void rateDialogShowsOneAtATimeUntilAnswered() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup already resumes the activity once, and this wait lets anything posted from that
        // resume run before the loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        resume(1);
        assertEquals(1, rateDialogsShown());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        resume(1);
        // Cancel does not count as an answer, so the next resume shows a second dialog.
        assertEquals(2, rateDialogsShown());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing Rate starts a view intent whose data is the store page for the app's package.
        assertEquals("market://details?id=example.developer.riseset", shadowOf(main.get()).getNextStartedActivity().getDataString());
        resume(3);
        // Three more resumes add none: once Rate has been pressed, the dialog stays off.
        assertEquals(2, rateDialogsShown());

        // Without a store app, Rate opens nothing and the dialog still stops
        AppUtilsKt.setShowRateDialog(main.get(), true);
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so Rate finds no store app.
        shadowOf(main.get().getApplication()).checkActivities(true);
        resume(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        resume(1);
        // Only one more dialog was added, so the resume after that Rate press showed none.
        assertEquals(3, rateDialogsShown());
    }
}
