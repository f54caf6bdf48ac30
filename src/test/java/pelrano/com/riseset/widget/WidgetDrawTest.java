/*
 * Robolectric tests that place home-screen widgets through the shadow widget manager, store their
 * rows in an in-memory Room database, refresh them through each update service with a repository
 * on that database, and then read back the drawn views' text, colours and visibility. Expected
 * times are computed for Paris with the app's own formatting helpers. Further tests check what
 * starting the application schedules, which job one provider's update enqueues, and what the
 * periodic worker returns. Each test starts from setUp's fresh database holding only Paris, and
 * tearDown stops Koin so the next application can start its own context.
 */
package pelrano.com.riseset.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.adapter.AppUtilsKt;
import app.location.SuntimeRepository;
import app.model.DaySunInfo;
import app.model.Location;
import app.model.Widget;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import pelrano.com.riseset.R;
import pelrano.com.riseset.SunWidgetProvider;
import pelrano.com.riseset.db.SuntimeDatabase;
import pelrano.com.riseset.mainActivity.MainActivity;
import pelrano.com.riseset.widget.service.UpdateOneTimeWidgetService;
import pelrano.com.riseset.widget.service.UpdateOriginalWidgetsService;
import pelrano.com.riseset.widget.service.UpdateSmallWidgetsService;
import pelrano.com.riseset.widget.widgetProvider.OneTimeWidgetProvider;
import pelrano.com.riseset.widget.widgetProvider.SmallWidgetProvider;
import suntimes.LocationSunTimes;

