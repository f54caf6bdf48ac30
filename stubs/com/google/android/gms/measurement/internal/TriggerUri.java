// Stands for Play services measurement's trigger URI parcel (obfuscated there): one URI handed to
// an ITriggerUrisCallback, with when it was made and where it came from.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class TriggerUri implements Parcelable {
    public static final Creator<TriggerUri> CREATOR = new Creator<TriggerUri>() {
        @Override
        public TriggerUri createFromParcel(Parcel in) {
            return new TriggerUri(in.readString(), in.readLong(), in.readInt());
        }

        @Override
        public TriggerUri[] newArray(int size) {
            return new TriggerUri[size];
        }
    };

    public final String uri;
    public final long timestampMillis;
    public final int source;

    public TriggerUri(String uri, long timestampMillis, int source) {
        this.uri = uri;
        this.timestampMillis = timestampMillis;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uri);
        out.writeLong(this.timestampMillis);
        out.writeInt(this.source);
    }
}
