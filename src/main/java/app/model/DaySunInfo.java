/*
 * Immutable value holder for one day's sun times at a latitude. It holds a date string, the day's
 * start in milliseconds, eight optional sunrise and sunset instants of different kinds, a timezone
 * identifier and the latitude. Only date and timezoneIdentifier are checked for null when the
 * object is built; the eight Long times may be null. equals, hashCode and toString all handle
 * those nulls, and equals and hashCode cover the same twelve fields, so equal objects hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DaySunInfo {
    private final Long astronomicalSunset;
    private final String date;
    private final String timezoneIdentifier;
    private final Long civilSunrise;
    private final Long nauticalSunrise;
    private final Long sunrise;
    private final long dayStartTimeInMillis;
    private final double lat;
    private final Long nauticalSunset;
    private final Long astronomicalSunrise;
    private final Long civilSunset;
    private final Long sunset;

    public DaySunInfo(String date, long dayStartTimeInMillis, Long sunrise, Long sunset, Long astronomicalSunrise, Long nauticalSunrise, Long civilSunrise, Long civilSunset, Long nauticalSunset, Long astronomicalSunset, String timezoneIdentifier, double lat) {
        // These Kotlin checks throw at once on a null date or timezone identifier, which is what
        // lets hashCode call their hashCode without a guard.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(timezoneIdentifier, "timezoneIdentifier");
        this.date = date;
        this.dayStartTimeInMillis = dayStartTimeInMillis;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.astronomicalSunrise = astronomicalSunrise;
        this.nauticalSunrise = nauticalSunrise;
        this.civilSunrise = civilSunrise;
        this.civilSunset = civilSunset;
        this.nauticalSunset = nauticalSunset;
        this.astronomicalSunset = astronomicalSunset;
        this.timezoneIdentifier = timezoneIdentifier;
        this.lat = lat;
    }

    public final Long getAstronomicalSunrise() {
        return this.astronomicalSunrise;
    }

    public final Long getAstronomicalSunset() {
        return this.astronomicalSunset;
    }

    public final Long getCivilSunrise() {
        return this.civilSunrise;
    }

    public final Long getCivilSunset() {
        return this.civilSunset;
    }

    public final String getDate() {
        return this.date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DaySunInfo) {
            DaySunInfo other = (DaySunInfo) obj;
            // The nullable times are compared with Intrinsics.areEqual, so two nulls match. lat
            // uses Double.compare, which treats NaN as equal to NaN and 0.0 as different from
            // -0.0; this matches the raw bits that hashCode hashes.
            return Intrinsics.areEqual(this.date, other.date)
                    && this.dayStartTimeInMillis == other.dayStartTimeInMillis
                    && Intrinsics.areEqual(this.sunrise, other.sunrise)
                    && Intrinsics.areEqual(this.sunset, other.sunset)
                    && Intrinsics.areEqual(this.astronomicalSunrise, other.astronomicalSunrise)
                    && Intrinsics.areEqual(this.nauticalSunrise, other.nauticalSunrise)
                    && Intrinsics.areEqual(this.civilSunrise, other.civilSunrise)
                    && Intrinsics.areEqual(this.civilSunset, other.civilSunset)
                    && Intrinsics.areEqual(this.nauticalSunset, other.nauticalSunset)
                    && Intrinsics.areEqual(this.astronomicalSunset, other.astronomicalSunset)
                    && Intrinsics.areEqual(this.timezoneIdentifier, other.timezoneIdentifier)
                    && Double.compare(this.lat, other.lat) == 0;
        }
        return false;
    }

    public final long getDayStartTimeInMillis() {
        return this.dayStartTimeInMillis;
    }

    public final double getLat() {
        return this.lat;
    }

    public final Long getNauticalSunrise() {
        return this.nauticalSunrise;
    }

    /**
     * Builds the usual chain h = h * 31 + fieldHash over the twelve fields in constructor order,
     * and each null time adds 0.
     */
    public final int hashCode() {
        // date needs no null guard here because the constructor rejects null.
        int ret = this.date.hashCode();
        int i = 0;
        int tmp = ret * 31;
        long dayStart = this.dayStartTimeInMillis;
        // Folds the 64-bit value into an int by XOR-ing its high half into its low half. For
        // example, 4294967301 (high word 1, low word 5) gives 5 ^ 1 = 4.
        ret = tmp + (int) (dayStart ^ (dayStart >>> 32));
        ret *= 31;
        Long value = this.sunrise;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        value = this.sunset;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        value = this.astronomicalSunrise;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        value = this.nauticalSunrise;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        value = this.civilSunrise;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        value = this.civilSunset;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        value = this.nauticalSunset;
        if (value == null) {
            tmp = 0;
        } else {
            tmp = value.hashCode();
        }
        ret += tmp;
        ret *= 31;
        // The last time reuses i, which starts at 0, so a null astronomicalSunset also contributes
        // nothing.
        value = this.astronomicalSunset;
        if (value != null) {
            i = value.hashCode();
        }

        ret += i;
        // timezoneIdentifier is hashed without a null guard, relying on the constructor check.
        ret = ret * 31 + this.timezoneIdentifier.hashCode();
        // Hashing the raw bits of lat keeps hashCode consistent with the Double.compare test in
        // equals.
        long lat_tmp = Double.doubleToLongBits(this.lat);
        return ret * 31 + (int) (lat_tmp ^ (lat_tmp >>> 32));
    }

    public final Long getNauticalSunset() {
        return this.nauticalSunset;
    }

    public final Long getSunrise() {
        return this.sunrise;
    }

    public final Long getSunset() {
        return this.sunset;
    }

    public final String getTimezoneIdentifier() {
        return this.timezoneIdentifier;
    }

    public final String toString() {
        // Lists all twelve fields in constructor order, and null times print as "null".
        final String ret = "DaySunInfo(" +
                "date=" + this.date + ", " +
                "dayStartTimeInMillis=" + this.dayStartTimeInMillis + ", " +
                "sunrise=" + this.sunrise + ", " +
                "sunset=" + this.sunset + ", " +
                "astronomicalSunrise=" + this.astronomicalSunrise + ", " +
                "nauticalSunrise=" + this.nauticalSunrise + ", " +
                "civilSunrise=" + this.civilSunrise + ", " +
                "civilSunset=" + this.civilSunset + ", " +
                "nauticalSunset=" + this.nauticalSunset + ", " +
                "astronomicalSunset=" + this.astronomicalSunset + ", " +
                "timezoneIdentifier=" + this.timezoneIdentifier + ", " +
                "lat=" + this.lat + ")";
        return ret;
    }
}
