/*
 * Holds seventeen boolean display switches for sun information. An instance is built either from
 * SharedPreferences through Companion.fromPreferences or from a Parcel through CREATOR, and is
 * written out again with writeToParcel. Every path lists the flags in one fixed order: the
 * constructor parameters, writeToParcel, createFromParcel, fromPreferences, equals, hashCode and
 * toString. The parcel format depends on writer and reader agreeing on that order exactly. The
 * object cannot change once built, so adding or moving a flag means editing each of those places
 * in step.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public final class DaySunInfoSettings implements Parcelable {

    /**
     * The parameter order here is the wire order of the parcel. Any reordering must be mirrored in
     * writeToParcel and createFromParcel, or flags will be read back into the wrong fields without
     * any error.
     */
    public DaySunInfoSettings(
            boolean showDetails, boolean astronomicalSunriseToday, boolean astronomicalSunriseAll, boolean astronomicalSunsetToday,
            boolean astronomicalSunsetAll, boolean civilSunriseToday, boolean civilSunriseAll, boolean civilSunsetToday,
            boolean civilSunsetAll, boolean nauticalSunriseToday, boolean nauticalSunriseAll, boolean nauticalSunsetToday,
            boolean nauticalSunsetAll, boolean showSunshineDurationToday, boolean showSunshineDurationAll,
            boolean showSunshineDurationChange, boolean showTimeUTC
    ) {
        this.showDetails = showDetails;
        this.astronomicalSunriseToday = astronomicalSunriseToday;
        this.astronomicalSunriseAll = astronomicalSunriseAll;
        this.astronomicalSunsetToday = astronomicalSunsetToday;
        this.astronomicalSunsetAll = astronomicalSunsetAll;
        this.civilSunriseToday = civilSunriseToday;
        this.civilSunriseAll = civilSunriseAll;
        this.civilSunsetToday = civilSunsetToday;
        this.civilSunsetAll = civilSunsetAll;
        this.nauticalSunriseToday = nauticalSunriseToday;
        this.nauticalSunriseAll = nauticalSunriseAll;
        this.nauticalSunsetToday = nauticalSunsetToday;
        this.nauticalSunsetAll = nauticalSunsetAll;
        this.showSunshineDurationToday = showSunshineDurationToday;
        this.showSunshineDurationAll = showSunshineDurationAll;
        this.showSunshineDurationChange = showSunshineDurationChange;
        this.showTimeUTC = showTimeUTC;
    }

    /**
     * Each getter returns its stored flag unchanged; a flag absent from preferences therefore
     * reads as false.
     */
    public final boolean isAstronomicalSunriseAll() {
        return this.astronomicalSunriseAll;
    }

    public final boolean isAstronomicalSunriseToday() {
        return this.astronomicalSunriseToday;
    }

    public final boolean isAstronomicalSunsetAll() {
        return this.astronomicalSunsetAll;
    }

    public final boolean isAstronomicalSunsetToday() {
        return this.astronomicalSunsetToday;
    }

    /**
     * Returns 0 because the parcel carries only plain ints and no special objects such as file
     * descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean isCivilSunriseAll() {
        return this.civilSunriseAll;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DaySunInfoSettings) {
            DaySunInfoSettings other = (DaySunInfoSettings) obj;
            // Compares every one of the seventeen flags, so a difference in any single flag makes
            // the two objects unequal.
            return this.showDetails == other.showDetails
                    && this.astronomicalSunriseToday == other.astronomicalSunriseToday
                    && this.astronomicalSunriseAll == other.astronomicalSunriseAll
                    && this.astronomicalSunsetToday == other.astronomicalSunsetToday
                    && this.astronomicalSunsetAll == other.astronomicalSunsetAll
                    && this.civilSunriseToday == other.civilSunriseToday
                    && this.civilSunriseAll == other.civilSunriseAll
                    && this.civilSunsetToday == other.civilSunsetToday
                    && this.civilSunsetAll == other.civilSunsetAll
                    && this.nauticalSunriseToday == other.nauticalSunriseToday
                    && this.nauticalSunriseAll == other.nauticalSunriseAll
                    && this.nauticalSunsetToday == other.nauticalSunsetToday
                    && this.nauticalSunsetAll == other.nauticalSunsetAll
                    && this.showSunshineDurationToday == other.showSunshineDurationToday
                    && this.showSunshineDurationAll == other.showSunshineDurationAll
                    && this.showSunshineDurationChange == other.showSunshineDurationChange
                    && this.showTimeUTC == other.showTimeUTC;
        }
        return false;
    }

    public final boolean isCivilSunriseToday() {
        return this.civilSunriseToday;
    }

    public final boolean isNauticalSunriseToday() {
        return this.nauticalSunriseToday;
    }

    /**
     * Combines the flags in constructor order as h = h * 31 + Boolean.hashCode(flag), starting
     * from showDetails. Boolean.hashCode gives 1231 for true and 1237 for false, so no flag ever
     * contributes zero. With showDetails true and astronomicalSunriseToday false, the first two
     * steps give 1231 * 31 + 1237 = 39398, and the chain continues the same way through
     * showTimeUTC. Intermediate products overflow and wrap, as Java int arithmetic does.
     */
    public final int hashCode() {
        int fieldHash = Boolean.hashCode(this.showDetails);
        int ret = fieldHash;
        int tmp = ret * 31;
        fieldHash = Boolean.hashCode(this.astronomicalSunriseToday);

        ret = tmp + fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.astronomicalSunriseAll);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.astronomicalSunsetToday);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.astronomicalSunsetAll);
        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.civilSunriseToday);
        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.civilSunriseAll);
        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.civilSunsetToday);
        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.civilSunsetAll);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.nauticalSunriseToday);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.nauticalSunriseAll);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.nauticalSunsetToday);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.nauticalSunsetAll);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.showSunshineDurationToday);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.showSunshineDurationAll);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.showSunshineDurationChange);

        ret += fieldHash;
        ret *= 31;
        fieldHash = Boolean.hashCode(this.showTimeUTC);
        return ret + fieldHash;
    }

    public final boolean isNauticalSunriseAll() {
        return this.nauticalSunriseAll;
    }

    public final boolean isNauticalSunsetToday() {
        return this.nauticalSunsetToday;
    }

    public final boolean isNauticalSunsetAll() {
        return this.nauticalSunsetAll;
    }

    public final boolean isShowDetails() {
        return this.showDetails;
    }

    public final boolean isShowSunshineDurationAll() {
        return this.showSunshineDurationAll;
    }

    public final boolean isShowSunshineDurationChange() {
        return this.showSunshineDurationChange;
    }

    public final boolean isShowSunshineDurationToday() {
        return this.showSunshineDurationToday;
    }

    public final boolean isCivilSunsetAll() {
        return this.civilSunsetAll;
    }

    public final boolean isCivilSunsetToday() {
        return this.civilSunsetToday;
    }

    public final boolean isShowTimeUTC() {
        return this.showTimeUTC;
    }

    /**
     * Prints each flag as name=value in constructor order; the names match the keys that
     * fromPreferences reads.
     */
    public final String toString() {
        final String ret = "DaySunInfoSettings(showDetails=" + this.showDetails + ", astronomicalSunriseToday="
                + this.astronomicalSunriseToday + ", astronomicalSunriseAll=" + this.astronomicalSunriseAll
                + ", astronomicalSunsetToday=" + this.astronomicalSunsetToday + ", astronomicalSunsetAll="
                + this.astronomicalSunsetAll + ", civilSunriseToday=" + this.civilSunriseToday + ", civilSunriseAll="
                + this.civilSunriseAll + ", civilSunsetToday=" + this.civilSunsetToday + ", civilSunsetAll="
                + this.civilSunsetAll + ", nauticalSunriseToday=" + this.nauticalSunriseToday + ", nauticalSunriseAll="
                + this.nauticalSunriseAll + ", nauticalSunsetToday=" + this.nauticalSunsetToday + ", nauticalSunsetAll="
                + this.nauticalSunsetAll + ", showSunshineDurationToday=" + this.showSunshineDurationToday
                + ", showSunshineDurationAll=" + this.showSunshineDurationAll + ", showSunshineDurationChange="
                + this.showSunshineDurationChange + ", showTimeUTC=" + this.showTimeUTC + ")";
        return ret;
    }

    /**
     * Writes each flag as a 4-byte int, 1 for true and 0 for false, in constructor order. A
     * settings object with only showDetails set therefore writes 1 followed by sixteen 0s.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.showDetails ? 1 : 0);
        dest.writeInt(this.astronomicalSunriseToday ? 1 : 0);
        dest.writeInt(this.astronomicalSunriseAll ? 1 : 0);
        dest.writeInt(this.astronomicalSunsetToday ? 1 : 0);
        dest.writeInt(this.astronomicalSunsetAll ? 1 : 0);
        dest.writeInt(this.civilSunriseToday ? 1 : 0);
        dest.writeInt(this.civilSunriseAll ? 1 : 0);
        dest.writeInt(this.civilSunsetToday ? 1 : 0);
        dest.writeInt(this.civilSunsetAll ? 1 : 0);
        dest.writeInt(this.nauticalSunriseToday ? 1 : 0);
        dest.writeInt(this.nauticalSunriseAll ? 1 : 0);
        dest.writeInt(this.nauticalSunsetToday ? 1 : 0);
        dest.writeInt(this.nauticalSunsetAll ? 1 : 0);
        dest.writeInt(this.showSunshineDurationToday ? 1 : 0);
        dest.writeInt(this.showSunshineDurationAll ? 1 : 0);
        dest.writeInt(this.showSunshineDurationChange ? 1 : 0);
        dest.writeInt(this.showTimeUTC ? 1 : 0);
    }

    /**
     * The single shared Companion that holds fromPreferences. The marker argument is null because
     * the public Companion constructor only forwards to the private one.
     */
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    /**
     * The fields are declared alphabetically, unlike the constructor order; only the constructor
     * order matters for parceling, hashing and preferences.
     */
    private final boolean astronomicalSunriseAll;
    private final boolean astronomicalSunriseToday;
    private final boolean astronomicalSunsetAll;
    private final boolean astronomicalSunsetToday;
    private final boolean civilSunriseAll;
    private final boolean civilSunriseToday;
    private final boolean civilSunsetAll;
    private final boolean civilSunsetToday;
    private final boolean nauticalSunriseAll;
    private final boolean nauticalSunriseToday;
    private final boolean nauticalSunsetAll;
    private final boolean nauticalSunsetToday;
    private final boolean showDetails;
    private final boolean showSunshineDurationAll;
    private final boolean showSunshineDurationChange;
    private final boolean showSunshineDurationToday;
    private final boolean showTimeUTC;

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so it must keep that name and type.
     */
    public static final Creator<DaySunInfoSettings> CREATOR = (Creator) (new SettingsCreator());

    public static final class SettingsCreator implements Creator<DaySunInfoSettings> {
        @Override
        public final DaySunInfoSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DaySunInfoSettings(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            );
        }

        @Override
        public final DaySunInfoSettings[] newArray(int size) {
            return new DaySunInfoSettings[size];
        }
    }

    public static final class Companion {
        /**
         * Public entry point, called with a null DefaultConstructorMarker as COMPANION does; it
         * only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
            super();
        }

        /**
         * Reads each flag under a preference key equal to its field name and defaults to false
         * when the key is missing, so empty preferences yield all switches off. Renaming a key
         * here without moving the stored values resets that flag to false for existing users.
         * SharedPreferences.getBoolean throws ClassCastException if a key holds a value that is
         * not a boolean.
         */
        public final DaySunInfoSettings fromPreferences(SharedPreferences preferences) {
            Intrinsics.checkNotNullParameter(preferences, "preferences");
            return new DaySunInfoSettings(
                    preferences.getBoolean("showDetails", false),
                    preferences.getBoolean("astronomicalSunriseToday", false),
                    preferences.getBoolean("astronomicalSunriseAll", false),
                    preferences.getBoolean("astronomicalSunsetToday", false),
                    preferences.getBoolean("astronomicalSunsetAll", false),
                    preferences.getBoolean("civilSunriseToday", false),
                    preferences.getBoolean("civilSunriseAll", false),
                    preferences.getBoolean("civilSunsetToday", false),
                    preferences.getBoolean("civilSunsetAll", false),
                    preferences.getBoolean("nauticalSunriseToday", false),
                    preferences.getBoolean("nauticalSunriseAll", false),
                    preferences.getBoolean("nauticalSunsetToday", false),
                    preferences.getBoolean("nauticalSunsetAll", false),
                    preferences.getBoolean("showSunshineDurationToday", false),
                    preferences.getBoolean("showSunshineDurationAll", false),
                    preferences.getBoolean("showSunshineDurationChange", false),
                    preferences.getBoolean("showTimeUTC", false)
            );
        }
    }
}