@RunWith(RobolectricTestRunner.class)
public class WidgetDrawTest {
    /**
     * Text colour the tests expect for the white style, on both the original and the small widget.
     */
    private static final int GREY = 0xFF696969;
    private Application app;
    private SuntimeDatabase db;
    private SuntimeRepository repo;
    private ShadowAppWidgetManager widgets;
    /**
     * Location id 1 is the one every widget row placed here points at (the third Widget argument),
     * so deleting or re-inserting this row decides whether a widget has a location.
     */
    private final Location paris = new Location(1, 48.85, 2.35, "Paris", 0);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // In memory, so each test starts empty; main-thread queries are allowed because run blocks
        // the test thread on the DAO's suspend calls.
        db = Room.inMemoryDatabaseBuilder(app, SuntimeDatabase.class).allowMainThreadQueries().build();
        repo = new SuntimeRepository(app, db);
        // The shadow keeps each created widget and the view drawn for it, which the helpers below
        // read back.
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Inserted before any widget is placed, so rows that name location 1 resolve to Paris from
        // the first refresh on.
        run((s, c) -> db.locationDao().insert(paris, c));
    }

    @After
    public void tearDown() {
        db.close();
        // Koin's context is global and outlives the Robolectric application; stopping it lets the
        // next test's application start a new one.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Bridges the Kotlin suspend DAO calls: runBlocking runs the block to completion on this
     * thread, and its checked InterruptedException is rethrown unchecked so lambdas and tests need
     * not declare it.
     */
    private static void run(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Places a widget of the provider, stores its row (style null: no row) and returns its id. */
    private int place(Class cls, int layout, String style, String transparency, String event) {
        int id = widgets.createWidget(cls, layout);
        // The row points at location 1, so the widget draws Paris for as long as that location
        // exists.
        if (style != null) run((s, c) -> db.widgetDao().insert(new Widget(null, id, 1, style, transparency, event), c));
        return id;
    }

    private TextView text(int widgetId, int viewId) {
        return widgets.getViewFor(widgetId).findViewById(viewId);
    }

    private int visibility(int widgetId, int viewId) {
        return widgets.getViewFor(widgetId).findViewById(viewId).getVisibility();
    }

    private int background(int widgetId, int viewId) {
        View v = widgets.getViewFor(widgetId).findViewById(viewId);
        // Throws ClassCastException if the view's background is not a GradientDrawable; the colour
        // read is that of the default state.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    private DaySunInfo today;

    private DaySunInfo today() {
        // Computed once per test instance and reused, so every expected value comes from the same
        // first day of Paris sun times.
        if (today == null) today = new LocationSunTimes(app, paris, 0, 1).getSunTimes().get(0);
        return today;
    }

    private String time(Long t) {
        // Formats with the day's timezone identifier; the widget's time text must equal this
        // string exactly.
        return AppUtilsKt.formatDate(app, t, today().getTimezoneIdentifier(), false);
    }

    @Test
    public void originalWidgetShowsPlaceTimesThemeAndBackground() {
        int id = place(SunWidgetProvider.class, R.layout.app_widget_layout, "black", "50", null);
        // The assertions read the drawn views right after this call, so the refresh has drawn by
        // the time it returns.
        UpdateOriginalWidgetsService.instance.refreshWidget(app, id, repo);

        TextView title = text(id, R.id.title);
        assertEquals(app.getString(R.string.suntime_widget_title, "Paris"), title.getText().toString());
        // The sunrise and sunset fields show civil sunrise and civil sunset, not the plain sunrise
        // and sunset times.
        assertEquals(time(today().getCivilSunrise()), text(id, R.id.sunrise).getText().toString());
        assertEquals(time(today().getCivilSunset()), text(id, R.id.sunset).getText().toString());
        // Black style with transparency "50": white text, and black with alpha 0x80, about half of
        // 0xFF, behind the content.
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
        assertEquals(0x80000000, background(id, R.id.all_content));
        // With a location present the content panel is shown and the missing-location panel
        // hidden.
        assertEquals(View.VISIBLE, visibility(id, R.id.all_content));
        assertEquals(View.INVISIBLE, visibility(id, R.id.missing_location));
    }

    @Test
    @Config(qualifiers = "night")
    public void systemStyleFollowsNightModeOthersKeepTheirColours() {
        int system = place(SunWidgetProvider.class, R.layout.app_widget_layout, "system", "0", null);
        int white = place(SunWidgetProvider.class, R.layout.app_widget_layout, "white", "25", null);
        UpdateOriginalWidgetsService.instance.refreshWidget(app, system, repo);
        UpdateOriginalWidgetsService.instance.refreshWidget(app, white, repo);

        assertEquals(0xFFFFFFFF, text(system, R.id.sunset_label).getCurrentTextColor());
        assertEquals(0xFF000000, background(system, R.id.all_content));
        assertEquals(GREY, text(white, R.id.sunset_label).getCurrentTextColor());
        assertEquals(0xBFFFFFFF, background(white, R.id.all_content));
    }

    @Test
    public void smallWidgetShowsPlaceNameAndTimes() {
        int id = place(SmallWidgetProvider.class, R.layout.app_widget_small_layout, "white", "0", null);
        UpdateSmallWidgetsService.instance.refreshWidget(app, id, repo);

        TextView name = text(id, R.id.small_place_name);
        assertEquals("Paris", name.getText().toString());
        assertEquals(GREY, name.getCurrentTextColor());
        assertEquals(time(today().getCivilSunrise()), text(id, R.id.sunrise).getText().toString());
        assertEquals(time(today().getCivilSunset()), text(id, R.id.sunset).getText().toString());
        // Transparency "0" gives a fully opaque white background.
        assertEquals(0xFFFFFFFF, background(id, R.id.small_linear_layout));
    }

    @Test
    public void widgetsWithoutLocationShowTheMissingLocationMessage() {
        // The original widget gets a row naming location 1 and then loses that location, while the
        // small one gets no row at all; both paths must end in the missing-location drawing.
        int original = place(SunWidgetProvider.class, R.layout.app_widget_layout, "black", "0", null);
        run((s, c) -> db.locationDao().delete(paris, c));
        int small = place(SmallWidgetProvider.class, R.layout.app_widget_small_layout, null, null, null);
        UpdateOriginalWidgetsService.instance.refreshWidget(app, original, repo);
        UpdateSmallWidgetsService.instance.refreshWidget(app, small, repo);

        assertEquals(View.VISIBLE, visibility(original, R.id.missing_location));
        assertEquals(View.INVISIBLE, visibility(original, R.id.all_content));
        // Both widget kinds use the same opaque red background for the missing-location state.
        assertEquals(0xFFB71C1C, background(original, R.id.missing_location));
        // The small widget writes the message into its sunrise field and hides the place name.
        assertEquals(app.getString(R.string.no_location_message), text(small, R.id.sunrise).getText().toString());
        assertEquals(View.INVISIBLE, visibility(small, R.id.small_place_name));
        assertEquals(0xFFB71C1C, background(small, R.id.small_linear_layout));

        // Given a location later, the small widget shows its place name and sunset again
        run((s, c) -> db.locationDao().insert(paris, c));
        // The small widget needs a row as well as the location before it can draw Paris.
        run((s, c) -> db.widgetDao().insert(new Widget(null, small, 1, "white", "0", null), c));
        UpdateSmallWidgetsService.instance.refreshWidget(app, small, repo);
        assertEquals(View.VISIBLE, visibility(small, R.id.small_place_name));
        assertEquals(View.VISIBLE, visibility(small, R.id.sunset));
    }

    @Test
    public void clickingAWidgetOpensItsLocation() {
        int id = place(SunWidgetProvider.class, R.layout.app_widget_layout, "white", "0", null);
        UpdateOriginalWidgetsService.instance.refreshWidget(app, id, repo);
        // Clicking the root fires the pending intent set during the refresh; Robolectric records
        // the activity it would start instead of launching it.
        widgets.getViewFor(id).findViewById(R.id.widget_root).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the widget row's location id, 1 here.
        assertEquals(1, started.getIntExtra("locationId", -1));
        assertTrue(started.getBooleanExtra("openFromWidget", false));
    }

    @Test
    public void oneTimeWidgetShowsEachEventsLabelAndValue() {
        // events, labels and values are parallel arrays: index i of each belongs to the same
        // widget.
        String[] events = {"astronomicalSunrise", "nauticalSunrise", "civilSunrise", "sunrise", "sunset",
                "civilSunset", "nauticalSunset", "astronomicalSunset", "sunshineDuration"};
        int[] labels = {R.string.astronomical_sunrise, R.string.nautical_sunrise, R.string.civil_sunrise, R.string.sunrise,
                R.string.sunset, R.string.civil_sunset, R.string.nautical_sunset, R.string.astronomical_sunset, R.string.sunshine_duration};
        DaySunInfo d = today();
        String tz = d.getTimezoneIdentifier();
        // Twilight events show the span from one boundary to the next (astronomical sunrise until
        // nautical sunrise, and so on), sunrise and sunset show the civil times, and the last
        // entry is the day length.
        String[] values = {
                AppUtilsKt.formatDateRange(app, d.getAstronomicalSunrise(), d.getNauticalSunrise(), tz, false),
                AppUtilsKt.formatDateRange(app, d.getNauticalSunrise(), d.getSunrise(), tz, false),
                AppUtilsKt.formatDateRange(app, d.getSunrise(), d.getCivilSunrise(), tz, false),
                time(d.getCivilSunrise()), time(d.getCivilSunset()),
                AppUtilsKt.formatDateRange(app, d.getCivilSunset(), d.getSunset(), tz, false),
                AppUtilsKt.formatDateRange(app, d.getSunset(), d.getNauticalSunset(), tz, false),
                AppUtilsKt.formatDateRange(app, d.getNauticalSunset(), d.getAstronomicalSunset(), tz, false),
                AppUtilsKt.formatDayLength(d)};
        // commit writes at once, so the preference is in place before any widget is refreshed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("showSunshineDurationChange", true).commit();
        int id = 0;
        for (int i = 0; i < events.length; i++) {
            // A new widget for each event, each with its own row naming that event.
            id = place(OneTimeWidgetProvider.class, R.layout.app_widget_single_time, "white", "0", events[i]);
            UpdateOneTimeWidgetService.instance.refreshWidget(app, id, repo);
            // The event name is the assertion message, so a failure says which event drew wrong.
            assertEquals(events[i], app.getString(labels[i]), text(id, R.id.time_type).getText().toString());
            assertEquals(events[i], values[i], text(id, R.id.time).getText().toString());
            // Only index 8, sunshineDuration, shows the duration-change view; every other event
            // hides it with GONE.
            assertEquals(events[i], i == 8 ? View.VISIBLE : View.GONE, visibility(id, R.id.sunshine_duration_diff));
        }
        // After the loop id is the sunshineDuration widget, whose change text must equal the
        // difference between today's and the next day's sun times.
        LocationSunTimes sun = new LocationSunTimes(app, paris, 0, 1);
        assertEquals(AppUtilsKt.formatDayDelta(sun.getSunTimes().get(0), sun.getNextSunTimes()),
                text(id, R.id.sunshine_duration_diff).getText().toString());
    }

    // JobIntentService caches its enqueuers (and their JobScheduler) statically across the
    // Robolectric apps of one run: clear them before enqueuing.
    private static void clearEnqueuers() throws Exception {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    private List<String> pendingJobs() {
        List<String> services = new ArrayList<>();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // Each entry is the job id followed by the service's short class name, e.g. 1 and
            // ".widget.service.UpdateOriginalWidgetsService" give
            // "1.widget.service.UpdateOriginalWidgetsService".
            services.add(job.getId() + job.getService().getShortClassName());
        }
        return services;
    }

    @Test
    public void appStartRefreshesAllWidgetsAndSchedulesPeriodicWork() throws Exception {
        // Enqueuers and Koin are reset first so that calling onCreate again can start Koin and
        // enqueue into this application's JobScheduler.
        clearEnqueuers();
        GlobalContext.INSTANCE.stopKoin();
        app.onCreate();

        // One job per widget kind, ids 1 to 3, in the order getAllPendingJobs returns them.
        assertEquals(List.of("1.widget.service.UpdateOriginalWidgetsService", "2.widget.service.UpdateSmallWidgetsService",
                "3.widget.service.UpdateOneTimeWidgetService"), pendingJobs());
        // Looked up by its unique work name; get() blocks until the future holds the list.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateWidgets").get();
        assertEquals(1, work.size());
        // Enqueued, or already running: WorkManager starts an unconstrained periodic work at once.
        assertFalse(work.get(0).getState().isFinished());
    }

    @Test
    public void aProvidersUpdateRedrawsItsOwnWidgets() throws Exception {
        // Clears jobs already pending in this application so the list holds only what onUpdate
        // enqueues.
        app.getSystemService(JobScheduler.class).cancelAll();
        clearEnqueuers();
        new SmallWidgetProvider().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{1});
        // The small provider enqueues only its own service, job id 2.
        assertEquals(List.of("2.widget.service.UpdateSmallWidgetsService"), pendingJobs());
    }

    private ListenableWorker.Result runWorker() throws Exception {
        // A random id, empty input and no tags; the remaining arguments are zero or null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), androidx.work.Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, null, null, null, null, null);
        UpdateWidgetsWorker worker = new UpdateWidgetsWorker(app, params);
        // doWork runs on a separate thread and this call waits for its result.
        return Executors.newSingleThreadExecutor().submit(worker::doWork).get();
    }

    @Test
    public void workerRedrawsEveryPlacedWidgetOrAsksForRetry() throws Exception {
        // Created straight through the shadow, with no row in the test database.
        int original = widgets.createWidget(SunWidgetProvider.class, R.layout.app_widget_layout);
        int oneTime = widgets.createWidget(OneTimeWidgetProvider.class, R.layout.app_widget_single_time);
        assertEquals(ListenableWorker.Result.success(), runWorker());
        // The app's own database holds no widget rows: both show the missing-location message.
        assertEquals(View.VISIBLE, visibility(original, R.id.missing_location));
        assertEquals(View.VISIBLE, visibility(oneTime, R.id.missing_location));

        GlobalContext.INSTANCE.stopKoin();
        // With Koin stopped, the same worker returns retry instead of success.
        assertEquals(ListenableWorker.Result.retry(), runWorker());
    }
}
