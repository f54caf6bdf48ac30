package dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import pelrano.com.riseset.mainActivity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private ActivityController<MainActivity> main;

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Resumes n times more and counts the rate dialogs shown 500 ms after each resume. */
    private int rateDialogsAfterResumes(int n) {
        int before = (int) ShadowDialog.getShownDialogs().stream().filter(RateDialogTest::isRateDialog).count();
        for (int i = 0; i < n; i++) {
            main.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        return (int) ShadowDialog.getShownDialogs().stream().filter(RateDialogTest::isRateDialog).count() - before;
    }

    private static boolean isRateDialog(Dialog dialog) {
        return dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL) != null
                && "Later".contentEquals(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).getText());
    }

    @Test
    public void rateDialogShowsOnEveryFifthResumeUntilAnswered() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, rateDialogsAfterResumes(4));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(1, rateDialogsAfterResumes(5));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=example.developer.riseset", shadowOf(main.get()).getNextStartedActivity().getDataString());
        assertEquals(0, rateDialogsAfterResumes(10));
    }
}
