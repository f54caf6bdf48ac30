/*
 * Robolectric tests that drive the widget configuration activities as a user would: locations are
 * added through the Koin-provided repository, the activity is opened for widget id 7, controls are
 * clicked or selected, and then the stored widget row and the activity result are checked. Room
 * answers on its own threads, so each step that waits on data polls with await before asserting.
 * tearDown stops Koin so the next test's application can start it again.
 */
package pelrano.com.riseset.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.model.Location;
import app.model.Widget;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelrano.com.riseset.R;
import pelrano.com.riseset.mainActivity.MainActivity;
import repository.SuntimeRepository;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void addLocation(String name) throws Exception {
        SuntimeRepository repository = KoinJavaComponent.get(SuntimeRepository.class);
        // The id is null so the database assigns it; the first test relies on Oslo then Lima
        // receiving ids 1 and 2.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.insert(new Location(null, 1.0, 2.0, name, 0), c));
    }

    /** Runs the main looper (Room answers on its own threads) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms looper time and 10 ms real sleep, about 5 s of wall time,
        // before the final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() takes the activity through create, start and resume; the extra names widget 7,
        // which the saved row and the result must carry.
        return Robolectric.buildActivity(cls, new Intent().putExtra("appWidgetId", 7)).setup().get();
    }

    private static Widget storedWidget(int widgetId) throws Exception {
        app.location.SuntimeRepository widgets = KoinJavaComponent.get(app.location.SuntimeRepository.class);
        // Read on another thread, and the call waits for the result.
        return Executors.newSingleThreadExecutor().submit(() -> widgets.findSunTimes(widgetId)).get();
    }

    @Test
    public void configureChoosesLocationThemeTransparencyAndSaves() throws Exception {
        addLocation("Oslo");
        addLocation("Lima");
        WidgetSettingsActivity activity = open(WidgetSettingsActivity.class);
        Spinner locations = activity.getBinding().locationSpinner;
        await(() -> locations.getCount() == 2);
        // Lima, the location added last, is the one selected once the spinner has loaded.
        assertEquals("Lima", activity.getLocationsAdapter().getItem(locations.getSelectedItemPosition()).getPlaceName());

        activity.getBinding().blackThemeButton.performClick();
        // The chosen theme button switches to its checked icon while the other keeps its plain
        // one.
        assertEquals(R.drawable.ic_black_checked, shadowOf(activity.getBinding().blackThemeButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_white, shadowOf(activity.getBinding().whiteThemeButton.getDrawable()).getCreatedFromResId());
        activity.getBinding().transparencySpinner.setSelection(2);
        // Position 2 of the transparency spinner is saved as "50" below.
        await(() -> activity.getBinding().transparencySpinner.getSelectedItemPosition() == 2);
        activity.getBinding().saveButton.performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra("appWidgetId", 0));
        Widget widget = storedWidget(7);
        assertEquals("black", widget.getWidgetStyle());
        assertEquals("50", widget.getWidgetTransparency());
        // Lima's id, 2, since it was added second.
        assertEquals(2, widget.getLocationId());
    }

    @Test
    public void configureWithoutLocationSendsToMainActivityAndReloads() throws Exception {
        WidgetSettingsActivity activity = open(WidgetSettingsActivity.class);
        // With no location the activity shows a toast and starts MainActivity for a result, with
        // the boolean extra checked below.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.notLocatedYou), ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("adddedWidgetNoLocation", false));
        // A colour picked while there is no location is ignored
        activity.getBinding().blackThemeButton.performClick();

        addLocation("Oslo");
        // Handing back the result after a location exists makes the activity reload its spinner,
        // now with one entry.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        await(() -> activity.getBinding().locationSpinner.getCount() == 1);
    }

    @Test
    public void unpaidOneTimeEventShowsPremiumDialogAndFallsBackToSunrise() throws Exception {
        addLocation("Oslo");
        OneTimeWidgetSettingsActivity activity = open(OneTimeWidgetSettingsActivity.class);
        Spinner events = activity.getBinding().eventSpinner;
        await(() -> activity.getBinding().locationSpinner.getCount() == 1);
        // Selecting event position 1 opens the premium dialog; its negative button moves the
        // selection to position 3, which is saved as "sunrise".
        events.setSelection(1);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> events.getSelectedItemPosition() == 3);

        activity.getBinding().saveButton.performClick();
        await(activity::isFinishing);
        assertEquals("sunrise", storedWidget(7).getOneTimeType());
    }
}
