/*
 * Checks, under Robolectric, the AppUtilsKt rules behind the sun rows: the day-length change
 * between two days, day length with missing or wrapped ends, the summer half-year fallback when
 * neither end exists, the daytime bounds and the time range text. Each day is built by sun from
 * plain millisecond offsets, mostly from 1 June in Prague.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.DaySunInfo;
import pelrano.com.riseset.R;

/** The AppUtilsKt rules the sun rows rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsSunTest {
    private static final long H = 3600000L;
    private static final String PRAGUE = "Europe/Prague";
    /**
     * 1 June falls in Prague's summer time, which the UTC check at the end depends on.
     */
    private static final long START = day(6, 1, PRAGUE);

    // Day start of month/day in the current year of the zone (the half-year rule uses the current year).
    private static long day(int month, int dayOfMonth, String zone) {
        ZoneId id = ZoneId.of(zone);
        return LocalDate.now(id).withMonth(month).withDayOfMonth(dayOfMonth).atStartOfDay(id).toInstant().toEpochMilli();
    }

    // Sunrise and sunset proper are the civil fields, the ones the rows and these rules read.
    private static DaySunInfo sun(long start, Long rise, Long set, double lat, String zone) {
        // Only rise, set, zone and latitude carry values; the other four times are null, so the
        // rules under test see nothing else.
        return new DaySunInfo("d", start, null, null, null, null, rise, set, null, null, zone, lat);
    }

    private static DaySunInfo sun(Long rise, Long set) {
        return sun(START, rise, set, 50.08, PRAGUE);
    }

    @Test
    public void dayDeltaIsInSecondsUnderAMinuteElseInMinutesWithItsSign() {
        DaySunInfo yesterday = sun(START + 6 * H, START + 18 * H);
        // Today's sunset is 130 s later than yesterday's, 2 min 10 s more light, shown in whole
        // minutes; the same shift on sunrise gives the minus sign.
        assertEquals(" (+2m)", AppUtilsKt.formatDayDelta(sun(START + 6 * H, START + 18 * H + 130000), yesterday));
        assertEquals(" (-2m)", AppUtilsKt.formatDayDelta(sun(START + 6 * H + 130000, START + 18 * H), yesterday));
        assertEquals(" (+59s)", AppUtilsKt.formatDayDelta(sun(START + 6 * H, START + 18 * H + 59000), yesterday));
        assertEquals(" (-45s)", AppUtilsKt.formatDayDelta(sun(START + 6 * H + 45000, START + 18 * H), yesterday));
        // 999 ms is less than a second, so no change is shown at all.
        assertEquals("", AppUtilsKt.formatDayDelta(sun(START + 6 * H + 999, START + 18 * H), yesterday));
    }

    @Test
    public void dayLengthWithMissingEndsAndASunsetPastMidnight() {
        assertEquals("12h 30m", AppUtilsKt.formatDayLength(sun(START + 6 * H, START + 18 * H + 30 * 60000)));
        // Only sunrise: light until the day ends; only sunset: light from the day's start.
        assertEquals("18h 0m", AppUtilsKt.formatDayLength(sun(START + 6 * H, null)));
        assertEquals("20h 0m", AppUtilsKt.formatDayLength(sun(null, START + 20 * H)));
        // Sunset 02:00 before sunrise 22:00: the sunset counts on the next day.
        assertEquals("4h 0m", AppUtilsKt.formatDayLength(sun(START + 22 * H, START + 2 * H)));
    }

    @Test
    public void withoutSunriseAndSunsetTheSummerHalfYearDecidesNorthAndSouth() {
        String sydney = "Australia/Sydney";
        // North: 21 March (inclusive) to 23 September (exclusive) is all light, the rest all dark.
        assertEquals("24h 0m", AppUtilsKt.formatDayLength(sun(day(3, 21, PRAGUE), null, null, 50.08, PRAGUE)));
        // 20 March dark and 23 September dark pin the light half-year as starting inclusive on 21
        // March and ending exclusive on 23 September.
        assertEquals("0h 0m", AppUtilsKt.formatDayLength(sun(day(3, 20, PRAGUE), null, null, 50.08, PRAGUE)));
        assertEquals("24h 0m", AppUtilsKt.formatDayLength(sun(day(9, 22, PRAGUE), null, null, 50.08, PRAGUE)));
        assertEquals("0h 0m", AppUtilsKt.formatDayLength(sun(day(9, 23, PRAGUE), null, null, 50.08, PRAGUE)));
        // South: the other way round.
        assertEquals("0h 0m", AppUtilsKt.formatDayLength(sun(day(6, 1, sydney), null, null, -33.87, sydney)));
        assertEquals("24h 0m", AppUtilsKt.formatDayLength(sun(day(12, 1, sydney), null, null, -33.87, sydney)));
        // Time 0 lies decades before either day, yet the answers follow the hemisphere, so with no
        // rise or set the half-year rule, not the time, decides here.
        assertTrue(AppUtilsKt.isDaytime(0L, sun(day(6, 1, PRAGUE), null, null, 50.08, PRAGUE)));
        assertFalse(AppUtilsKt.isDaytime(0L, sun(day(6, 1, sydney), null, null, -33.87, sydney)));
    }

    @Test
    public void daytimeRunsFromSunriseUpToButNotIncludingSunset() {
        long rise = START + 6 * H;
        long set = START + 18 * H;
        DaySunInfo day = sun(rise, set);
        // One millisecond before sunrise is night and sunset itself is night, so daytime is the
        // half-open span [rise, set).
        assertFalse(AppUtilsKt.isDaytime(rise - 1, day));
        assertTrue(AppUtilsKt.isDaytime(rise, day));
        assertTrue(AppUtilsKt.isDaytime(set - 1, day));
        assertFalse(AppUtilsKt.isDaytime(set, day));
        // One end known: only that bound counts.
        assertTrue(AppUtilsKt.isDaytime(rise + 30 * H, sun(rise, null)));
        assertFalse(AppUtilsKt.isDaytime(rise - 1, sun(rise, null)));
        assertTrue(AppUtilsKt.isDaytime(set - 30 * H, sun(null, set)));
        assertFalse(AppUtilsKt.isDaytime(set, sun(null, set)));
    }

    @Test
    public void dateRangeIsOpenOnAMissingEndAndTimesFollowTheZoneOrUtc() {
        Context context = RuntimeEnvironment.getApplication();
        long a = START + 8 * H + 15 * 60000;
        long b = START + 9 * H;
        String from = AppUtilsKt.formatDate(context, a, PRAGUE, false);
        String to = AppUtilsKt.formatDate(context, b, PRAGUE, false);
        // The ends are joined by an en dash; a missing end leaves its side empty but keeps the
        // dash.
        assertEquals(from + "–" + to, AppUtilsKt.formatDateRange(context, a, b, PRAGUE, false));
        assertEquals("–" + to, AppUtilsKt.formatDateRange(context, null, b, PRAGUE, false));
        assertEquals(from + "–", AppUtilsKt.formatDateRange(context, a, null, PRAGUE, false));
        // With both ends missing the result is the noData string instead of a bare dash.
        assertEquals(context.getString(R.string.noData), AppUtilsKt.formatDateRange(context, null, null, PRAGUE, false));
        // 08:15 in Prague's summer time is 06:15 UTC.
        assertTrue(from, from.contains("8:15"));
        // The true flag formats in UTC rather than the given zone.
        assertTrue(AppUtilsKt.formatDate(context, a, PRAGUE, true).contains("6:15"));
    }
}
