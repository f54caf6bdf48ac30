/*
 * Hosts SunFragment for a Location in a bare FragmentActivity and checks the day rows that its
 * SunViewModel computes and the views that show them. show builds the activity and adds the
 * fragment. awaitRows polls until the list reaches a given row count, then returns the view
 * model's MainState, so each test calls show, then awaitRows, and only then reads views. setUp
 * gives the application context to SuntimeApp first. The tests cover 28 days in the location's own
 * zone, 28 more loaded on scroll, a reset to today on a new location, and a polar day or night.
 */
package location.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapter.AppUtilsKt;
import app.model.DaySunInfo;
import app.model.DaySunInfoSettings;
import app.model.Location;
import pelrano.com.riseset.R;
import pelrano.com.riseset.app.SuntimeApp;

/** SunFragment in a plain activity: the day list of a location, its paging and a polar day or night. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h1200dp")
public class SunFragmentTest {
    // Details on; astronomical dawn and the sunshine duration (with its change) on today's row only,
    // astronomical dusk on every row.
    private static final DaySunInfoSettings SETTINGS = new DaySunInfoSettings(true, true, false, false, true,
            false, false, false, false, false, false, false, false, true, false, true, false);
    // Details off, every row switched on for all days: all stay hidden.
    private static final DaySunInfoSettings DETAILS_OFF = new DaySunInfoSettings(false, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true, true, false);
    /**
     * Set in setUp. fragment and recycler are set by show for the current test.
     */
    private Context context;
    private SunFragment fragment;
    private RecyclerView recycler;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The runner uses plain Application, so SuntimeApp is never created and its companion
        // context has to be set by hand before show.
        SuntimeApp.companion.setContext(context);
    }

    private void show(Location location, DaySunInfoSettings settings) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = SunFragment.Companion.newInstance(location, settings);
        // commitNow attaches the fragment synchronously, so requireView below already has a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        recycler = fragment.requireView().findViewById(R.id.recycler);
    }

    // The days are computed off the main thread; waits until the list holds rows of them.
    private ViewState.MainState awaitRows(int rows) throws InterruptedException {
        // Up to 2400 passes of 25 ms, about 60 seconds, before the count assert fails. Each pass
        // sleeps so the background work can finish, then idles the main looper to deliver its
        // result.
        for (int i = 0; i < 2400 && recycler.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, recycler.getAdapter().getItemCount());
        // A ViewModelProvider with the fragment as owner returns the same SunViewModel the
        // fragment uses, so this is the state the list shows.
        return (ViewState.MainState) new ViewModelProvider(fragment).get(SunViewModel.class).getState().getValue();
    }

    private static long dayStart(LocalDate date, String zone) {
        // Midnight of that date in the given zone, as epoch millis, for comparison with
        // dayStartTimeInMillis.
        return date.atStartOfDay(ZoneId.of(zone)).toInstant().toEpochMilli();
    }

    private View view(int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // only ask for rows near the top.
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private TextView text(int position, int id) {
        return (TextView) view(position, id);
    }

    @Test
    public void pragueShows28DaysInItsOwnZone() throws Exception {
        show(new Location(1, 50.08, 14.42, "Prague", 0), SETTINGS);
        ViewState.MainState state = awaitRows(28);
        String zone = "Europe/Prague";
        // Today is taken in Prague's zone rather than the machine's, so day boundaries line up
        // with the computed days.
        LocalDate today = LocalDate.now(ZoneId.of(zone));
        List<DaySunInfo> days = state.getDays();
        for (int i = 0; i < 28; i++) {
            DaySunInfo day = days.get(i);
            assertEquals(zone, day.getTimezoneIdentifier());
            // Day i starts at midnight of today plus i days in Prague.
            assertEquals(dayStart(today.plusDays(i), zone), day.getDayStartTimeInMillis());
            assertTrue(day.getDayStartTimeInMillis() < day.getCivilSunrise());
            assertTrue(day.getCivilSunrise() < day.getCivilSunset());
            // Dawn comes in order: astronomical, nautical, civil, sunrise.
            assertTrue(day.getAstronomicalSunrise() < day.getNauticalSunrise() && day.getNauticalSunrise() < day.getSunrise()
                    && day.getSunrise() < day.getCivilSunrise());
        }
        // Solar noon at 14.42 E is near 11:02 UTC (equation of time within 17 minutes).
        long noonUtcMinutes = ((days.get(0).getCivilSunrise() + days.get(0).getCivilSunset()) / 2 / 60000) % 1440;
        // 14.42 degrees east is about 58 minutes ahead of UTC, so noon is near 720 - 58 = 662
        // minutes. Allowing 17 minutes either way gives 645 to 679, which lies inside the 640 to
        // 685 window. The midpoint of civil sunrise and sunset, taken modulo 1440, is the UTC
        // minute of the day.
        assertTrue(noonUtcMinutes > 640 && noonUtcMinutes < 685);
        // getToday holds the day before the first row, and the sunshine change on row 0 is
        // measured against it.
        assertEquals(dayStart(today.minusDays(1), zone), state.getToday().getDayStartTimeInMillis());

        DaySunInfo first = days.get(0);
        assertEquals("Prague", text(0, R.id.titleView).getText().toString());
        // The sunrise and sunset views show civil times, not getSunrise.
        assertEquals(AppUtilsKt.formatDate(context, first.getCivilSunrise(), zone, false), text(0, R.id.sunrise).getText().toString());
        assertEquals(AppUtilsKt.formatDate(context, first.getCivilSunset(), zone, false), text(0, R.id.sunset).getText().toString());
        // The astronomical row shows a range from astronomical to nautical sunrise.
        assertEquals(AppUtilsKt.formatDateRange(context, first.getAstronomicalSunrise(), first.getNauticalSunrise(), zone, false),
                text(0, R.id.astronomicalSunrise).getText().toString());
        assertEquals(AppUtilsKt.formatDayDelta(first, state.getToday()), text(0, R.id.sunshineDurationChange).getText().toString());
        // "Today" flags: the detail rows show on today's card only; rows never switched on are hidden.
        assertEquals(View.VISIBLE, view(0, R.id.astronomicalSunriseContainer).getVisibility());
        assertEquals(View.GONE, view(0, R.id.nauticalSunriseContainer).getVisibility());
        // Row 1 is not today, so the today-only astronomical dawn and sunshine rows are hidden
        // there.
        assertEquals(View.GONE, view(1, R.id.astronomicalSunriseContainer).getVisibility());
        assertEquals(View.GONE, view(1, R.id.sunshineDurationContainer).getVisibility());
        assertEquals(View.VISIBLE, view(1, R.id.astronomicalSunsetContainer).getVisibility());
        // Row 1 shows its own day's times, not row 0's.
        assertEquals(AppUtilsKt.formatDate(context, days.get(1).getCivilSunrise(), zone, false), text(1, R.id.sunrise).getText().toString());
    }

    @Test
    public void scrollingToTheEndAppendsTheNext28DaysAndANewLocationStartsFromToday() throws Exception {
        // DETAILS_OFF is used so that every detail container must be GONE, even though each row is
        // switched on.
        show(new Location(1, 50.08, 14.42, "Prague", 0), DETAILS_OFF);
        ViewState.MainState firstPage = awaitRows(28);
        for (int id : new int[]{R.id.astronomicalSunriseContainer, R.id.nauticalSunriseContainer, R.id.civilSunriseContainer,
                R.id.civilSunsetContainer, R.id.nauticalSunsetContainer, R.id.astronomicalSunsetContainer, R.id.sunshineDurationContainer}) {
            assertEquals(View.GONE, view(0, id).getVisibility());
            assertEquals(View.GONE, view(1, id).getVisibility());
        }
        // Scrolling far past the end brings the last row into view, which loads the next page.
        recycler.scrollBy(0, 1000000);
        ViewState.MainState state = awaitRows(56);
        // The second page is appended: the first 28 days and today are unchanged, and row 28
        // starts 28 days after today.
        assertEquals(firstPage.getDays(), state.getDays().subList(0, 28));
        assertEquals(firstPage.getToday(), state.getToday());
        assertEquals(dayStart(LocalDate.now(ZoneId.of("Europe/Prague")).plusDays(28), "Europe/Prague"),
                state.getDays().get(28).getDayStartTimeInMillis());

        // Setting a new location replaces the list, so the count drops from 56 back to 28 and the
        // first day is today in Sydney's zone.
        new ViewModelProvider(fragment).get(SunViewModel.class).setLocation(new Location(2, -33.87, 151.21, "Sydney", 1));
        state = awaitRows(28);
        assertEquals("Sydney", state.getPlaceName());
        assertEquals(dayStart(LocalDate.now(ZoneId.of("Australia/Sydney")), "Australia/Sydney"),
                state.getDays().get(0).getDayStartTimeInMillis());
    }

    @Test
    public void polarDayOrNightShowsNoDataAndTheHalfYearsDayLength() throws Exception {
        // The sun crosses the horizon at 89.9 N about 18 March and 24 September, at 89.9 S about
        // 22 March and 21 September: the south pole is taken on the days around the north's crossings.
        LocalDate utc = LocalDate.now(ZoneOffset.UTC);
        int day = utc.getDayOfMonth();
        // Example: on 17 March UTC, south is true and the pole is at -89.9; on 10 March it is
        // false and the pole is at 89.9.
        boolean south = (utc.getMonth() == Month.MARCH && day >= 15 && day <= 20)
                || (utc.getMonth() == Month.SEPTEMBER && day >= 23 && day <= 28);
        show(new Location(3, south ? -89.9 : 89.9, 0.0, "Pole", 0), SETTINGS);
        // Today is taken in the zone the computed days report, so it matches the list's first day.
        LocalDate today = LocalDate.now(ZoneId.of(awaitRows(28).getDays().get(0).getTimezoneIdentifier()));
        // The rule: all light from 21 March up to 23 September in the north, the rest of the year in the south.
        boolean summer = !today.isBefore(today.withMonth(3).withDayOfMonth(21)) && today.isBefore(today.withMonth(9).withDayOfMonth(23));
        // Polar day holds when exactly one of summer and south is true. For example, on 17 March
        // summer is false and south is true, so the south pole is still in light before its
        // crossing.
        boolean polarDay = summer != south;
        String noData = context.getString(R.string.noData);
        assertEquals(noData, text(0, R.id.sunrise).getText().toString());
        assertEquals(noData, text(0, R.id.sunset).getText().toString());
        // The whole day's length: 24h 0m in constant light, 0h 0m in constant dark.
        assertEquals(polarDay ? "24h 0m" : "0h 0m", text(0, R.id.sunshineDuration).getText().toString());
        // getCreatedFromResId gives the drawable that the card background was loaded from.
        assertEquals(polarDay ? R.drawable.sun_card_day : R.drawable.sun_card_night, shadowOf(view(0, R.id.cardView).getBackground()).getCreatedFromResId());
        assertEquals(context.getColor(polarDay ? R.color.sun_day_text : R.color.sun_night_text), text(0, R.id.titleView).getCurrentTextColor());
    }
}
