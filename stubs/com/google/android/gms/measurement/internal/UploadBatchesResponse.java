// Stands for Play services measurement's upload batches result parcel (obfuscated there): the
// outcome handed to an IUploadBatchesCallback.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a status code and a list of uploaded batch IDs through a parcel, writing the status
 * first and the list second; the creator must read them back in that same order.
 */
public final class UploadBatchesResponse implements Parcelable {
    public static final Creator<UploadBatchesResponse> CREATOR = new Creator<UploadBatchesResponse>() {
        @Override
        public UploadBatchesResponse createFromParcel(Parcel in) {
            int status = in.readInt();
            List<String> ids = new ArrayList<>();
            in.readStringList(ids);
            return new UploadBatchesResponse(status, ids);
        }

        @Override
        public UploadBatchesResponse[] newArray(int size) {
            return new UploadBatchesResponse[size];
        }
    };

    public final int status;
    public final List<String> uploadedBatchIds;

    public UploadBatchesResponse(int status, List<String> uploadedBatchIds) {
        this.status = status;
        this.uploadedBatchIds = uploadedBatchIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.status);
        out.writeStringList(this.uploadedBatchIds);
    }
}
