package adapter;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import us.dustinj.timezonemap.TimeZoneMap;

/**
 * Time zone of a coordinate, from the time zone boundaries of the timezonemap library. Only the
 * region around the point is loaded, and each point is looked up once per process: a lookup still
 * reads the whole map file (about a second), and every page of days and every widget update asks again.
 */
public final class TimezoneUtils {
    // Half the side of the square around the point that is loaded, in degrees.
    private static final double REGION = 0.5;
    private static final Map<String, String> FOUND = new HashMap<>();

    private TimezoneUtils() {
    }

    /**
     * The IANA id of the zone holding the point (e.g. "Europe/Prague"); the device's zone where the
     * map has none.
     */
    public static synchronized String findTimezoneId(double lat, double lng) {
        String key = lat + "," + lng;
        if (FOUND.containsKey(key)) {
            return FOUND.get(key);
        }
        TimeZoneMap map = TimeZoneMap.forRegion(
                Math.max(-90.0, lat - REGION), Math.max(-180.0, lng - REGION),
                Math.min(90.0, lat + REGION), Math.min(180.0, lng + REGION));
        us.dustinj.timezonemap.TimeZone zone = map.getOverlappingTimeZone(lat, lng);
        String id = zone != null ? zone.getZoneId() : TimeZone.getDefault().getID();
        FOUND.put(key, id);
        return id;
    }
}
