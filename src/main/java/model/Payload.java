/*
 * Parcelable wrapper whose entire parcel form is one Bundle, read back by CREATOR in the same
 * form.
 */
package model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The caller's values, sent to the service as one Bundle. */
public class Payload implements Parcelable {
    public final Bundle values;

    public Payload(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the Bundle is written; a new field must be written here and read back in
        // createFromParcel in the same order.
        dest.writeBundle(values);
    }

    public static final Creator<Payload> CREATOR = new Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel source) {
            return new Payload(source.readBundle());
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };
}
