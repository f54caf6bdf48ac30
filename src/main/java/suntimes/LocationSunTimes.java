package suntimes;

import adapter.TimezoneUtils;

import android.content.Context;
import android.text.format.DateUtils;

import app.model.DaySunInfo;
import app.model.Location;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.shredzone.commons.suncalc.SunTimes;

/**
 * Sun times of a location for count days starting offset days after today, each day in the
 * location's own time zone (computed by commons-suncalc). A time that doesn't happen that day
 * (polar day or night) is null.
 *
 * Field meanings, as the rows and AppUtilsKt read them: civilSunrise/civilSunset are sunrise and
 * sunset proper (upper limb on the horizon, with refraction); sunrise/sunset are civil dawn and
 * dusk (sun 6 degrees below the horizon); nautical 12 degrees; astronomical 18 degrees.
 */
public final class LocationSunTimes {
    private final Context context;
    private final Location location;
    private final int offset;
    private final int count;
    private final ZoneId zone;
    private final LocalDate today;

    public LocationSunTimes(Context context, Location location, int offset, int count) {
        this.context = context;
        this.location = location;
        this.offset = offset;
        this.count = count;
        this.zone = ZoneId.of(TimezoneUtils.findTimezoneId(location.getLat(), location.getLng()));
        this.today = LocalDate.now(zone);
    }

    /** The days from offset on, count of them. */
    public List<DaySunInfo> getSunTimes() {
        ArrayList<DaySunInfo> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(computeDay(today.plusDays(offset + i)));
        }
        return days;
    }

    /** The day before today, which the day-length change of today compares with. */
    public DaySunInfo getNextSunTimes() {
        return computeDay(today.minusDays(1));
    }

    private DaySunInfo computeDay(LocalDate date) {
        ZonedDateTime start = date.atStartOfDay(zone);
        SunTimes visual = compute(start, SunTimes.Twilight.VISUAL);
        SunTimes civil = compute(start, SunTimes.Twilight.CIVIL);
        SunTimes nautical = compute(start, SunTimes.Twilight.NAUTICAL);
        SunTimes astronomical = compute(start, SunTimes.Twilight.ASTRONOMICAL);
        long startMillis = start.toInstant().toEpochMilli();
        // Flags: FORMAT_SHOW_DATE | FORMAT_SHOW_WEEKDAY, in the day's own zone.
        String label = DateUtils.formatDateRange(context, new Formatter(new StringBuilder(50), Locale.getDefault()),
                startMillis, startMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY, zone.getId()).toString();
        return new DaySunInfo(label, startMillis,
                millis(civil.getRise()), millis(civil.getSet()),
                millis(astronomical.getRise()), millis(nautical.getRise()),
                millis(visual.getRise()), millis(visual.getSet()),
                millis(nautical.getSet()), millis(astronomical.getSet()),
                zone.getId(), location.getLat());
    }

    // Rise and set within the 24 hours from the day's midnight.
    private SunTimes compute(ZonedDateTime start, SunTimes.Twilight twilight) {
        return SunTimes.compute().on(start).at(location.getLat(), location.getLng())
                .twilight(twilight).oneDay().execute();
    }

    private static Long millis(ZonedDateTime time) {
        return time != null ? time.toInstant().toEpochMilli() : null;
    }
}
