/*
 * A place with an optional Integer id, latitude, longitude, a non-null name and a position, passed
 * between Android components as a Parcelable. equals and hashCode cover all five fields, including
 * position, which setPosition can change after construction. copy and copyWithDefaults build new
 * instances rather than editing the existing one.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public final class Location implements Parcelable {
    public final Location copy(Integer id, double lat, double lng, String placeName, int position) {
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        return new Location(id, lat, lng, placeName, position);
    }

    /**
     * Each set bit in mask replaces the matching argument with the value taken from location: 1
     * for id, 2 for lat, 4 for lng, 8 for placeName and 16 for position. For mask 26 (2 + 8 + 16),
     * lat, placeName and position come from location, while id and lng come from the arguments.
     * With mask 31 the result equals location.
     */
    public static Location copyWithDefaults(Location location, Integer id, double lat, double lng, String name, int position, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = location.id;
        }

        if ((mask & 2) != 0) {
            lat = location.lat;
        }

        if ((mask & 4) != 0) {
            lng = location.lng;
        }

        if ((mask & 8) != 0) {
            name = location.placeName;
        }

        if ((mask & 16) != 0) {
            position = location.position;
        }

        return location.copy(id, lat, lng, name, position);
    }

    public Location(Integer id, double lat, double lng, String placeName, int position) {
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.placeName = placeName;
        this.position = position;
    }

    public final Integer getId() {
        return this.id;
    }

    public final double getLat() {
        return this.lat;
    }

    public final int describeContents() {
        return 0;
    }

    public final double getLng() {
        return this.lng;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Location) {
            Location other = (Location) obj;
            return Intrinsics.areEqual(this.id, other.id)
                    && Double.compare(this.lat, other.lat) == 0
                    && Double.compare(this.lng, other.lng) == 0
                    && Intrinsics.areEqual(this.placeName, other.placeName)
                    && this.position == other.position;
        }
        return false;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int hashCode() {
        // Hash chain with factor 31 over id (0 when null), the folded bits of lat and lng,
        // placeName and position, which are the same fields equals compares.
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int ret = idHash;
        int tmp = ret * 31;
        long lat_tmp = Double.doubleToLongBits(this.lat);
        ret = tmp + (int) (lat_tmp ^ (lat_tmp >>> 32));
        ret *= 31;
        lat_tmp = Double.doubleToLongBits(this.lng);
        return ((ret + (int) (lat_tmp ^ (lat_tmp >>> 32))) * 31
                + this.placeName.hashCode()) * 31
                + this.position;
    }

    /**
     * position takes part in equals and hashCode. Changing it on an object already stored in a
     * hash set, or used as a map key, leaves the object in the wrong bucket.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    public final String toString() {
        final String let = "Location(id=" + this.id + ", lat=" + this.lat
                + ", lng=" + this.lng + ", placeName="
                + this.placeName + ", position="
                + this.position + ")";
        return let;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A null id is written as a single 0 marker. Otherwise a 1 marker precedes the value, so
        // the reader can tell null apart from an id of 0.
        Integer id = this.id;
        if (id == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(id);
        }

        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.placeName);
        dest.writeInt(this.position);
    }

    private String placeName;
    private int position;

    private final Integer id;

    private final double lat;
    private final double lng;
    public static final Creator<Location> CREATOR = (Creator) (new LocationCreator());

    public static final class LocationCreator implements Creator<Location> {
        @Override
        public final Location createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the marker first and reads the id only when the marker is nonzero. The
            // remaining reads run left to right in the constructor call, matching the write order
            // lat, lng, placeName, position.
            Integer id = parcel.readInt() == 0 ? null : (Integer) parcel.readInt();
            return new Location(id, parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readInt());
        }

        @Override
        public final Location [] newArray(int size) {
            return new Location[size];
        }
    }
}
