package adapter;

import java.util.TimeZone;

import us.dustinj.timezonemap.TimeZoneMap;

/**
 * Time zone of a coordinate, from the time zone boundaries of the timezonemap library. Only the
 * region around the point is loaded, which keeps a lookup to about a second.
 */
public final class TimezoneUtils {
    // Half the side of the square around the point that is loaded, in degrees.
    private static final double REGION = 0.5;

    private TimezoneUtils() {
    }

    /**
     * The IANA id of the zone holding the point (e.g. "Europe/Prague"); the device's zone where the
     * map has none.
     */
    public static String findTimezoneId(double lat, double lng) {
        TimeZoneMap map = TimeZoneMap.forRegion(
                Math.max(-90.0, lat - REGION), Math.max(-180.0, lng - REGION),
                Math.min(90.0, lat + REGION), Math.min(180.0, lng + REGION));
        us.dustinj.timezonemap.TimeZone zone = map.getOverlappingTimeZone(lat, lng);
        return zone != null ? zone.getZoneId() : TimeZone.getDefault().getID();
    }
}
