package api;

import android.os.Bundle;
import android.os.Parcel;

import model.Payload;

/** The request of an API call: the caller's values, parcelled as a Payload is. */
public final class ApiRequest extends Payload {
    public ApiRequest(Bundle values) {
        super(values);
    }

    public static final Creator<ApiRequest> CREATOR = new Creator<ApiRequest>() {
        @Override
        public ApiRequest createFromParcel(Parcel source) {
            return new ApiRequest(source.readBundle());
        }

        @Override
        public ApiRequest[] newArray(int size) {
            return new ApiRequest[size];
        }
    };
}
